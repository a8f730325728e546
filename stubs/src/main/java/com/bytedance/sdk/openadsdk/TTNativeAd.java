/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): a self-rendered native ad (its
 * rendering is the caller's); it carries the slot it was served for. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public class TTNativeAd {
    private final Map<String, Object> mediaExtra;
    private boolean destroyed;

    TTNativeAd(AdSlot slot) {
        this.mediaExtra = CsjStandIn.mediaExtra(slot);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void destroy() {
        destroyed = true;
    }
}
