/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): a draw (full-screen feed) video ad whose view
 * is a placeholder titled with the position id; the view's attaching to a window answers shown and play start. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsServedAd {
    private AdInteractionListener interactionListener;
    private View drawView;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null && context != null) {
            drawView = KsStandIn.placeholder(context, "KS draw ad " + scene.getPosId());
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                        interactionListener.onVideoPlayStart();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return drawView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
