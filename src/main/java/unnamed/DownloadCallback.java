/*
 * The callback a DownloadCreator makes for one download.
 */
package unnamed;

import java.io.File;

/**
 * Hears one download: its start, its progress (bytes so far of the total, -1 when the server does not say),
 * the finished file, or the error that stopped it. Called on the main thread.
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(long current, long total);

    void onFinish(File file);

    void onError(Throwable error);
}
