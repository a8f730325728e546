/*
 * Loads and shows a Pangle draw-feed (full-screen video) ad inside the bidding loader flow. loadAd
 * builds a slot with the inherited buildAdSlot and requests draw-feed ads asynchronously. On
 * success, the listener keeps the first ad in drawFeedAd, wraps it in BytedanceNativeAdData and
 * reports onAdLoaded; on error or an empty result, it moves to the next source and records the
 * failure. doShow, getAdvertisersInformation and reflectMediaExtraInfo dereference drawFeedAd
 * without a null check, so they need a successful load first. destroy releases the SDK ad before
 * the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.view.style.AdRender;
import com.polestar.core.adcore.ad.view.style.DrawVideoAdRender;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲-draw广告加载。
 */
@Deprecated
public class TTDrawFeedAdWorker extends BiddingAdLoader {

    /**
     * Assigned only in onDrawFeedAdLoad, to the first returned ad, and stays null until a load
     * succeeds; destroy releases it.
     */
    private TTDrawFeedAd drawFeedAd;


    public TTDrawFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String admContent) {
        super(ctx, adSource, positionConfigItem, adListener, params, admContent);
    }

    /**
     * Delegates to the reflective read, so any lookup, access or cast failure there reaches the
     * caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        
        // Uses the same buildAdSlot as loadAd, so the token is requested for the same slot
        // settings the later load will use.
        AdSlot adSlot = buildAdSlot();
        String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }


    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        
        AdSlot adSlot = buildAdSlot();
        TTAdNative ttAdNative = createAdNative();
        // The request is asynchronous: loadAd returns at once, and one of the two callbacks below
        // later updates drawFeedAd, nativeAdData and the listener.
        ttAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Moves to the next source before recording the failure, with the failure string
                // built from the SDK error code and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135858575L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long startTime = System.currentTimeMillis();
                
                // A null or empty list is treated like an error: the next source is tried and a
                // failure is recorded, and drawFeedAd keeps its previous value.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1686135858575L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept; any further ads in the list are ignored.
                drawFeedAd = ads.get(0);

                // The request ids are applied from the ad's media extra info before the data
                // wrapper is built and the listener is told.
                applyRequestIds(drawFeedAd.getMediaExtraInfo());

                // Lets the SDK interrupt video playback on this ad.
                drawFeedAd.setCanInterruptVideoPlay(true);

                // nativeAdData is set before onAdLoaded, so a listener reading the ad data in that
                // callback finds it filled in.
                nativeAdData = new BytedanceNativeAdData( drawFeedAd, adListener, TTDrawFeedAdWorker.this);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135858575L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the base render when it is already a DrawVideoAdRender, or when there are no params or
     * no banner container. Otherwise it returns a new DrawVideoAdRender in that container, which
     * replaces the base render.
     */
    @Override
    protected AdRender wrapperRender(AdRender adView) {
        long startTime = System.currentTimeMillis();
        AdRender render = super.wrapperRender(adView);
        if (render instanceof DrawVideoAdRender) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }

        // params is known to be non-null here, because a non-null container can only come from
        // params.
        DrawVideoAdRender tt = new DrawVideoAdRender(application, container);
        // Button colours are applied only when supplied. A text colour of 0 counts as unset, so
        // the value 0x00000000 cannot be chosen.
        if (params.getDrawVideoBtnColors() != null) {
            tt.setButtonColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            tt.setButtonTextColor(params.getDrawVideoBtnTextColor());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tt;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // The activity is passed to the ad for download-app handling only when one is given; a
        // null activity skips this, and rendering still runs.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field declared two superclass levels above the runtime class of drawFeedAd.
     * It then calls a no-argument method declared on that field's value and casts the result to
     * JSONObject. A different SDK class layout throws NoSuchFieldException or
     * NoSuchMethodException, a null field value throws NullPointerException, and a non-JSON result
     * throws ClassCastException.
     */
    protected JSONObject reflectMediaExtraInfo() throws Throwable{
        long startTime = System.currentTimeMillis();
        
        Field field = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object info = field.get(drawFeedAd);

        Method method = info.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject object =  (JSONObject) method.invoke(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check lets destroy run when no ad was ever loaded.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
