/*
 * Loads one unified native ad from the com.qq.e SDK, keeps the first returned item in
 * nativeUnifiedAd and wraps it as the nativeAdData that doShow renders. loadAd has to run first.
 * The showing, bid win and loss, resume and destroy methods act on the stored item and do nothing
 * of their own while it is null. A failed or empty load hands control to the next source through
 * loadNext. A successful load sets loadSucceed and then tells the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeAdWorker extends GdtRewardVideoLoader {
    /**
     * First ad item from the latest successful load, null until onADLoaded gets a non-empty list;
     * getAdDataJson dereferences it without a check, so it must only be called after a load.
     */
    private NativeUnifiedADData nativeUnifiedAd;

    /**
     * Hands back the raw JSON from getAdDataJson as a plain Object; any reflection failure
     * propagates as the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adDataJson = getAdDataJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDataJson;
    }

    public NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener helper, AdWorkerParams param, String adId) {
        super(context, adSource, positionConfigItem, helper, param, adId);
    }

    /**
     * Builds the callback, then starts the request; the result arrives later in onNoAD or
     * onADLoaded, not before this method returns.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The failure is first reported through sendTrackingRequest, then logged with its
                // code and message.
                NativeAdWorker.this.sendTrackingRequest("", 0, 3);
                LogUtil.logError(NativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The next source is started before loadFailStat records the failure, which gets
                // the error code and message joined into one string.
                NativeAdWorker.this.loadNext();
                NativeAdWorker.this.loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1686135858597L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list counts as no fill: the next source is tried, but unlike
                // onNoAD no tracking request or failure stat is sent.
                if (list == null || list.isEmpty()) {
                    NativeAdWorker.this.loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1686135858597L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first item is kept; its eCPM and eCPM level set the bidding price and
                // its extra info supplies the request id before the wrapper is built.
                NativeAdWorker.this.nativeUnifiedAd = list.get(0);
                NativeAdWorker.this.applyEcpmPrice(NativeAdWorker.this.nativeUnifiedAd.getECPM(), NativeAdWorker.this.nativeUnifiedAd.getECPMLevel());
                NativeAdWorker.this.applyPlacementRequestId(NativeAdWorker.this.nativeUnifiedAd.getExtraInfo());
                VideoOption videoOption = null;
                // mutedConfig picks the video sound: 0 leaves videoOption null so the SDK defaults
                // apply, 1 mutes both autoplay and the detail page, and any other value, e.g. 2,
                // builds an option with both unmuted.
                if (NativeAdWorker.this.mutedConfig != 0) {
                    boolean muted = true;
                    if (NativeAdWorker.this.mutedConfig != 1) {
                        muted = false;
                    }
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                }
                NativeAdWorker nativeAdWorker = NativeAdWorker.this;
                nativeAdWorker.nativeAdData = new GdtNativeAd(nativeAdWorker.nativeUnifiedAd, videoOption, NativeAdWorker.this.sceneAdId, NativeAdWorker.this.getSource().getSourceType(), NativeAdWorker.this.positionId, NativeAdWorker.this.adListener);
                // loadSucceed is set before onAdLoaded fires, so code reacting to that callback
                // already sees the worker as loaded.
                NativeAdWorker.this.loadSucceed = true;
                if (NativeAdWorker.this.adListener != null) {
                    NativeAdWorker.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1686135858597L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A non-empty bidToken selects the bidding constructor, otherwise the ad is requested by
        // position id alone; loadData(1) asks for a single ad.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(bidToken) ? new NativeUnifiedAD(application, this.positionId, nativeADUnifiedListener) : new NativeUnifiedAD(application, this.positionId, nativeADUnifiedListener, bidToken);
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            this.nativeAdData.setAdListener(new AdShowListener(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    super.onAdShowed();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1686135858597L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeUnifiedAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeUnifiedAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onDestroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeUnifiedAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBidResult(String bestWinner, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeUnifiedAd != null) {
            LogUtil.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestWinner + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.nativeUnifiedAd.sendLossNotification(price, 1, bestWinner);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's raw JSON through a chain of private fields via reflection.
    protected JSONObject getAdDataJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three private fields: one on the ad item's class, one on that value's class, and
        // the last declared on the superclass of the second value's class, whose value is cast to
        // JSONObject; a missing field or a null step ends the chain with an exception.
        Object fieldValue = ReflectionUtils.getFieldValue(this.nativeUnifiedAd, this.nativeUnifiedAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adDataJson = (JSONObject) ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDataJson;
    }
}
