/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): told of a reward video's load and show. */
package com.meishu.sdk.core.ad.reward;

public interface RewardAdListener {
    void onAdLoaded(RewardVideoAd ad);

    void onAdError(String message);

    void onAdExposure();

    void onVideoCompleted();

    void onReward();

    void onAdClosed();
}
