/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): an interstitial. A load answers loaded,
 * material downloaded and cached (or failed when the context is null or the ad place id empty); a show answers
 * exposed, then closed (or exposure failed when nothing is loaded). Priced as BaiduStandIn says. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private String appSid;
    private ExpressInterstitialListener listener;
    private RequestParameters requestParameters;
    private boolean ready;
    private String biddingResult;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public void load() {
        BaiduStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            String error = BaiduStandIn.invalid(context, adPlaceId);
            if (error != null) {
                listener.onAdFailed(BaiduStandIn.errorCode(context), error);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return BaiduStandIn.ECPM_LEVEL;
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
        biddingResult = "loss:" + reason;
    }

    /**
     * Nothing is put on screen here: exposed and closed arrive back to back, while the real SDK
     * opens a full-screen interstitial and closes it only when the user dismisses it.
     */
    public void show(Activity activity) {
        boolean wasReady = ready;
        ready = false;
        BaiduStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!wasReady || activity == null) {
                listener.onADExposureFailed();
                return;
            }
            listener.onADExposed();
            listener.onAdClose();
        });
    }
}
