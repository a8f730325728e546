/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): an interstitial; a show answers shown, play
 * start, play end, closed, then page dismissed. */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsServedAd {
    private AdInteractionListener interactionListener;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Nothing is displayed; the activity and config are ignored and all five callbacks fire in one
     * posted task.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        KsStandIn.post(() -> {
            AdInteractionListener listener = interactionListener;
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
