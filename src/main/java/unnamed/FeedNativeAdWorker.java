/*
 * Loads a Baidu feed (native) ad for one ad position and hands it to the shared loader pipeline.
 * loadAfterInit starts an asynchronous request whose listener either stores the first returned
 * NativeResponse, wraps it as nativeAdData and signals onAdLoaded, or records a failure and moves
 * on through loadNext. In bidding mode the response's ECPM level is stored as this source's price
 * when the ad loads. Later the stored response is used to report a bidding loss in biddingECPMLoss
 * or a win when the ad is first shown from doShow.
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

/*
信息流广告加载器
 */

public class FeedNativeAdWorker extends BaseAdLoader {

    /**
     * Created once per worker and reused by every load call, so all requests go to the same
     * position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load succeeds, which is why each later reader checks it; a failed load leaves
     * any earlier value in place.
     */
    private NativeResponse nativeResponse;

    public FeedNativeAdWorker(Context context, AdSource config, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String posId) {
        super(context, config, mPositionConfigItem, adListener, params, posId);
        // positionId is the inherited field, not the posId parameter, read after the super
        // constructor has run.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long mills = System.currentTimeMillis();
        boolean d = super.isSupportCalculateECPM();
        long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return d;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long mills = System.currentTimeMillis();
        AdSourceType d = AdSourceType.FEED;
        long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return d;
    }

    @Override
    protected void loadAfterInit() {
        long mills = System.currentTimeMillis();
        // The app sid from the global AdCoreConfig is applied to the manager before loadFeedAd is
        // called.
        RequestParameters requestParameters = createBaiduRequestBuilder().build();
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // Results arrive asynchronously; each outcome ends either in onAdLoaded or in loadFailStat
        // followed by loadNext, so the pipeline always continues.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long mills = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure and returns before nativeResponse is
                // touched.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return;
                }

                // Only the first response is kept; any further entries are ignored.
                nativeResponse = list.get(0);
                // The price is derived from the ECPM level through parseRatio and stored only in
                // bidding mode; otherwise the current price is left unchanged.
                if (isBidding()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // nativeAdData is assigned before onAdLoaded fires, so a listener reacting to the
                // load already finds the wrapped ad.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return;
            }

            @Override
            public void onNativeFail(int i, String s) {
                long mills = System.currentTimeMillis();
                // The message is the numeric code, a separator and the SDK text, and it is both
                // logged and passed to loadFailStat.
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return;
            }

            @Override
            public void onNoAd(int i, String s) {
                long mills = System.currentTimeMillis();
                // Handled exactly like onNativeFail: log, record the failure, then try the next
                // loader.
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return;
            }

            // Video download results are only logged and do not change the load outcome or notify
            // the listener.
            @Override
            public void onVideoDownloadSuccess() {
                long mills = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return;
            }

            @Override
            public void onVideoDownloadFailed() {
                long mills = System.currentTimeMillis();
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return;
            }

            @Override
            public void onLpClosed() {
                long mills = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing the landing page is forwarded to the listener as an ad close.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return;
            }
        });
        long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void biddingECPMLoss(AdLoader failLoader) {
        long mills = System.currentTimeMillis();
        // Base handling always runs; the SDK is told of the loss only if a response exists, since
        // a loader that never loaded has nothing to report.
        super.biddingECPMLoss(failLoader);
        if (nativeResponse != null) {
            // The loss report carries the ratio description as the price and the parameters built
            // from the winning loader.
            String ecpm = getRatioDescription();
            HashMap extInfoMap = buildLoaderParams(failLoader);
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + extInfoMap.toString());
            nativeResponse.biddingFail(ecpm, extInfoMap);
        }
        long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long mills = System.currentTimeMillis();
        // Reads a named field out of the stored response by reflection; any failure, including a
        // null response, propagates because the method declares Throwable.
        ReflectUtils field = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object object = field.get();
        long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return object;
    }

    @Override
    protected void doShow(Activity activity) {
        long mills = System.currentTimeMillis();
        // The show listener is replaced only when ad data exists, while the style and render steps
        // below run in both cases.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long mills = System.currentTimeMillis();
                    // The base show handling runs first, then the win report for a bidding load.
                    super.onAdShowed();
                    //竞价成功，上报竞胜
                    if (FeedNativeAdWorker.this.isBidding() && nativeResponse != null) {
                        // The win is reported with the response's raw ECPM level string, not the
                        // parsed value stored as the price at load time.
                        LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedNativeAdWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        }
        // The style value is set before renderNativeView is called.
        adStyle = 2;
        renderNativeView();
        long time = System.currentTimeMillis() - mills;
{if(time>1686135857435L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
