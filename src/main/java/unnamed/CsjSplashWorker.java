/*
 * Loads, shows and reports one splash ad through the CSJ ad SDK, as a bidding-capable loader whose
 * base class supplies the position id, params, listener and fallback chain. loadAd builds the
 * slot, requests the ad with a 5000 ms timeout and, once it renders, stores it in splashAd and
 * relays show, click and close events to adListener. doShow then places the ad into the banner
 * container. When useIcon is set it also starts the click-eye flow: a ClickEyeController and the
 * shared AdClickEyeManager shrink the splash view into a floating view after the ad closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.utils.AdClickEyeManager;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class CsjSplashWorker extends BiddingAdLoader {
    private CSJSplashAd splashAd;
    private ClickEyeController clickEyeController;
    private AdClickEyeManager clickEyeManager;
    /**
     * Read once from the position config in the constructor; it picks both the slot-building path
     * and whether click-eye handling runs.
     */
    private final boolean useIcon;

    public CsjSplashWorker(Context context,
                           AdSource adSource,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener,
                           AdWorkerParams adWorkerParams,
                           String admContent) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, admContent);
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    protected String getBiddingToken() {
        // Uses the same slot as loadAd, so the token is built from the same code id, size and bid
        // settings as the request that follows.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot11(), true, 3);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * With useIcon the size starts at 1080x1920 and is replaced by the container's measured size.
     * Example: a 720x1280 container gives 720x1280. A container not yet laid out (0x0) falls back
     * to the app screen size. A null container keeps 1080x1920.
     */
    private AdSlot buildAdSlot11() {
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920)
                    ;
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid payload is attached only when admContent is non-empty; otherwise the slot is
            // a plain request.
            if (!TextUtils.isEmpty(admContent)) {
                builder.withBid(admContent);
            }
            // Base-class settings are applied last, so they can override anything set above.
            configureSlotBuilder(builder);
            adSlot = builder.build();
        } else {
            // Without useIcon the slot comes entirely from the base class.
            adSlot = super.buildAdSlot();
        }
        return adSlot;
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot11();
        TTAdNative adNative = createAdNative();
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Hands off to the next source before recording the failure stat, which joins the
                // error code and message.
                CsjSplashWorker.this.loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Must be stored before onAdLoaded fires, because doShow and getAdObject read this
                // field.
                CsjSplashWorker.this.splashAd = ad;
                applyRequestIds(ad.getMediaExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Only download-type ads get a download listener, which reports back through this
                // worker.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashWorker.this));
                }

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                    }
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // Runs for every close type, before the listener is notified.
                        showBidResult();
                        // Types 1 and 3, and any unknown type, end in onAdClosed. Types 2 and 4
                        // end in onVideoFinish instead, so the listener sees exactly one of these
                        // two calls per close.
                        if (closeType == 1) {
                            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (closeType == 3) {
                            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        boolean isShowing = AdClickEyeManager.getInstance().isShowing();
                        // Without useIcon the shared manager was never attached by this worker, so
                        // it is left alone.
                        if (useIcon && !isShowing) {
                            //如果开屏广告点睛显示成功，不能在这里hide()，否则就不会显示了
                            AdClickEyeManager.getInstance().hide();
                        }
                    }

                });

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                CsjSplashWorker.this.loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000);
    }

    private void showBidResult() {
        if (useIcon) {
            // The manager is set only in showClickEye, so a close before doShow, or without a
            // splash view, logs nothing here.
            if (clickEyeManager == null) {
                return;
            }
            boolean isShowing = clickEyeManager.isShowing();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowing;
            LogUtil.logWarn(null, msg);
            // The toast appears only in debug builds and only when the click-eye view is not
            // showing.
            if (AdCoreConfig.isDebug() && !isShowing) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        // Returns silently if the ad has not rendered or there is no container to show it in; no
        // listener event is sent.
        if (splashAd == null || this.params == null || this.params.getBannerContainer() == null) {
            return;
        }

        splashAd.showSplashView(params.getBannerContainer());

        if (useIcon) {
            //显示开屏点睛
            LogUtil.logWarn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Must run after showSplashView, since the splash view it passes is the one just
            // placed in the container.
            showClickEye(activity, splashAd, splashAd.getSplashView());
        } else {
            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showClickEye(Activity activity, CSJSplashAd splashAd, View splashView) {
        // If either is null, no controller is made and clickEyeManager stays null.
        if (splashAd != null && splashView != null) {
            clickEyeController = new ClickEyeController(activity, splashAd, params.getBannerContainer(), splashView, params.isShouldShowTTSplashAnim());
            // The controller receives the SDK's click-eye callbacks. The manager is also attached
            // to the activity's decor view so it can float the view above the whole window.
            splashAd.setSplashClickEyeListener(clickEyeController);
            clickEyeManager = AdClickEyeManager.getInstance();
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            clickEyeManager.attach(splashAd, splashView, decorView);
        }
    }

    /**
     * Reacts to the SDK's click-eye lifecycle: it marks the shared manager prepared, runs the
     * shrink animation into the container and hides the manager on close.
     */
    public static class ClickEyeController implements CSJSplashAd.SplashClickEyeListener {
        private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private boolean shouldShowAnim = false;
        /**
         * Held softly so the controller does not keep the activity alive.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View splashView;

        public ClickEyeController(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.shouldShowAnim = shouldShowAnim;
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd){
            LogUtil.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marked prepared before registering, so the manager's state is set even when
            // registerClickEye returns early.
            AdClickEyeManager.getInstance().setPrepared(true);
            registerClickEye(csjSplashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdClickEyeManager clickEyeManager = AdClickEyeManager.getInstance();
            boolean showing = clickEyeManager.isShowing();
            // Hides whether or not the view was showing.
            clickEyeManager.hide();
        }

        private void registerClickEye(CSJSplashAd csjSplashAd) {
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }

            // With the animation disabled, nothing is attached and the manager only stays
            // prepared.
            if (!shouldShowAnim) {
                return;
            }

            AdClickEyeManager.getInstance().attach(splashView, container,
                    new AdClickEyeManager.ClickEyeAnimListener() {
                        @Override
                        public void onAnimProgress(int progress) {
                        }

                        @Override
                        public void onAnimEnd() {
                            // The SDK's click-eye view is shown in the container only after the
                            // animation ends; the manager is hidden right after.
                            csjSplashAd.showSplashClickEyeView(container);
                            AdClickEyeManager.getInstance().hide();
                        }

                    });
        }
    }


    @Override
    protected Object getAdObject() {
        // Null until a render succeeds.
        return splashAd;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getExtraInfo();
    }

    // Reads the ad's internal JSON data through reflection on the SDK's superclass.
    protected JSONObject getExtraInfo() throws Throwable {
        // The field is looked up only on the direct superclass of the SDK's ad object. A null
        // splashAd throws NullPointerException, and a missing field or method throws too; callers
        // must handle Throwable.
        Class<?> splashClass = splashAd.getClass().getSuperclass();
        Field params = splashClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.setAccessible(true);
        Object object = params.get(splashAd);
        // Invokes a no-argument method on the field's value and casts the result to JSONObject.
        // Any other return type makes the cast throw.
        return (JSONObject) object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(object);
    }
}
