/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): a template ad whose view is a placeholder
 * titled with the ad place id; render() answers render success, the view's attaching to a window answers
 * exposed. Priced as BaiduStandIn says. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class ExpressResponse {
    /** Style of the placeholder ads: a feed style, not the banner one (41). */
    static final int STYLE_TYPE_FEED = 33;
    private final View expressView;
    private ExpressInteractionListener interactionListener;
    private Activity interactionActivity;
    private String biddingResult;

    ExpressResponse(Context context, String adPlaceId) {
        this.expressView = BaiduStandIn.placeholder(context, "Baidu ad " + adPlaceId);
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public String getECPMLevel() {
        return BaiduStandIn.ECPM_LEVEL;
    }

    public int getStyleType() {
        return STYLE_TYPE_FEED;
    }

    /**
     * Always true here, while the real SDK answers false once the ad has expired.
     */
    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
        this.interactionActivity = activity;
    }

    /**
     * Nothing is rendered before this answer, so width and height are the view's current size, 0
     * before layout, where the real SDK renders the template first.
     */
    public void render() {
        BaiduStandIn.post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdRenderSuccess(expressView, expressView.getWidth(), expressView.getHeight());
            }
        });
    }

    public void biddingSuccess(String secondPrice) {
        biddingResult = "win:" + secondPrice;
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
        biddingResult = "loss:" + reason;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
