/*
 * Loads, renders and shows one express-style native ad through the TTAdSdk library, and also
 * produces a bidding token for the same slot shape. loadAd builds a slot with buildAdSlot4 and
 * requests ads asynchronously, keeps only the first ad, attaches callbacks and calls render.
 * Successful rendering stores the view and its pixel size and reports onAdLoaded. A load error, an
 * empty result or a render failure moves on with loadNext. doShow must run after rendering has
 * succeeded, because it puts the stored view into the banner container from the worker params;
 * destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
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

public class NativeExpressAdWorker extends BiddingAdLoader {
    /**
     * The single ad taken from the load result. It is set in onNativeExpressAdLoad, read by doShow
     * and getExtraInfo, and cleared to null by destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The rendered view from onRenderSuccess. doShow attaches it only while it has no parent.
     */
    private View adView;
    /**
     * Pixel size from onRenderSuccess. Both stay 0 until then, and in that case doShow adds the
     * view with default layout params instead of a fixed size.
     */
    private int adWidth;
    private int adHeight;
    /**
     * Kept in a field so doShow can attach the same callbacks again when the ad is shown.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;


    public NativeExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener listener, AdWorkerParams params, String moduleName) {
        super(context, adSource, positionConfigItem, listener, params, moduleName);
    }

    @Override
    protected String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdManager manager = TTAdSdk.getAdManager();
        AdSlot slot = buildAdSlot4();
        String biddingToken = manager.getBiddingToken(slot, true, 5);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold. The same
        // check ends most methods and callbacks in this class.
        if (elapsed > 1686135858562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot4();
        createAdNative().loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135858562L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long loadStartMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure, but unlike onError it only calls
                // loadNext and records no failure stat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - loadStartMillis;
                    if (elapsed > 1686135858562L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; the slot asks for one ad with setAdCount(1).
                expressAd = ads.get(0);
                // Passes the ad's media extra info to applyRequestIds before any callback can
                // fire.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(NativeExpressAdWorker.this));
                // Built here and saved in the field so doShow can set it again on the same ad
                // later.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858562L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858562L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int errorCode) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858562L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        adView = view;
                        adWidth = DimenUtils.dpToPx(width);
                        adHeight = DimenUtils.dpToPx(height);
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858562L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is set before render so that neither render callback can be missed.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();
                long elapsed = System.currentTimeMillis() - loadStartMillis;
                if (elapsed > 1686135858562L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width defaults to 320. When a banner container exists and its inner width is positive, that
     * width is converted with spToPx instead. For example, a width of 1080 with padding of 20 on
     * each side gives 1040. A container that has not been laid out yet reports width 0, so the
     * default is kept.
     */
    private AdSlot buildAdSlot4() {
        long currentTimeMillis = System.currentTimeMillis();
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int containerWidth = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (containerWidth > 0) {
                width = DimenUtils.spToPx(containerWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty admContent is attached with withBid; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(admContent)) {
            builder.withBid(admContent);
        }
        // Lets the base class adjust the builder before the slot is built.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    protected void doShow(Activity context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1686135858562L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // The dislike callback needs the Activity, which is why it is attached here rather
            // than at load time.
            expressAd.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135858562L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (expressAd != null) {
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135858562L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135858562L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The parent check matters because Android's addView throws if the child already has a
        // parent. A repeated doShow after a successful show therefore adds nothing, and so does a
        // doShow before rendering, when adView is still null.
        if (adView != null && adView.getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                // Each successful attach adds a new full-width, wrap-content wrapper centered in
                // the container.
                ViewGroup.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout fl = new FrameLayout(context);
                ((FrameLayout.LayoutParams) containerParams).gravity = Gravity.CENTER;
                bannerContainer.addView(fl, containerParams);
                if (adWidth > 0 && adHeight > 0) {
                    // This local params shadows the worker's params field for the rest of this
                    // block.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                    params.gravity = Gravity.CENTER;
                    fl.addView(adView, params);
                } else {
                    fl.addView(adView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject info = getExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns null when no ad is loaded. Otherwise it reads a declared field from the chosen class
     * on the ad, calls a declared no-argument method on the value of that field, and casts the
     * result to JSONObject. A missing field or method, a null field value or a result of another
     * type throws, and the error propagates through throws Throwable.
     */
    protected JSONObject getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1686135858562L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Pick the class that declares the wrapped ad, depending on how the SDK implementation is layered
        Class[] interfaces = expressAd.getClass().getSuperclass().getInterfaces();
        Class impl;
        // Example: if the ad's class C extends B and B's first interface is TTNativeExpressAd, the
        // field is looked up on C; in every other case it is looked up on B.
        if (interfaces != null && interfaces.length > 0 && interfaces[0] == TTNativeExpressAd.class) {
            impl = expressAd.getClass();
        } else {
            impl = expressAd.getClass().getSuperclass();
        }
        // getDeclaredField searches only the given class and not its superclasses, so the class
        // chosen above decides whether the field is found.
        Field field = impl.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field may be non-public, so access is enabled before reading it.
        field.setAccessible(true);
        Object impl2 = field.get(expressAd);
        java.lang.reflect.Method method = impl2.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) method.invoke(impl2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
