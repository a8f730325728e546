/*
 * Plain holder for a url and a key. DownloadRequest stores its file name in the key, and the
 * download reads the url.
 */
package unnamed;

/**
 * One file to download: where it comes from and the key that names it in the storage.
 */
public class UpdateInfo {

    private String url;
    private String key;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
