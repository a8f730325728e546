/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the device-id service settings (app key and the app's result callback). */
package com.polestar.core.adcore.core;

public class AdConfig {
    private String appKey;
    private Object callback;

    public AdConfig() {
    }

    public AdConfig(String appKey, Object callback) {
        this.appKey = appKey;
        this.callback = callback;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** The callback the app set, as the caller's own type. */
    @SuppressWarnings("unchecked")
    public <T> T getCallback() {
        return (T) callback;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
