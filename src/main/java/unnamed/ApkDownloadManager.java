/*
 * A shared singleton that hands each download request to its builder, together with whatever
 * activity is on top when start is called.
 */
package unnamed;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Starts app downloads from the screen on top.
 */
public class ApkDownloadManager {

    private static final ApkDownloadManager instance = new ApkDownloadManager();

    public static ApkDownloadManager getInstance() {
        return instance;
    }

    public void start(DownloadRequest request, DownloadTaskBuilder builder) {
        // The top activity is looked up at call time. It can be null if no activity is showing.
        builder.start(request, ActivityUtils.getTopActivity());
    }
}
