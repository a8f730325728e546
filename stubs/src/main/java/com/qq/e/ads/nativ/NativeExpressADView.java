/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): one template ad view. render() puts a
 * placeholder titled with the position id in it and answers render success; its attaching to a window answers
 * exposure. Priced as GdtStandIn says. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.GdtStandIn;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final ADSize adSize;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Map<String, Object> extraInfo;
    private final AdData boundData = new AdData() {
        @Override
        public int getECPM() {
            return GdtStandIn.ECPM_CENTS;
        }

        @Override
        public String getECPMLevel() {
            return GdtStandIn.ecpmLevel(GdtStandIn.ECPM_CENTS);
        }
    };
    private boolean rendered;
    private boolean destroyed;
    private int winPrice;
    private int lossPrice;

    NativeExpressADView(Context context, String posId, ADSize adSize, NativeExpressAD.NativeExpressADListener listener,
                        Map<String, Object> extraInfo) {
        super(context);
        this.posId = posId;
        this.adSize = adSize;
        this.listener = listener;
        this.extraInfo = extraInfo;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * This render always succeeds and onRenderFail is never called, unlike the SDK, whose
     * rendering can fail; the asked ADSize is not applied to the placeholder.
     */
    public void render() {
        if (!rendered) {
            addView(GdtStandIn.placeholder(getContext(), "GDT ad " + posId));
            rendered = true;
        }
        GdtStandIn.post(() -> {
            if (!destroyed) {
                listener.onRenderSuccess(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!destroyed) {
            listener.onADExposure(this);
        }
    }

    /**
     * This only stores the price; the SDK reports the bid result to its server.
     */
    public void sendWinNotification(int price) {
        this.winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        this.lossPrice = price;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
