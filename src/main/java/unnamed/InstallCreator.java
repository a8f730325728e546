/*
 * UpdateBuilder sets the context and file fields only after a download succeeds, so onConfirm is
 * meaningful only after that. onConfirm hands both fields to PackageUtils.installApk.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

/**
 * Offers to install a downloaded file; the subclass shows the offer and answers with
 * {@link #onConfirm()} or {@link #onCancel()}.
 */
public abstract class InstallCreator {

    Context context;
    File file;

    public abstract Dialog create(Activity context);

    /** The user accepted: install the downloaded file. */
    public void onConfirm() {
        PackageUtils.installApk(context, file);
    }

    /** The user declined: the file stays where the storage put it. */
    public void onCancel() {
    }
}
