/*
 * Subclasses build the progress callback for an UpdateInfo. updateBuilder is assigned from
 * outside, since nothing here sets it.
 */
package unnamed;

import android.app.Activity;

/**
 * Makes the callback that shows a download's progress; it hands the finished file over to
 * {@code updateBuilder.getInstallCreator()}.
 */
public abstract class DownloadCreator {

    protected UpdateBuilder updateBuilder;

    public abstract DownloadCallback create(UpdateInfo request, Activity context);
}
