/*
 * Loads one interaction-style express ad through the TTAdNative SDK, renders it, and shows it on
 * an Activity, passing the ad's lifecycle events to adListener. loadAd and getBiddingToken both
 * build their request with buildAdSlot3, which sizes the template through adaptHeight using the
 * style read in the constructor. The load callback stores the first ad and its interaction
 * listener in fields and starts rendering. The ad counts as loaded only once rendering succeeds.
 * doShow, getMediaInfo and destroy then work on that stored ad, so they depend on a successful
 * load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

/**
 * 已废弃
 */
@Deprecated
public class ExpressAdWorker extends BiddingAdLoader {
    /**
     * Set by the load callback, then read by doShow and getMediaInfo. It is null before a
     * successful load and after destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept as a field so doShow can attach the same callbacks again before showing the ad.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Style code copied from the position config; adaptHeight uses it to choose the template
     * height, and any value other than 52, 53 or 54 gives a height of 0.
     */
    private int adStyle = 0;


    /**
     * Returns the JSON that getMediaInfo reads from the loaded ad, so it needs expressAd to be
     * set; otherwise getMediaInfo throws, and the Throwable propagates to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject data = getMediaInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1686135858561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }


    public ExpressAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sdkParseAdSourceId) {
        super(ctx, adSource, positionConfigItem, listener, params, sdkParseAdSourceId);
        // Reads the style at construction, so positionConfigItem must not be null.
        adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    protected String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same slot that loadAd would use, so the token matches the size, code id and any
        // bid content of the real request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1686135858561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        final AdSlot adSlot = buildAdSlot3();
        // The request is asynchronous; success and failure arrive later in the two callbacks
        // below, not before loadAd returns.
        createAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // An empty or null result moves on to the next source with loadNext, but unlike
                // onError it records no failure stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis2;
                    if (l > 1686135858561L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is used; the slot asks for a count of 1.
                ExpressAdWorker.this.expressAd = list.get(0);
                // Passes the ad's media extra info to applyRequestIds before any listener is
                // attached.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressAdWorker.this));
                // These callbacks forward each SDK event to adListener when one is set, logging
                // first where the SDK event is a click, show, dismiss or render failure.
                ExpressAdWorker.this.interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1686135858561L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1686135858561L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onAdDismiss() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1686135858561L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1686135858561L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (ExpressAdWorker.this.adListener != null) {
                            ExpressAdWorker.this.adListener.onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1686135858561L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before render() so the render success or failure
                // callbacks reach it.
                ExpressAdWorker.this.expressAd.setExpressInteractionListener(ExpressAdWorker.this.interactionListener);
                ExpressAdWorker.this.expressAd.render();
                long l2 = System.currentTimeMillis() - currentTimeMillis2;
                if (l2 > 1686135858561L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onError(int code, String msg) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1686135858561L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1686135858561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot from positionId with one ad, deep links on, a 350-wide template whose height
     * comes from adaptHeight, and a 640×320 image size.
     */
    private AdSlot buildAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 影响 模板广告 的大小
                .setExpressViewAcceptedSize(350, adaptHeight(350))
                // 影响 大图广告 的大小
                .setImageAcceptedSize(640, 320);
        // A non-empty admContent turns the request into a bid request; otherwise it is a plain
        // request.
        if (!TextUtils.isEmpty(admContent)){
            builder.withBid(admContent);
        }
        // Runs after the defaults above, so anything it sets on the builder is applied last.
        configureSlotBuilder(builder);
        AdSlot build = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1686135858561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Maps adStyle to a height for the given width: 52 gives a square, 53 gives 3:2 tall, 54 gives
     * 2:3 wide, and any other style gives 0.
     */
    private int adaptHeight(int adWidth) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.adStyle;
        if (i == 52) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1686135858561L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adWidth;
        }
        if (i == 53) {
            // Divides before multiplying, so integer division truncates first: for width 350 this
            // is 175 × 3 = 525.
            int i2 = (adWidth / 2) * 3;
            long l3 = System.currentTimeMillis() - currentTimeMillis;
            if (l3 > 1686135858561L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i2;
        } else if (i == 54) {
            // For width 350 this is 116 × 2 = 232, because 350 / 3 truncates to 116 before the
            // multiplication.
            int i3 = (adWidth / 3) * 2;
            long l4 = System.currentTimeMillis() - currentTimeMillis;
            if (l4 > 1686135858561L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i3;
        } else {
            long l5 = System.currentTimeMillis() - currentTimeMillis;
            if (l5 > 1686135858561L) {
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AdDownloadListener(ExpressAdWorker.this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1686135858561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field of the SDK ad object by reflection, then calls a no-argument method on
     * that field's value and casts the result to JSONObject.
     */
    protected JSONObject getMediaInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws if expressAd is null or the ad class has no field with this name.
        // getDeclaredField looks only at the ad's own class, not its superclasses.
        Field declaredField = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAd);
        Class<?> clazz = obj.getClass();
        // Throws if the method is missing, and throws ClassCastException if it returns something
        // other than a JSONObject.
        JSONObject jSONObject = (JSONObject) clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858561L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1686135858561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
