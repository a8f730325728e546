/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): a rewarded video. A load answers loaded
 * and cached (or the error when the context is null or the position id empty); a show answers shown, exposure,
 * video complete, the reward (a transaction id with the verification options' user and data), then closed.
 * Priced as GdtStandIn says. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GdtStandIn;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private final String token;
    private ServerSideVerificationOptions verificationOptions;
    private Map<String, Object> extraInfo;
    private boolean loaded;
    private boolean shown;
    private int winPrice;
    private int lossPrice;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /**
     * volumeOn is kept but never read here; in the SDK it sets whether the video plays with sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
        this.token = token;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        GdtStandIn.post(() -> {
            AdError error = GdtStandIn.invalid(context, posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            extraInfo = GdtStandIn.extraInfo(posId, token);
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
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

    public boolean hasShown() {
        return shown;
    }

    /**
     * No video plays here: all callbacks run in one post, onADClick never fires and the reward
     * comes at once, while the SDK plays the video on its own screen first.
     */
    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        GdtStandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", extraInfo.get("request_id"));
            if (verificationOptions != null) {
                reward.put("userId", verificationOptions.getUserId());
                reward.put("customData", verificationOptions.getCustomData());
            }
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
