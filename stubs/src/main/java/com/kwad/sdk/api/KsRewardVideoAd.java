/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): a rewarded video; a show answers play start,
 * play end, reward verified, then page dismissed. */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsServedAd {
    private RewardAdInteractionListener interactionListener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Unlike the SDK, which plays the video in its own page, this stub ignores activity and config
     * and answers all four callbacks in one posted task.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        KsStandIn.post(() -> {
            RewardAdInteractionListener listener = interactionListener;
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
