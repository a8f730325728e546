/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): a splash ad. fetchAdOnly() answers loaded
 * (valid for the fetch timeout the caller gave, counted from the load) or no ad when the context is null or the
 * position id empty; showing it in a container adds a placeholder titled with the position id and answers
 * present, exposure, the last tick, then dismissed. Priced as GdtStandIn says. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GdtStandIn;

import java.util.Map;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final String token;
    private Map<String, Object> extraInfo;
    private boolean loaded;
    private int winPrice;
    private int lossPrice;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.token = token;
    }

    public void fetchAdOnly() {
        GdtStandIn.post(() -> {
            AdError error = GdtStandIn.invalid(context, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            extraInfo = GdtStandIn.extraInfo(posId, token);
            loaded = true;
            // fetchDelay serves here as the ad's lifetime; in the SDK it is the time allowed for
            // the fetch.
            listener.onADLoaded(System.currentTimeMillis() + fetchDelay);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            GdtStandIn.post(() -> listener.onNoAD(new AdError(GdtStandIn.ERROR_NOT_READY, "no ad or no container")));
            return;
        }
        View view = GdtStandIn.placeholder(container.getContext(), "GDT splash " + posId);
        container.addView(view);
        // All callbacks run at once with a single tick of 0, and the placeholder is never removed
        // from the container; the SDK counts down and ticks as it goes.
        GdtStandIn.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            listener.onADDismissed();
        });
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

    public void sendWinNotification(int price) {
        this.winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        this.lossPrice = price;
    }
}
