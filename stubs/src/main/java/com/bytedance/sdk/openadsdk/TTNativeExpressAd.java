/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): a template ad whose view is a
 * placeholder titled with the slot's code id; render() answers render success, the view's attaching to a window
 * answers shown, an interstitial show answers shown then dismissed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public class TTNativeExpressAd {
    private final AdSlot slot;
    private final Map<String, Object> mediaExtra;
    private View expressView;
    private ExpressAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean canInterruptVideoPlay;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.mediaExtra = CsjStandIn.mediaExtra(slot);
        this.expressView = CsjStandIn.placeholder(context, "CSJ ad " + slot.getCodeId());
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null && !destroyed) {
                    interactionListener.onAdShow(v, 1);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }

    public View getExpressAdView() {
        return expressView;
    }

    /** Answers render success with the accepted size the slot asked for. */
    public void render() {
        // This always answers success and never onRenderFail, which the real SDK can call when
        // rendering fails.
        CsjStandIn.post(() -> {
            if (interactionListener != null && !destroyed) {
                interactionListener.onRenderSuccess(expressView, slot.getExpressViewAcceptedWidth(),
                        slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        // No dialog appears; dismiss follows show at once, where the real SDK dismisses only when
        // the user closes the interstitial.
        CsjStandIn.post(() -> {
            ExpressAdInteractionListener listener = interactionListener;
            if (listener == null || destroyed) {
                return;
            }
            listener.onAdShow(expressView, 1);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
