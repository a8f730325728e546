/*
 * Loads a single native feed ad through the Baidu SDK and adapts it to the shared loader contract
 * of the base class. loadAfterInit sends the request, and the listener's success callback keeps
 * the first returned response in nativeResponse. When bidding, it stores that response's price,
 * wraps the response in BaiduNativeAd and signals onAdLoaded. Every failure path records a failure
 * stat and hands over to the next source through loadNext. nativeResponse is the state shared by
 * createAdObject, biddingECPMLoss and doShow, so those only act on a response after a successful
 * load has set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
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

/**
 * 百度信息流
 */
public class BaiduFeedAdLoader extends BaseAdLoader {
    @Override
    public boolean isSupportCalculateECPM() {
        long startTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        // the threshold is far beyond any real duration
        if (elapsedMillis > 1686135857438L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * Created once per loader instance, bound to this loader's position id, and reused for every
     * load request.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until a load returns a non-empty list, and holds only the first entry of that
     * list. Another successful load replaces it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sessionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sessionId);
        // Reads positionId only after super(...) has returned, so the manager is bound to the
        // position the base constructor received.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long startTimeMillis = System.currentTimeMillis();
        // The request comes from the base-class builder. The app sid from global config is set on
        // the manager before loading, so each request carries the current value.
        RequestParameters requestParameters = createBaiduRequestBuilder().build();
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // The outcome arrives through the listener callbacks below rather than as a return value.
        // Each load outcome either marks this loader as loaded or calls loadNext.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failure. With a list of
                // three responses, only index 0 is kept and the other two are ignored.
                if (list != null && list.size() != 0){
                    nativeResponse = list.get(0);
                    if (isBidding()) {
                        // The ECPM level is a string, which parseRatio turns into the double price
                        // recorded for this source. Non-bidding loads skip this and record no
                        // price.
                        double ecpm = parseRatio(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // The wrapper is assigned before onAdLoaded fires, so a listener reacting to
                    // the load already finds nativeAdData in place.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    // With no listener the ad is still kept and wrapped, but nobody is told that
                    // it loaded.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                }
                long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedMillis > 1686135857438L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long startTimeMillis = System.currentTimeMillis();
                // The error text is the numeric code, a separator and the SDK message. This same
                // string is both logged and passed to the failure stat.
                String errorInfo = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                loadFailStat(errorInfo);
                loadNext();
                long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedMillis > 1686135857438L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTimeMillis = System.currentTimeMillis();
                // A no-fill result follows exactly the same path as a load failure: log, record
                // the stat, then move on to the next source.
                String errorInfo = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                loadFailStat(errorInfo);
                loadNext();
                long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedMillis > 1686135857438L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedMillis > 1686135857438L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTimeMillis = System.currentTimeMillis();
                // A failed video download does not call loadNext, so an ad that already loaded
                // stays usable.
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedMillis > 1686135857438L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTimeMillis = System.currentTimeMillis();
                long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedMillis > 1686135857438L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1686135857438L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTimeMillis = System.currentTimeMillis();
        // Always reports FEED, whatever the response content.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1686135857438L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long startTimeMillis = System.currentTimeMillis();
        // Reads a named field out of the stored response by reflection and returns it as is.
        // Because the method declares Throwable, a missing or inaccessible field surfaces to the
        // caller as an exception.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1686135857438L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();
        // The base-class loss handling runs first. The loss is only reported to the SDK when a
        // response was actually loaded; otherwise nothing is sent.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String ratio = getRatioDescription();
            // The loss parameters are built from the winning loader passed in, and are sent
            // together with this source's ratio description.
            HashMap loserReason = buildLoaderParams(adLoader);
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + loserReason.toString());
            nativeResponse.biddingFail(ratio, loserReason);
        }
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1686135857438L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTimeMillis = System.currentTimeMillis();
        // The show listener is only installed when a wrapped ad exists. renderNativeView below
        // runs in both cases.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // The bidding win is reported on show, not on load, and uses the response's
                    // own ECPM level as the price. Non-bidding loads, or a missing response,
                    // report nothing.
                    if (BaiduFeedAdLoader.this.isBidding() && nativeResponse != null) {
                        LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                    if (elapsedMillis > 1686135857438L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering happens after the listener is set, so the show callback above is in place
        // before the view can be displayed.
        renderNativeView();
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1686135857438L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
