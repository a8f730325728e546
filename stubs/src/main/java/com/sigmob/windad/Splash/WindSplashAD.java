/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): a splash ad. A load answers loaded (or the
 * load error when the placement id is empty); showing it in a container adds a placeholder titled with the
 * placement id and answers shown, then closed (or the show error without a loaded ad or a container). */
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private WindSplashADListener listener;
    private String bidToken;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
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
                listener.onSplashAdLoadFail(error, placementId);
                return;
            }
            ready = true;
            listener.onSplashAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        String placementId = request.getPlacementId();
        boolean wasReady = ready;
        ready = false;
        if (wasReady && container != null) {
            container.addView(SigmobStandIn.placeholder(container.getContext(), "Sigmob splash " + placementId));
        }
        SigmobStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!wasReady || container == null) {
                listener.onSplashAdShowError(new WindAdError(WindAdError.ERROR_NOT_READY, "no ad or no container"),
                        placementId);
                return;
            }
            listener.onSplashAdShow(placementId);
            listener.onSplashAdClose(placementId);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
