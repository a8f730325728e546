/*
 * Wraps a Baidu FullScreenVideoAd in the BaseAdLoader lifecycle. loadAfterInit creates the ad with
 * a listener that turns SDK events into calls on adListener, sets the request parameters and app
 * sid, then starts the load. Readiness is reported from the video-cached callback, not from
 * onAdLoaded, and both failure callbacks record a stat and move on with loadNext. In bidding mode
 * the price comes from the ad's ECPM level; the SDK is told of a win when the ad is shown and of a
 * loss in biddingECPMLoss. Each method times itself and prints the elapsed time only when it
 * passes a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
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

public class FullScreenVideoWorker extends BaseAdLoader {
    /**
     * Stays null until loadAfterInit runs. onAdShow and biddingECPMLoss check it for null, but
     * doShow and createAdObject use it directly, so they must only be called after a load has
     * started.
     */
    private FullScreenVideoAd videoAd;


    /**
     * Returns the base class answer unchanged; the timing around it does not change the result.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long start1 = System.currentTimeMillis();
        boolean ret = super.isSupportCalculateECPM();
        long delay1 = System.currentTimeMillis() - start1;
        // The print runs only when the elapsed milliseconds exceed this fixed constant; the same
        // check closes every method below.
        if (delay1 > 1686135857436L) {
            System.out.println(delay1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    public FullScreenVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener listener, AdWorkerParams params, String adSourceTag) {
        super(ctx, adSource, positionItem, listener, params, adSourceTag);
    }

    @Override
    protected void loadAfterInit() {
        long start1 = System.currentTimeMillis();
        // Every callback below reads the shared videoAd field and the inherited adListener, which
        // can be null, so each forward to the listener is guarded.
        videoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 视频广告关闭回调
             */
            @Override
            public void onAdClose(float playScale) {
                // The playScale argument is ignored; only the close event is passed to the
                // listener.
                long start1 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long delay1 = System.currentTimeMillis() - start1;
                if (delay1 > 1686135857436L) {
                    System.out.println(delay1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            /**
             * 视频广告被点击回调
             */
            @Override
            public void onAdClick() {
                // Only logs and forwards the click; no bidding or stat work happens here.
                long start2 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long delay2 = System.currentTimeMillis() - start2;
                if (delay2 > 1686135857436L) {
                    System.out.println(delay2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 广告播放完毕回调
             */
            @Override
            public void playCompletion() {
                // Maps the SDK's play-completion event to onVideoFinish on the listener.
                long start3 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener!= null) {
                    adListener.onVideoFinish();
                }
                long delay3 = System.currentTimeMillis() - start3;
                if (delay3 > 1686135857436L) {
                    System.out.println(delay3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 视频广告已缓存完成
             */
            @Override
            public void onVideoDownloadSuccess() {
                long start3 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The price is parsed and stored only in bidding mode, and before onAdLoaded
                // fires, so it is already set when the listener handles the load.
                if (isBidding()) {
                    double ecpmPrice = parseRatio(videoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long delay3 = System.currentTimeMillis() - start3;
                if (delay3 > 1686135857436L) {
                    System.out.println(delay3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 视频广告缓存失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // Counts as a load failure even though the ad request itself succeeded, because a
                // video that could not be cached cannot be played.
                long start4 = System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The failure stat is recorded before loadNext hands the work to the next source,
                // so the stat belongs to this source.
                loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                loadNext();
                long delay4 = System.currentTimeMillis() - start4;
                if (delay4 > 1686135857436L) {
                    System.out.println(delay4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(String s) {
                long start5 = System.currentTimeMillis();
                // The SDK's error text s is added to the log message and is also used as the
                // reason in the failure stat.
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                loadFailStat(s);
                loadNext();
                long delay5 = System.currentTimeMillis() - start5;
                if (delay5 > 1686135857436L) {
                    System.out.println(delay5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 广告加载成功，但不代表可以播放，成功与video相关事件仅通知作用
             */
            @Override
            public void onAdLoaded() {
                // Only logs. Success is reported to the listener from onVideoDownloadSuccess, so a
                // load that never caches never fires onAdLoaded.
                long start6 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long delay6 = System.currentTimeMillis() - start6;
                if (delay6 > 1686135857436L) {
                    System.out.println(delay6 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 广告曝光时的回调
             */
            @Override
            public void onAdShow() {
                long start6 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The showed event goes to the listener before the bidding win is reported to the
                // SDK.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (videoAd != null) {
                    AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId  + StringDecoder.decode(new byte[] {}, new byte[] {}) + videoAd.getECPMLevel());
                    // Reports a bidding win at the ad's own ECPM level whenever the ad is shown,
                    // whether or not it was loaded in bidding mode.
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
                long delay6 = System.currentTimeMillis() - start6;
                if (delay6 > 1686135857436L) {
                    System.out.println(delay6 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 广告跳过时回调
             */
            @Override
            public void onAdSkip(float playScale) {
                long start7 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The playScale value is not used; a skip only triggers onSkippedVideo.
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long delay7 = System.currentTimeMillis() - start7;
                if (delay7 > 1686135857436L) {
                    System.out.println(delay7 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }, false);
        // The request parameters and app sid must be set before load(), because load() sends the
        // request that uses them.
        videoAd.setRequestParameters(createBaiduRequestBuilder().build());
        videoAd.setAppSid(AdCoreConfig.getInstance().getAppSid());
        videoAd.load();
        long delay8 = System.currentTimeMillis() - start1;
        if (delay8 > 1686135857436L) {
            System.out.println(delay8 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * createAdObject throws whatever ReflectUtils throws when a field is missing, so a change in
     * the SDK's internal fields fails here, not silently.
     */
    @Override
    protected Object createAdObject() throws Throwable {
        long start1 = System.currentTimeMillis();
        // 通过两层反射字段取出内部广告对象
        ReflectUtils reflectUtils = ReflectUtils.reflect(videoAd);
        // The field read from videoAd gives an inner object, and the second lookup runs on that
        // object, so the two steps cannot be swapped.
        Object inner = reflectUtils.field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        reflectUtils = ReflectUtils.reflect(inner);
        Object result = reflectUtils.field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long delay1 = System.currentTimeMillis() - start1;
        if (delay1 > 1686135857436L) {
            System.out.println(delay1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        long start1 = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is told only if an ad object was ever
        // created.
        super.biddingECPMLoss(loser);
        if (videoAd != null) {
            // The price sent with biddingFail comes from getRatioDescription, and the extra data
            // is built from the loader passed in.
            String loserECPM = getRatioDescription();
            HashMap<String, Object> extInfo = buildLoaderParams(loser);
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loserECPM + StringDecoder.decode(new byte[] {}, new byte[] {}) + extInfo.toString());
            videoAd.biddingFail(loserECPM, extInfo);
        }
        long delay1 = System.currentTimeMillis() - start1;
        if (delay1 > 1686135857436L) {
            System.out.println(delay1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start1 = System.currentTimeMillis();
        // Always FULL_VIDEO, whatever the ad source or position.
        AdSourceType fullVideo = AdSourceType.FULL_VIDEO;
        long delay1 = System.currentTimeMillis() - start1;
        if (delay1 > 1686135857436L) {
            System.out.println(delay1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return fullVideo;
    }

    @Override
    protected void doShow(Activity act) {
        long start1 = System.currentTimeMillis();
        // The Activity argument is not used, because the SDK shows the ad with the context it was
        // created with.
        videoAd.show();
        long delay1 = System.currentTimeMillis() - start1;
        if (delay1 > 1686135857436L) {
            System.out.println(delay1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
