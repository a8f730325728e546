/*
 * Skips the pre-download step: create starts downloading the inherited updateInfo through the
 * inherited updateBuilder and returns no Dialog.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Dialog;

import unnamed.UpdateCreator;

/**
 * The step before a download that the game asked for: nothing to offer, the download starts at once.
 */
public class DownloadStatusListener extends UpdateCreator {

    @Override
    public Dialog create(Activity context) {
        updateBuilder.download(updateInfo, context);
        return null;
    }
}
