/*
 * Adapts the Baidu express interstitial ad to the loader base class: loadAfterInit creates the ad
 * from the position id and the Baidu app id, registers a listener, sets the request parameters and
 * starts the load. The listener turns SDK callbacks into adListener events and sends failures
 * through loadFailStat and then loadNext. The SDK instance is kept in one field that doShow,
 * createAdObject and biddingECPMLoss later read, so those calls depend on loadAfterInit having run
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdSdkParams;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitial extends BaseAdLoader {
    /**
     * Stays null until loadAfterInit runs, which is why doShow and biddingECPMLoss check it before
     * use.
     */
    private ExpressInterstitialAd ad;


    public BaiduInterstitial(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener AdWorkerListener, AdWorkerParams adWorkParams, String requestId) {
        super(context, adSource, positionConfigItem, AdWorkerListener, adWorkParams, requestId);
    }

    @Override
    protected void loadAfterInit() {
        // application and positionId come from the base class; each call replaces any earlier
        // instance.
        ad = new ExpressInterstitialAd(application, positionId);
        ad.setAppSid(AdSdkParams.getInstance().getBaiduAppId());

        // Callbacks that only log leave the loader state unchanged; clicks, closes and exposures
        // are forwarded only when adListener is set.
        ad.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheSuccess() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            @Override
            public void onADLoaded() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }


            @Override
            public void onAdClick() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

            }

            @Override
            // 广告加载失败
            public void onAdFailed(int errorCode, String message) {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Record the error code and message, then hand over to the next source in the
                // chain; onNoAd takes the same path.
                loadFailStat(errorCode, message);
                loadNext();

            }

            @Override
            // 无广告返回
            public void onNoAd(int errorCode, String message) {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(errorCode, message);
                loadNext();

            }

            @Override
            // 广告曝光
            public void onADExposed() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

            }

            @Override
            // 广告曝光失败
            public void onADExposureFailed() {
                // A failed exposure is reported as a show failure with the fixed code -100, the
                // same code doShow uses when the ad is not ready.
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            @Deprecated
            // 广告缓存完成
            public void onVideoDownloadSuccess() {
                // In bidding mode the SDK's eCPM level is converted by parseRatio and stored as
                // this source's price before listeners hear about the load.
                if (isBidding()) {
                    double ecpm = parseRatio(ad.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                // onAdLoaded is raised only here and not in onADLoaded, so the load counts as
                // complete only when this callback fires.
                if (adListener != null) {
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
            }

            @Override
            @Deprecated
            // 广告缓存失败
            public void onVideoDownloadFailed() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            // 落地页关闭
            public void onLpClosed() {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // The request parameters must be set before load() starts the request.
        ad.setRequestParameters(createBaiduRequestBuilder().build());
        ad.load();

    }

    @Override
    protected Object createAdObject() throws Throwable {
        // 通过反射逐层读取广告对象内部的字段
        Object innerObject = ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The second lookup reads a field of the object returned by the first, so the result sits
        // two levels inside the SDK instance; any reflection error propagates through the throws
        // clause.
        return ReflectUtils.reflect(innerObject).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // The base class handling runs first; the SDK is told about the loss only if an ad was
        // created.
        super.biddingECPMLoss(adLoader);
        if (ad != null) {
            // The reason from getRatioDescription and the parameters built from the winning loader
            // are logged and then passed unchanged to biddingFail.
            String loseReason = getRatioDescription();
            HashMap lossParams = buildLoaderParams(adLoader);
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossParams.toString());

            ad.biddingFail(loseReason, lossParams);

        }

    }

    @Override
    protected void doShow(Activity activity) {
        // show is called only when an ad exists and isReady() is true; otherwise the failure is
        // reported with code -100.
        if (ad != null && ad.isReady()) {
            ad.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }


    @Override
    protected AdSourceType getAdSourceType() {
        // Classifies this source as an interaction-type ad.
        return AdSourceType.INTERACTION;

    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Delegates unchanged to the base class, so it adds no behaviour of its own.
        return super.isSupportCalculateECPM();

    }
}
