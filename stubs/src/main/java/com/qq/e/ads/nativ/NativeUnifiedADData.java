/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): one self-rendered ad (its rendering is the
 * caller's). Priced as GdtStandIn says; it advertises no app, so it has no app-registration details. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.GdtStandIn;

import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private final String posId;
    private final Map<String, Object> extraInfo;
    private boolean destroyed;
    private int winPrice;
    private int lossPrice;
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId, Map<String, Object> extraInfo) {
        this.posId = posId;
        this.extraInfo = extraInfo;
    }

    public int getECPM() {
        return GdtStandIn.ECPM_CENTS;
    }

    public String getECPMLevel() {
        return GdtStandIn.ecpmLevel(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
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

    public String getTitle() {
        return "GDT ad " + posId;
    }

    public String getDesc() {
        return "GDT ad " + posId;
    }

    /** The placeholder ad's one image URL is empty (nothing is downloaded). */
    public String getImgUrl() {
        return "";
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /** Clicks on the click views answer clicked; the exposure is answered on the main looper. */
    public void bindAdToView(Context context, NativeAdContainer container, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null && !destroyed) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        // The context and container are ignored here, and exposure fires when the post runs,
        // whether the ad is on screen or not; the SDK watches the container's visibility.
        GdtStandIn.post(() -> {
            if (eventListener != null && !destroyed) {
                eventListener.onADExposed();
            }
        });
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
