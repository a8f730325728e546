/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): a loaded reward video. Showing it
 * answers, on the main looper, exposure, video completed, reward and closed; a second show answers an error. */
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final RewardAdListener listener;
    private boolean shown;

    RewardVideoAd(RewardAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again || activity == null) {
                listener.onAdError(again ? "ad already shown" : "activity is null");
                return;
            }
            listener.onAdExposure();
            listener.onVideoCompleted();
            listener.onReward();
            listener.onAdClosed();
        });
    }
}
