/*
 * Adapts one fixed DownloadCallback to the DownloadCreator hook: whatever update is being
 * downloaded and from whichever activity, create hands back the same callback instance.
 */
package com.syvetor.business.download.update;

import android.app.Activity;

import unnamed.DownloadCallback;
import unnamed.DownloadCreator;
import unnamed.UpdateInfo;

/**
 * Hands a download's progress to the callback it wraps.
 */
public class DownloadCallbackAdapter extends DownloadCreator {

    private final DownloadCallback callback;

    public DownloadCallbackAdapter(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public DownloadCallback create(UpdateInfo request, Activity context) {
        return callback;
    }
}
