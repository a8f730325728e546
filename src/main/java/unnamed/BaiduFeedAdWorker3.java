/*
 * Loads one Baidu feed ad through BaiduNativeManager, wraps the first returned response in a
 * native ad object picked by its style type, and reports the outcome to the shared loader flow.
 * The constructor builds the manager. loadAfterInit sends the request, and its listener fills
 * nativeResponse and nativeAdData, which doShow, biddingECPMLoss and createAdObject read later. In
 * bidding mode the response's eCPM level sets this source's price at load time. A win is reported
 * to the SDK when the ad is shown, and a loss through biddingECPMLoss. Each failure path calls
 * loadFailStat and then loadNext so the next source can try.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdWorker3 extends BaseAdLoader {
    /**
     * Created once in the constructor for the context and positionId known at that point, then
     * reused by every loadAfterInit call.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * First ad from the latest non-empty load result; it stays null until onNativeLoad receives
     * one, which is why biddingECPMLoss and the show listener check it before use.
     */
    private NativeResponse nativeResponse;

    /**
     * Returns the base class answer unchanged; the timing lines around the call do not affect the
     * result.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis2 = System.currentTimeMillis();
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1686135857443L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    /**
     * positionId is read after the super call, so the manager is keyed by whatever position id the
     * base class has stored from these arguments.
     */
    public BaiduFeedAdWorker3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        this.baiduNativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis2 = System.currentTimeMillis();
        RequestParameters.Builder createBaiduRequestBuilder = createBaiduRequestBuilder();
        int width = 0;
        if (this.params != null) {
            ViewGroup bannerContainer = this.params.getBannerContainer();
            if (bannerContainer != null) {
                width = bannerContainer.getWidth();
            }
        }
        if (width > 0) {
            createBaiduRequestBuilder.setWidth(width);
        }
        // The app sid comes from the global config and is set again before every load, so a
        // changed config value applies to the next request.
        this.baiduNativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // The listener callbacks arrive later; this method returns before any of them runs.
        this.baiduNativeManager.loadFeedAd(createBaiduRequestBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTimeMillis3 = System.currentTimeMillis();
                String failReason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLogger.logError(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason);
                BaiduFeedAdWorker3.this.loadFailStat(failReason);
                BaiduFeedAdWorker3.this.loadNext();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1686135857442L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis3 = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() != 0) {
                    BaiduFeedAdWorker3.this.nativeResponse = list.get(0);
                    // The price is set only in bidding mode. parseRatio turns the SDK's eCPM level
                    // into the number stored by setCurADSourceEcpmPrice, which is the value this
                    // source bids with.
                    if (BaiduFeedAdWorker3.this.isBidding()) {
                        double parseRatio = BaiduFeedAdWorker3.this.parseRatio(BaiduFeedAdWorker3.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdWorker3.this.setCurADSourceEcpmPrice(parseRatio);
                    }
                    // style 37 carries video material, which is preloaded
                    if (BaiduFeedAdWorker3.this.nativeResponse.getStyleType() == 37) {
                        AdLogger.logInfo(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video branch wraps the response in a view-based ad built with the
                        // context. The cast assumes that every style-37 response is an
                        // XAdNativeResponse.
                        BaiduFeedAdWorker3.this.nativeAdData = new BaiduNativeViewAd(BaiduFeedAdWorker3.this.context, BaiduFeedAdWorker3.this.nativeResponse, BaiduFeedAdWorker3.this.adListener);
                        ((XAdNativeResponse) BaiduFeedAdWorker3.this.nativeResponse).preloadVideoMaterial();
                    } else {
                        AdLogger.logInfo(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Every other style gets the plain native wrapper, which needs no context.
                        BaiduFeedAdWorker3.this.nativeAdData = new BaiduNativeAd2(BaiduFeedAdWorker3.this.nativeResponse, BaiduFeedAdWorker3.this.adListener);
                    }
                    // onAdLoaded fires only after nativeAdData is assigned, so a listener that
                    // reacts by showing already has data to render.
                    if (BaiduFeedAdWorker3.this.adListener != null) {
                        BaiduFeedAdWorker3.this.adListener.onAdLoaded();
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1686135857442L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // An empty result is recorded with a fixed reason and treated like the other
                // failures, but it has no error code or SDK message.
                BaiduFeedAdWorker3.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFeedAdWorker3.this.loadNext();
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis5 > 1686135857442L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1686135857442L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1686135857442L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1686135857442L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis3 = System.currentTimeMillis();
                String failReason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLogger.logError(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason);
                BaiduFeedAdWorker3.this.loadFailStat(failReason);
                BaiduFeedAdWorker3.this.loadNext();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1686135857442L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1686135857442L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long currentTimeMillis2 = System.currentTimeMillis();
        // reads the SDK's underlying ad object from the response by reflection
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1686135857442L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis2 = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (this.nativeResponse != null) {
            String ratioDescription = getRatioDescription();
            HashMap<String, Object> buildLoaderParams = buildLoaderParams(adLoader);
            AdLogger.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildLoaderParams.toString());
            this.nativeResponse.biddingFail(ratioDescription, buildLoaderParams);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1686135857442L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis2 = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            // The wrapper replaces the listener given to nativeAdData at load time. It is set
            // here, right before rendering, so the show event passes through the win report.
            this.nativeAdData.setAdListener(new AdShowListener(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported only in bidding mode and only when a response exists, so
                    // non-bidding shows just forward the event.
                    if (BaiduFeedAdWorker3.this.isBidding() && BaiduFeedAdWorker3.this.nativeResponse != null) {
                        AdLogger.logDebug(BaiduFeedAdWorker3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker3.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker3.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker3.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdWorker3.this.nativeResponse.biddingSuccess(BaiduFeedAdWorker3.this.nativeResponse.getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1686135857442L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1686135857442L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis2 = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1686135857443L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
