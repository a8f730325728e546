/*
 * Loads one express ad through the ad SDK, keeps it, and places its view in the banner container
 * supplied by the worker params. loadAd builds an AdSlot sized from that container (or the app
 * screen), requests the ad, wires download and interaction listeners onto the first result and
 * then renders it. A render success reports the ad as loaded; an error, an empty result or a
 * render failure hands off to loadNext. getBiddingToken uses the same slot builder, doShow and
 * getAdvertisersInformation both depend on an earlier successful load, and destroy releases the
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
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
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoBannerAdWorker extends BiddingAdLoader {
    /**
     * The single loaded ad: set from the first list element in onNativeExpressAdLoad and cleared
     * in destroy, so it is null before a load succeeds and after teardown.
     */
    TTNativeExpressAd expressAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = getMediaExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Passes every argument through unchanged; the fields used below (params, positionId,
     * admContent, adListener) come from the base class.
     */
    public ToutiaoBannerAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    @Override
    protected String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        createAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure but only calls loadNext, with no
                // loadFailStat record, unlike onError and onRenderFail.
                if (list == null || list.size() == 0) {
                    ToutiaoBannerAdWorker.this.loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1686135858563L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; the slot asks for one ad via setAdCount(1), so more
                // are not expected.
                ToutiaoBannerAdWorker.this.expressAd = list.get(0);
                // Request ids are taken from the ad's media extra info before rendering, so they
                // are in place before any interaction callback can fire.
                ToutiaoBannerAdWorker.this.applyRequestIds(ToutiaoBannerAdWorker.this.expressAd.getMediaExtraInfo());
                ToutiaoBannerAdWorker.this.expressAd.setCanInterruptVideoPlay(true);
                ToutiaoBannerAdWorker.this.expressAd.setDownloadListener(new AdDownloadListener(ToutiaoBannerAdWorker.this));
                // Maps the SDK callbacks onto adListener; each call is guarded because the worker
                // may have been built without a listener.
                ToutiaoBannerAdWorker.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        if (ToutiaoBannerAdWorker.this.adListener != null) {
                            ToutiaoBannerAdWorker.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1686135858563L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        if (ToutiaoBannerAdWorker.this.adListener != null) {
                            ToutiaoBannerAdWorker.this.adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1686135858563L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logError(ToutiaoBannerAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        ToutiaoBannerAdWorker.this.loadNext();
                        ToutiaoBannerAdWorker.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1686135858563L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long startTime = System.currentTimeMillis();
                        if (ToutiaoBannerAdWorker.this.adListener != null) {
                            ToutiaoBannerAdWorker.this.adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1686135858563L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Render is called after every listener is set, so a render that finishes at once
                // still reaches onRenderSuccess or onRenderFail.
                ToutiaoBannerAdWorker.this.expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135858563L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(ToutiaoBannerAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ToutiaoBannerAdWorker.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ToutiaoBannerAdWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135858563L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the app screen size and switches to the banner container size only when both
     * sides are positive. For example, a 1080x2200 screen with a container laid out at 1080x300
     * gives 1080x300, while a container that is not yet laid out (height 0) leaves 1080x2200.
     */
    private AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        // Prefer the banner container's size when it has already been laid out
        if (this.params != null) {
            ViewGroup bannerContainer = this.params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                if (width > 0 && height > 0) {
                    appScreenHeight = height;
                    appScreenWidth = width;
                }
            }
        }
        // The express view size goes through DimenUtils.spToPx, while the image size on the next
        // line uses the raw pixel values.
        AdSlot.Builder acceptedSize = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(DimenUtils.spToPx(appScreenWidth), DimenUtils.spToPx(appScreenHeight));
        acceptedSize.setImageAcceptedSize(appScreenWidth, appScreenHeight).setOrientation(1);
        // A non-empty admContent adds bid data to the slot; when it is empty the slot is built
        // without it.
        if (!TextUtils.isEmpty(this.admContent)) {
            acceptedSize.withBid(this.admContent);
        }
        // Subclass or base configuration runs last, so it can override any value set above before
        // the slot is built.
        configureSlotBuilder(acceptedSize);
        AdSlot build = acceptedSize.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is attached only when an ad is loaded, params exist and the view has no parent
        // yet; Android's addView throws IllegalStateException for a child that already has a
        // parent, and this check also makes a second call a no-op.
        if (!(this.expressAd == null || this.expressAd.getExpressAdView().getParent() != null || this.params == null)) {
            if (this.params.getBannerContainer() != null) {
                this.params.getBannerContainer().addView(this.expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's internal JSON data through reflection on the SDK's base class
    protected JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two superclass levels up from the ad's runtime class to find the declared field,
        // then calls a no-argument declared method on the field's value. A missing field or method
        // raises NoSuchFieldException or NoSuchMethodException, and a non-JSON result raises
        // ClassCastException, all passed up to the caller.
        Field declaredField = this.expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAd);
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) declaredMethod.invoke(obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
