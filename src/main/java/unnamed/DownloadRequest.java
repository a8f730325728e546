/*
 * Download request for an app that adds to UpdateInfo a file name, stored as the storage key, and
 * a silent flag.
 */
package unnamed;

/**
 * An app to download for the game: its url, the file name that keys it in the storage, and whether it is
 * fetched without showing progress.
 */
public class DownloadRequest extends UpdateInfo {

    private boolean silent;

    public void setFileName(String fileName) {
        setKey(fileName);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
