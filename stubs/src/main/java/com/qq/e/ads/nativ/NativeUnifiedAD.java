/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): the self-rendered ads' loader. loadData(n)
 * answers n ads made from the position id, or no ad when the context is null or the position id empty. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GdtStandIn;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private final String token;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    /**
     * Every valid request is served here without a network call; the SDK can answer no ad even for
     * a valid position id.
     */
    public void loadData(int count) {
        GdtStandIn.post(() -> {
            AdError error = GdtStandIn.invalid(context, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(posId, GdtStandIn.extraInfo(posId, token)));
            }
            listener.onADLoaded(ads);
        });
    }
}
