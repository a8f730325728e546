/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): a rewarded video. A load answers
 * pre-loaded and loaded (or the load error when the placement id is empty); a show answers play start, play
 * end, rewarded, then closed (or the play error when nothing is loaded). */
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private String bidToken;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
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
                listener.onRewardAdLoadError(error, placementId);
                return;
            }
            ready = true;
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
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
                listener.onRewardAdPlayError(new WindAdError(WindAdError.ERROR_NOT_READY, "ad is not ready"), placementId);
                return;
            }
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
