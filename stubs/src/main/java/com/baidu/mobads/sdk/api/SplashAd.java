/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): a splash ad. A load answers loaded and
 * cached (or failed when the context is null or the ad place id empty); showing it in a container adds a
 * placeholder titled with the ad place id and answers present, then dismissed. Priced as BaiduStandIn says. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private SplashInteractionListener listener;
    private String appSid;
    private boolean ready;
    private String biddingResult;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        BaiduStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            String error = BaiduStandIn.invalid(context, adPlaceId);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public String getECPMLevel() {
        return BaiduStandIn.ECPM_LEVEL;
    }

    public void biddingSuccess(String secondPrice) {
        biddingResult = "win:" + secondPrice;
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
        biddingResult = "loss:" + reason;
    }

    /**
     * Dismissed right after it is presented here, while the real splash stays until its countdown
     * ends or the user skips it.
     */
    public void show(ViewGroup container) {
        if (!ready || container == null || listener == null) {
            return;
        }
        ready = false;
        container.addView(BaiduStandIn.placeholder(container.getContext(), "Baidu splash " + adPlaceId));
        SplashInteractionListener l = listener;
        BaiduStandIn.post(() -> {
            l.onAdPresent();
            l.onAdDismissed();
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
