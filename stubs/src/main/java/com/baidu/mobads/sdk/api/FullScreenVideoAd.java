/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): a full-screen video. A load answers loaded
 * and material downloaded (or failed when the context is null or the ad place id empty); a show answers shown,
 * play completion, then closed after playing it all. Priced as BaiduStandIn says. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class FullScreenVideoAd {
    static final float PLAYED_ALL = 1f;
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private final boolean useSurfaceView;
    private String appSid;
    private RequestParameters requestParameters;
    private boolean ready;
    private String biddingResult;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public void load() {
        BaiduStandIn.post(() -> {
            String error = BaiduStandIn.invalid(context, adPlaceId);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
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
     * No video plays here: shown, completion and a close at full play scale follow at once, where
     * the real SDK plays the video and reports the scale actually watched.
     */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        BaiduStandIn.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(PLAYED_ALL);
        });
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdLoaded();

        void onAdSkip(float playScale);
    }
}
