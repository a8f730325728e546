/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): the loader. Every load answers its listener on
 * the main looper: with the scene's number of ads made from it, or with the error callback when the scene has no
 * valid position id. */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    KsLoadManager() {
    }

    /** A token naming the scene's position id; "" when the scene has no valid one. */
    public String getBidRequestToken(KsScene scene) {
        // The real SDK returns an opaque token for server bidding; this one only names the
        // position id.
        return KsStandIn.invalid(scene) != null ? "" : "ks-token:" + scene.getPosId();
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        // Loads never touch the network, so an invalid position id is the only failure here; the
        // real SDK can also fail on network errors or when no ad is filled.
        KsStandIn.post(() -> {
            String error = KsStandIn.invalid(scene);
            if (error != null) {
                listener.onError(KsStandIn.ERROR_INVALID_POS_ID, error);
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < KsStandIn.count(scene); i++) {
                ads.add(new KsFullScreenVideoAd(scene));
            }
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsStandIn.post(() -> {
            String error = KsStandIn.invalid(scene);
            if (error != null) {
                listener.onError(KsStandIn.ERROR_INVALID_POS_ID, error);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < KsStandIn.count(scene); i++) {
                ads.add(new KsRewardVideoAd(scene));
            }
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsStandIn.post(() -> {
            String error = KsStandIn.invalid(scene);
            if (error != null) {
                listener.onError(KsStandIn.ERROR_INVALID_POS_ID, error);
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < KsStandIn.count(scene); i++) {
                ads.add(new KsInterstitialAd(scene));
            }
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        KsStandIn.post(() -> {
            String error = KsStandIn.invalid(scene);
            if (error != null) {
                listener.onError(KsStandIn.ERROR_INVALID_POS_ID, error);
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < KsStandIn.count(scene); i++) {
                ads.add(new KsDrawAd(scene));
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        KsStandIn.post(() -> {
            String error = KsStandIn.invalid(scene);
            if (error != null) {
                listener.onError(KsStandIn.ERROR_INVALID_POS_ID, error);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < KsStandIn.count(scene); i++) {
                ads.add(new KsFeedAd(scene));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        KsStandIn.post(() -> {
            String error = KsStandIn.invalid(scene);
            if (error != null) {
                listener.onError(KsStandIn.ERROR_INVALID_POS_ID, error);
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < KsStandIn.count(scene); i++) {
                ads.add(new KsNativeAd(scene));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsStandIn.post(() -> {
            String error = KsStandIn.invalid(scene);
            if (error != null) {
                listener.onError(KsStandIn.ERROR_INVALID_POS_ID, error);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
