/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): loads a reward video for a position id.
 * The answer comes on the main looper: the ad, or an error when the context or the position id is missing. */
package com.meishu.sdk.core.ad.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RewardVideoLoader {
    private final Context context;
    private final String positionId;
    private final RewardAdListener listener;

    public RewardVideoLoader(Context context, String positionId, RewardAdListener listener) {
        this.context = context;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null || TextUtils.isEmpty(positionId)) {
                listener.onAdError(context == null ? "context is null" : "position id is empty");
                return;
            }
            listener.onAdLoaded(new RewardVideoAd(listener));
        });
    }
}
