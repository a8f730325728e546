/*
 * Loads a Baidu native feed ad for one ad position through BaiduNativeManager and offers it as an
 * interaction-type ad source. The constructor builds the manager for positionId. loadAfterInit
 * sets the app SID from AdCoreConfig and requests feed ads; its listener keeps the first
 * NativeResponse, wraps it in a BaiduNativeAd stored in nativeAdData, and tells adListener the ad
 * loaded. Each failure callback records the message with loadFailStat and then calls loadNext. For
 * bidding, the response's ECPM level sets the price at load, is reported as a win once the ad is
 * shown, and biddingECPMLoss reports a loss. doShow, createAdObject and the loss report all depend
 * on state left by a successful load.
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
 * State passes from the load callback to the later show, bid and reflection calls; nativeResponse
 * stays null until onNativeLoad receives a non-empty list.
 */
public class BaiduFeedAdWorker2 extends BaseAdLoader {
    /**
     * Created once per worker for positionId and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest successful load; while it is null, biddingECPMLoss
     * sends no report and createAdObject has nothing to read from.
     */
    private NativeResponse nativeResponse;
    @Override
    public boolean isSupportCalculateECPM() {
        long time_before=System.currentTimeMillis();
        boolean result=super.isSupportCalculateECPM();
        long time_diff=System.currentTimeMillis()-time_before;
        if (time_diff>1686135857437L){
            System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BaiduFeedAdWorker2(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String sspStrategyTrackId) {
        super(context, sourceConfig, position, adListener, params,sspStrategyTrackId);
        // positionId is read only after super returns, so it comes from the base class's setup of
        // the position config.
        nativeManager = new BaiduNativeManager(context,positionId);
    }

    @Override
    protected void loadAfterInit() {
        long time_before=System.currentTimeMillis();
        // Request parameters come from the base class's createBaiduRequestBuilder, and the app SID
        // is set on the manager before loadFeedAd is called.
        RequestParameters requestParameters = createBaiduRequestBuilder().build();
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long time_before=System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: it is recorded, and the chain
                // moves on to the next source without notifying adListener.
                if(nativeResponses == null || nativeResponses.size()==0){
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long time_diff=System.currentTimeMillis()-time_before;
                    if (time_diff>1686135857437L){
                        System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further entries are dropped.
                nativeResponse = nativeResponses.get(0);
                // In bidding mode the SDK's ECPM level string is converted by parseRatio and
                // stored as this source's price before adListener hears of the load.
                if (isBidding()) {
                    double ratio = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ratio);
                }

                // nativeAdData is assigned before onAdLoaded fires, so a doShow reached from that
                // callback finds the new ad instead of null.
                nativeAdData = new BaiduNativeAd(context,nativeResponse,adListener);

                if (null != adListener){
                    adListener.onAdLoaded();
                }
                long time_diff=System.currentTimeMillis()-time_before;
                if (time_diff>1686135857437L){
                    System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求失败的回调函数
             */
            @Override
            public void onNativeFail(int errorCode, String msg) {
                long time_before=System.currentTimeMillis();
                // The message is rebuilt as the error code, a fixed piece of text, then the SDK
                // message, so the logged and recorded text carries the code.
                msg = errorCode +StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // As with an empty list, the failure is recorded and loadNext hands over to the
                // next source.
                loadFailStat(msg);
                loadNext();

                long time_diff=System.currentTimeMillis()-time_before;
                if (time_diff>1686135857437L){
                    System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求失败的回调函数
             */
            @Override
            public void onNoAd(int errorCode, String msg) {
                long time_before=System.currentTimeMillis();
                // Follows the same path as onNativeFail: the code is prefixed to the message,
                // which is logged, recorded and followed by loadNext.
                msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long time_diff=System.currentTimeMillis()-time_before;
                if (time_diff>1686135857437L){
                    System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载的监控回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged; they change no load state.
                long time_before=System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));

                long time_diff=System.currentTimeMillis()-time_before;
                if (time_diff>1686135857437L){
                    System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            /**
             * 视频下载的监控回调
             */
            @Override
            public void onVideoDownloadFailed() {
                long time_before=System.currentTimeMillis();
                LogUtil.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));

                long time_diff=System.currentTimeMillis()-time_before;
                if (time_diff>1686135857437L){
                    System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * LP页关闭的回调
             */
            @Override
            public void onLpClosed() {
                // Closing the landing page triggers no action here.
                long time_before=System.currentTimeMillis();

                long time_diff=System.currentTimeMillis()-time_before;
                if (time_diff>1686135857437L){
                    System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time_diff=System.currentTimeMillis()-time_before;
        if (time_diff>1686135857437L){
            System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // Reads the SDK's internal ad object from the response by reflection
    @Override
    protected Object createAdObject() throws Throwable {
        long time_before=System.currentTimeMillis();
        // Reads a field of the NativeResponse by name through ReflectUtils; if the reflection
        // fails, the exception leaves this method through its throws clause.
        Object adapter=ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long time_diff=System.currentTimeMillis()-time_before;
        if (time_diff>1686135857437L){
            System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long time_before=System.currentTimeMillis();
        // The base class handles its part of the loss first; the SDK loss report is sent only when
        // a response was loaded.
        super.biddingECPMLoss(loader);
        if(nativeResponse != null) {
            // The loss price is the base class's ratio description, and the extra parameters come
            // from buildLoaderParams for the winning loader; both go to biddingFail.
            String lossPrice = getRatioDescription();
            HashMap params = buildLoaderParams(loader);

            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId+ StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());

            nativeResponse.biddingFail(lossPrice, params);
        }
        long time_diff=System.currentTimeMillis()-time_before;
        if (time_diff>1686135857437L){
            System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time_before=System.currentTimeMillis();
        // The show listener is installed only when a load produced nativeAdData, while
        // renderNativeInteraction runs either way.
        if(nativeAdData != null){
            nativeAdData.setAdListener(new AdShowListener(adListener,null) {

                @Override
                public void onAdShowed() {
                    long time_before=System.currentTimeMillis();
                    // super.onAdShowed runs first, so the normal show reporting happens before the
                    // bid result is sent.
                    super.onAdShowed();
                    // A win is reported to Baidu only when the ad is actually shown, using the
                    // same ECPM level that set the price at load time.
                    if (BaiduFeedAdWorker2.this.isBidding() && nativeResponse != null) {
                        LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker2.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +positionId+StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long time_diff=System.currentTimeMillis()-time_before;
                    if (time_diff>1686135857437L){
                        System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long time_diff=System.currentTimeMillis()-time_before;
        if (time_diff>1686135857437L){
            System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long time_before=System.currentTimeMillis();
        // Always INTERACTION, so this feed ad is treated as an interaction-type source.
        AdSourceType result=AdSourceType.INTERACTION;
        long time_diff=System.currentTimeMillis()-time_before;
        if (time_diff>1686135857437L){
            System.out.println(time_diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
