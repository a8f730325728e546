/*
 * Loads a single native ad from ByteDance's open ad SDK and hands it to the ad framework. loadAd
 * builds a slot with buildAdSlot7, requests the ad, and then takes one of two paths. On failure or
 * an empty result, it moves on with loadNext and records the failure. On success, it keeps the
 * first ad in nativeAd, wraps it in BytedanceNativeAdData and notifies adListener. getBiddingToken
 * uses the same slot settings, so the token matches the later load. getReflectedJson and destroy
 * both depend on nativeAd having been set by a successful load.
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

public class TTNativeAdWorker extends BiddingAdLoader {

    /**
     * 穿山甲原生广告对象
     */
    private TTNativeAd nativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long st0 = System.currentTimeMillis();
        // Any reflection failure in getReflectedJson is passed up to the caller through the throws
        // clause.
        Object ob = getReflectedJson();
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return ob;
    }

    public TTNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String strategyId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, strategyId);
    }

    @Override
    protected String getBiddingToken() {
        long st0 = System.currentTimeMillis();
        // A fresh slot is built here, so the token reflects the current positionId and admContent.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return biddingToken;
    }


    @Override
    protected void loadAd() {
        long st0 = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        TTAdNative createAdNative = createAdNative();
        // Both callbacks below report through the inherited adListener and load-chain methods
        // rather than returning a value.
        createAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long st0 = System.currentTimeMillis();
                // loadNext runs before the failure is recorded. The recorded text combines the SDK
                // error code with its message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long ret0 = System.currentTimeMillis() - st0;
                if(ret0 > 1686135858566L){
                    System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long st0 = System.currentTimeMillis();
                // A null or empty list is treated exactly like an SDK error: the worker moves to
                // the next load and records a failure.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    long ret0 = System.currentTimeMillis() - st0;
                    if(ret0 > 1686135858566L){
                        System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                    return;
                }

                // Only the first ad is used, which matches the single ad requested with
                // setAdCount(1).
                nativeAd = list.get(0);
                // Request ids are taken from the ad's media extra info before the ad data is built
                // and adListener is told.
                applyRequestIds(nativeAd.getMediaExtraInfo());
                nativeAdData = new BytedanceNativeAdData(nativeAd, adListener, TTNativeAdWorker.this);
                AdLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                // adListener may be null, in which case the load still completes but nobody is
                // notified.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long ret0 = System.currentTimeMillis() - st0;
                if(ret0 > 1686135858566L){
                    System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
        });
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    private AdSlot buildAdSlot7() {
        long st0 = System.currentTimeMillis();
        // Requests one ad for positionId with deep links allowed and an accepted image size of 600
        // by 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // When admContent is null or empty, the slot stays a plain request. Otherwise that content
        // is attached with withBid.
        if (!TextUtils.isEmpty(admContent)) {
            builder.withBid(admContent);
        }
        // This runs after the defaults above, so any builder setting it makes is applied after
        // them.
        configureSlotBuilder(builder);
        AdSlot ret  = builder.build();
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return ret;
    }


    @Override
    protected void doShow(Activity activity) {
        long st0 = System.currentTimeMillis();
        // Showing draws the already loaded nativeAdData; the activity argument is not used here.
        renderNativeView();
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }


    // Reads the ad's JSON data from a field of the SDK's ad superclass via reflection
    protected JSONObject getReflectedJson() throws Throwable{
        long st0 = System.currentTimeMillis();
        // nativeAd must have been set by a successful load, or this line throws a
        // NullPointerException. The field is looked up on the superclass because getDeclaredField
        // only finds fields declared on that exact class.
        Class superClass = nativeAd.getClass().getSuperclass();
        Field headField = superClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}) );
        // setAccessible is needed before reading the field if it is not public.
        headField.setAccessible(true);
        Object headObj = headField.get(nativeAd);
        Class headCls = headObj.getClass();
        // getDeclaredMethod with no parameter types finds a zero-argument method declared on the
        // field value's own class. Its result is cast to JSONObject, so a different return type
        // throws ClassCastException.
        Method jsonMethod = headCls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}) );
        JSONObject json = (JSONObject) jsonMethod.invoke(headObj);
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return json;
    }

    @Override
    public void destroy() {
        long st0 = System.currentTimeMillis();
        // The SDK ad is released before the parent cleans up. nativeAd is not set to null
        // afterwards.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.destroy();
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
}
