/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): a splash ad whose view is a
 * placeholder titled with the slot's code id; showing it in a container answers shown, then closed (skipped). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class CSJSplashAd {
    static final int CLOSE_TYPE_SKIP = 1;
    private final Map<String, Object> mediaExtra;
    private final View splashView;
    private SplashAdListener splashAdListener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context, AdSlot slot) {
        this.mediaExtra = CsjStandIn.mediaExtra(slot);
        this.splashView = CsjStandIn.placeholder(context, "CSJ splash " + slot.getCodeId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    /**
     * Always a landing page here, so a download listener set on this ad is never called.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * Closed with the skip type right after it is shown here, while the real splash stays until
     * its countdown ends or the user skips it.
     */
    public void showSplashView(ViewGroup container) {
        attach(container);
        CsjStandIn.post(() -> {
            SplashAdListener listener = splashAdListener;
            if (listener != null) {
                listener.onSplashAdShow(this);
                listener.onSplashAdClose(this, CLOSE_TYPE_SKIP);
            }
        });
    }

    public void showSplashClickEyeView(ViewGroup container) {
        attach(container);
    }

    private void attach(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
