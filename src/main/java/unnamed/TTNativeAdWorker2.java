/*
 * Loads and shows a Pangle native feed ad inside the bidding loader flow. buildAdSlot10 builds the
 * single slot used both for the bidding token and for loadNativeAd, so the two requests match. On
 * success, the first ad goes into nativeAd, is wrapped in BytedanceNativeAdData and reported
 * through onAdLoaded; an error or an empty list moves on to the next source and records a failure.
 * Showing hands the activity to renderNativeInteraction. getAdvertisersInformation reads the ad's
 * extra info through reflection and needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲之信息流广告拉取和展示。
 */
public class TTNativeAdWorker2 extends BiddingAdLoader {

    /**
     * Set only in onNativeAdLoad, to the first returned ad; it is null before a successful load,
     * and destroy releases it.
     */
    private TTNativeAd nativeAd;

    public TTNativeAdWorker2(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String admContent) {
        super(ctx, adSource, positionConfigItem, adListener, params, admContent);
    }

    /**
     * Returns the reflectively read JSON, and lets any reflection failure propagate to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        
        AdSlot adSlot = buildAdSlot10();
        // The token is taken for the same slot loadAd builds, so bid and load describe the same
        // request.
        String token =  TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        
        AdSlot adSlot = buildAdSlot10();

        TTAdNative ttAdNative = createAdNative();
        // Asynchronous: loadAd returns immediately, and exactly one of the callbacks below reports
        // the outcome later.
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Advances to the next source first, then records a failure built from the SDK
                // code and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135858572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                
                // A null or empty list counts as a failure, and nativeAd is left unchanged.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1686135858572L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot requests one ad, so the first element is the only one expected.
                nativeAd = ads.get(0);

                applyRequestIds(nativeAd.getMediaExtraInfo());

                // Wrapped before onAdLoaded fires, so the listener can already read nativeAdData;
                // a null listener is skipped.
                nativeAdData = new BytedanceNativeAdData(nativeAd, adListener, TTNativeAdWorker2.this);
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135858572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // Unlike the draw worker, the activity is passed straight through, with no null check
        // here.
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed settings: code id from positionId, deep links on, a 600x257 image size, native ad type
     * 2 and one ad. A non-empty admContent turns the request into a bid request; null or empty
     * gives a normal one. configureSlotBuilder runs last, so any property it sets overrides the
     * values above.
     */
    private AdSlot buildAdSlot10() {
        long startTime = System.currentTimeMillis();
        
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        
        if (!TextUtils.isEmpty(admContent)) {
            builder.withBid(admContent);
        }
        configureSlotBuilder(builder);

        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }


    /**
     * Same technique as the draw worker, but the private field is looked up one superclass level
     * above the runtime class of nativeAd. A missing field or method, a null value or a non-JSON
     * result throws.
     */
    protected JSONObject reflectMediaExtraInfo() throws Throwable{
        long startTime = System.currentTimeMillis();
        
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object info = field.get(nativeAd);

        Method method = info.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject object =  (JSONObject) method.invoke(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Guarded so destroy also works before any ad was loaded; the SDK ad is released before
        // the base class cleans up.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
