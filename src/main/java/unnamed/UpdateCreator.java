/*
 * UpdateBuilder fills updateBuilder in addListener and updateInfo in start, and onConfirm needs
 * both. The download it starts uses the activity on top at that moment, which need not be the one
 * given to create.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Offers an update before it is downloaded; the subclass shows the offer and answers with
 * {@link #onConfirm()} or {@link #onCancel()}.
 */
public abstract class UpdateCreator {

    protected UpdateBuilder updateBuilder;
    protected UpdateInfo updateInfo;

    public abstract Dialog create(Activity context);

    /** The user accepted: download the update. */
    public void onConfirm() {
        updateBuilder.download(updateInfo, ActivityUtils.getTopActivity());
    }

    /** The user declined: nothing is downloaded. */
    public void onCancel() {
    }
}
