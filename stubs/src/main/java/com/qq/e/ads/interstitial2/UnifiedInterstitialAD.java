/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): an interstitial (half or full screen).
 * A load answers received, cached and rendered (or no ad when the activity is null or the position id empty); a
 * show answers opened, exposure, the video's start and completion, then closed. Priced as GdtStandIn says. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GdtStandIn;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final String token;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private Map<String, Object> extraInfo;
    private boolean loaded;
    private boolean destroyed;
    private int winPrice;
    private int lossPrice;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void loadAD() {
        GdtStandIn.post(() -> {
            AdError error = GdtStandIn.invalid(activity, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            extraInfo = GdtStandIn.extraInfo(posId, token);
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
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

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * The option is only kept and never read, unlike the GDT SDK, which applies it to video
     * playback.
     */
    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void sendWinNotification(int price) {
        this.winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        this.lossPrice = price;
    }

    /**
     * Nothing is displayed and the activity argument is ignored; only the callbacks are fired, in
     * order, unlike the GDT SDK, which puts the interstitial on screen.
     */
    public void show(Activity activity) {
        GdtStandIn.post(() -> {
            if (!loaded || destroyed) {
                return;
            }
            listener.onADOpened();
            listener.onADExposure();
            UnifiedInterstitialMediaListener media = mediaListener;
            if (media != null) {
                media.onVideoStart();
                media.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        destroyed = true;
    }
}
