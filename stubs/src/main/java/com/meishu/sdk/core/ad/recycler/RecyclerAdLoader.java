/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): loads self-rendered feed ads for a
 * position id. The answer comes on the main looper: the ads made for the position id, or an error when the context or the
 * position id is missing. */
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdLoader {
    private final Context context;
    private final String positionId;
    private final int adCount;
    private final RecyclerAdListener listener;

    public RecyclerAdLoader(Context context, String positionId, int adCount, RecyclerAdListener listener) {
        this.context = context;
        this.positionId = positionId;
        this.adCount = adCount;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null || TextUtils.isEmpty(positionId)) {
                listener.onAdError(context == null ? "context is null" : "position id is empty");
                return;
            }
            List<RecyclerAdData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adCount); i++) {
                ads.add(new RecyclerAdData(positionId));
            }
            listener.onAdLoaded(ads);
        });
    }
}
