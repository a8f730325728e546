/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): a banner view. loadAD() puts a placeholder
 * titled with the position id in it and answers received (or no ad when the activity is null or the position id
 * empty); its attaching to a window answers exposure. Priced as GdtStandIn says. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GdtStandIn;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final Activity activity;
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final String token;
    private Map<String, Object> extraInfo;
    private boolean loaded;
    private boolean destroyed;
    private int refreshSeconds;
    private int winPrice;
    private int lossPrice;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        super(activity);
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    /**
     * The interval is only stored and no reload ever follows, unlike the GDT SDK, which refreshes
     * the banner on this period.
     */
    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAD() {
        GdtStandIn.post(() -> {
            AdError error = GdtStandIn.invalid(activity, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            extraInfo = GdtStandIn.extraInfo(posId, token);
            removeAllViews();
            addView(GdtStandIn.placeholder(getContext(), "GDT banner " + posId));
            loaded = true;
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) {
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return loaded ? GdtStandIn.ECPM_CENTS : -1;
    }

    public String getECPMLevel() {
        return GdtStandIn.ecpmLevel(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * Keeps the price only in a field, unlike the GDT SDK, which reports the bidding win to its
     * servers.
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
