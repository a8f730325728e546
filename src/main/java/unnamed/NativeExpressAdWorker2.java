/*
 * Loads one native express ad from the Tencent GDT SDK and adapts it to the base loader. Load
 * results flow back through an anonymous listener that stores the first returned view, reports its
 * eCPM and request id, and forwards exposure, click and close events to adListener. Empty or
 * failed loads pass control to loadNext. The stored view is then shared by the bidding
 * notifications, by doShow, which places it in the banner container, and by getAdInfo, so these
 * need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.controller.AdViewDestroyHelper;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWorker2 extends GdtRewardVideoLoader {
    /**
     * Set only in onADLoaded; stays null until a load succeeds, and each user of it checks for
     * null except getAdInfo.
     */
    private NativeExpressADView adView;
    public NativeExpressAdWorker2(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String preloadId) {
        super(context, sourceConfig, positionConfigItem, adListener, params, preloadId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Returns the JSON object that getAdInfo reads by reflection from the loaded view.
        return getAdInfo();
    }

    @Override
    protected void loadAd() {
        // Inside these callbacks the adView parameter shadows the field, so only onADLoaded writes
        // the field.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a no-fill, moving on to the next source
                // instead of reporting success.
                if (adList == null || adList.isEmpty()){
                    loadNext();
                } else {
                    // Only the first view is used, which matches the single ad requested by
                    // loadAD(1).
                    adView = adList.get(0);
                    AdData adData = adView.getBoundData();
                    // The eCPM is applied only when bound data exists; otherwise the price keeps
                    // whatever value the base class holds.
                    if (adData != null) {
                        applyEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyPlacementRequestId(adView.getExtraInfo());
                    // Marked loaded before the listener is told, so code reacting to onAdLoaded
                    // already sees the success flag.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure is tracked first, then the next source is tried, and the fail
                // statistic is recorded last, joining the error code and message with a decoded
                // separator.
                sendTrackingRequest("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        // An activity context is preferred when one is available, with the application context as
        // fallback.
        Context onlineContext = activity != null ? activity : application;
        int adWidth = 320;
        // WRAP_CONTENT is -2, so the SDK receives -2 as the requested height.
        int adHeight = FrameLayout.LayoutParams.WRAP_CONTENT;

        if (params != null && params.getBannerContainer() != null){
            ViewGroup container = params.getBannerContainer();
            // Usable width is the container width minus horizontal padding, in pixels; for example
            // 1080 minus 24 and 24 gives 1032 px, which is 344 dp at density 3.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // A container not yet laid out reports width 0, so the 320 dp default is kept.
            if(width > 0){
                adWidth = SizeUtils.px2dp(width);
            }
        }

        // The extra parameter is passed to the SDK only when it is non-empty.
        NativeExpressAD adManager = TextUtils.isEmpty(extraParam) ? new NativeExpressAD(onlineContext, new ADSize(adWidth, adHeight),positionId, listener)
                : new NativeExpressAD(onlineContext, new ADSize(adWidth, adHeight),positionId, listener, extraParam);
        adManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)// WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        adManager.loadAD(1);
    }

    @Override
    protected void notifyBiddingWin() {
        // A win is reported with the price held by the base class, and only when a view was
        // loaded.
        if (adView != null) {
            adView.sendWinNotification(price);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returning true matches onADLoaded, which supplies the eCPM from the bound ad data.
        return true;
    }

    @Override
    protected void reportBidResult(String winner, int adn) {

        if(adView != null) {
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adn);
            // Passes adn, the constant 1 and the winner name to the SDK in that order.
            adView.sendLossNotification(adn, 1, winner);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check stops the same view from being added a second time, which a view that
        // already has a parent cannot be.
        if (adView != null && adView.getParent() == null && this.params != null) {
            ViewGroup container = this.params.getBannerContainer();
            if (container != null) {
                // Rendering is started before the view is attached to the wrapper layout.
                adView.render();
                FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The wrapper fills the container's width and centers the ad, which keeps its own
                // wrap-content size inside it.
                FrameLayout adViewLayout = new FrameLayout(activity);
                rootLayoutParams.gravity = Gravity.CENTER;
                container.addView(adViewLayout, rootLayoutParams);

                FrameLayout.LayoutParams glLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                glLayoutParams.gravity = Gravity.CENTER;
                adViewLayout.addView(adView, glLayoutParams);

                // Ties destroyAd to the wrapper layout through the helper, so the loaded view is
                // released along with its wrapper.
                AdViewDestroyHelper.bind(adViewLayout, adView, () -> {
                    destroyAd();
                });
            }
        }
    }

    private void destroyAd() {
        if (adView != null) {
            adView.destroy();
        }
    }

    // 通过反射逐层读取广告视图内部对象，取出其父类中保存的 JSON 数据
    protected org.json.JSONObject getAdInfo() throws Throwable {
        // Needs adView from a successful load; a null at any level of this chain raises an
        // exception that the throws clause passes to the caller.
        Object expressAdRenderer = ReflectionUtils.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mADData = ReflectionUtils.getFieldValue(expressAdRenderer,expressAdRenderer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mADItemData = ReflectionUtils.getFieldValue(mADData,mADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the item object, not on its own class.
        return (JSONObject) ReflectionUtils.getFieldValue(mADItemData,mADItemData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
