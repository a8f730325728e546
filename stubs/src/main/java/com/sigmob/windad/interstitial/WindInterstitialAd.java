/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): an interstitial. A load answers
 * pre-loaded and loaded (or the load error when the placement id is empty); a show answers play start, play end,
 * then closed (or the play error when nothing is loaded). */
package com.sigmob.windad.interstitial;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private String bidToken;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidToken) {
        this.bidToken = bidToken;
        String placementId = request.getPlacementId();
        SigmobStandIn.post(() -> {
            WindAdError error = SigmobStandIn.invalid(placementId);
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onInterstitialAdLoadError(error, placementId);
                return;
            }
            ready = true;
            listener.onInterstitialAdPreLoadSuccess(placementId);
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        String placementId = request.getPlacementId();
        boolean wasReady = ready;
        ready = false;
        SigmobStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!wasReady) {
                listener.onInterstitialAdPlayError(new WindAdError(WindAdError.ERROR_NOT_READY, "ad is not ready"),
                        placementId);
                return;
            }
            listener.onInterstitialAdPlayStart(placementId);
            listener.onInterstitialAdPlayEnd(placementId);
            listener.onInterstitialAdClosed(placementId);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
