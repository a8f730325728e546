/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): the native ads' loader. A load answers one
 * ad made from the placement id, or the error when the placement id is empty. */
package com.sigmob.windad.natives;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;
    private String bidToken;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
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
                listener.onAdError(error, placementId);
                return;
            }
            List<WindNativeAdData> ads = new ArrayList<>();
            ads.add(new WindNativeAdData(placementId));
            listener.onAdLoad(ads, placementId);
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);

        void onAdLoad(List<WindNativeAdData> ads, String placementId);
    }
}
