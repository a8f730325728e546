/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): a rewarded video; a show answers
 * shown, video complete, reward verified, then closed. The reward is a fixed plain one (1, no name), as the
 * callers' slots name none. An ad stays valid for a fixed plain 30 minutes after it was served. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class TTRewardVideoAd {
    static final int REWARD_AMOUNT = 1;
    static final long VALIDITY_MILLIS = 30 * 60 * 1000L;
    private final long expirationTimestamp = System.currentTimeMillis() + VALIDITY_MILLIS;
    private final Map<String, Object> mediaExtra;
    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) {
        this.mediaExtra = CsjStandIn.mediaExtra(slot);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // Nothing plays and the activity is ignored; every callback fires in one posted task and
        // the reward is always granted, whereas the real SDK grants it only after the video has
        // been watched far enough.
        CsjStandIn.post(() -> {
            RewardAdInteractionListener listener = interactionListener;
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, REWARD_AMOUNT, "", 0, "");
            Bundle bundle = new Bundle();
            bundle.putInt("reward_amount", REWARD_AMOUNT);
            listener.onRewardArrived(true, 0, bundle);
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
