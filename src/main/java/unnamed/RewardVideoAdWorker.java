/*
 * Wraps the Baidu reward-video SDK object as one loader in the ad framework's waterfall and
 * bidding flow. loadAfterInit builds the SDK ad, configures it and starts an asynchronous load.
 * Its listener turns SDK callbacks into IAdListener events: on either failure callback it records
 * a failure stat and calls loadNext to move to the next source. On video download success it sets
 * the bid price (when bidding) and then reports the ad as loaded. The rewardVideoAd field is the
 * state shared by every method, so loadAfterInit must run before doShow or createAdObject, which
 * use it without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度RewardVideo广告加载器
 */
public class RewardVideoAdWorker extends BaseAdLoader {

    /**
     * Holds the SDK ad created in loadAfterInit and stays null before that; onAdShow and
     * biddingECPMLoss check for null, while doShow and createAdObject assume it is set.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Adds no state of its own; every argument is stored by the base loader, which supplies
     * context, positionId, adListener and the other fields used below.
     */
    public RewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Returns the base class answer unchanged; the timing around it does not affect the
        // result.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long currentTimeMillis1 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis1 > 1686135857441L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The field is assigned only after this constructor returns, so callbacks test
        // rewardVideoAd for null where they use it. The last constructor argument is passed to the
        // SDK as false.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so each callback forwards its event only when a listener
                // is present.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    // On display, the win is reported back to the SDK using the ad's own eCPM
                    // level as the winning price.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // A load failure is recorded with the SDK message first; loadNext then hands the
                // request to the next source in the chain.
                loadFailStat(s);
                loadNext();
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In bidding mode the SDK's eCPM level string is turned into a number by
                // parseRatio and stored as this source's price. This happens before onAdLoaded so
                // the price is already set when listeners react to the load.
                if (isBidding()) {
                    double priceBySplitBasePrice = parseRatio(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(priceBySplitBasePrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video download is handled exactly like onAdFailed: it records a stat
                // and falls through to the next source.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // The SDK load callback only logs. The framework's loaded event is raised from
                // onVideoDownloadSuccess, so the ad counts as ready only after its video has
                // downloaded.
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A skip is forwarded as onSkippedVideo; the float the SDK passes is not used
                    // here or in onAdClose.
                    adListener.onSkippedVideo();
                }
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (adListener != null) {
                    // onRewardFinish fires for every verdict, before the success or failure event
                    // that follows it.
                    adListener.onRewardFinish();
                    if (rewardVerify) {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A verified reward leads to onStimulateSuccess.
                        adListener.onStimulateSuccess();
                    } else {
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long currentTimeMillis1 = System.currentTimeMillis() - startTime;
                if (currentTimeMillis1 > 1686135857441L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // The Baidu app id comes from the global AdCoreConfig singleton, so it is shared by every
        // Baidu loader.
        rewardVideoAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);// 设置应用下载的二次确认弹窗
        // The user id built by the base class identifies the user in the SDK's reward callback.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());

        // 设置百青藤激励视频的动态激励功能
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));

        // 设置百青藤激励视频requestParamters参数
        RequestParameters parameters = createBaiduRequestBuilder().build();
        // Request parameters come from the base class builder, so all Baidu loaders send the same
        // request settings.
        rewardVideoAd.setRequestParameters(parameters);

        // load only starts the request; its outcome arrives later through the listener callbacks
        // above.
        rewardVideoAd.load();

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1686135857441L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winnerAdLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles its own loss bookkeeping first; the SDK is then told about the
        // loss only if an ad object exists.
        super.biddingECPMLoss(winnerAdLoader);

        if (rewardVideoAd != null) {  // 在竞价失败时调用，上报竞败
            String ratioDescription = getRatioDescription();
            // The loss details sent to the SDK are built from the winning loader, together with
            // this loader's ratio description.
            HashMap loserInfo = buildLoaderParams(winnerAdLoader);
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + loserInfo.toString());
            rewardVideoAd.biddingFail(ratioDescription, loserInfo);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1686135857441L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reaches a private object inside the SDK ad through two nested reflective field reads;
        // the field names are supplied as decoded strings.
        Object reflect = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // If the SDK's internal layout lacks either field, ReflectUtils throws, and createAdObject
        // declares Throwable to pass that failure to the caller.
        Object reflect1 = ReflectUtils.reflect(reflect).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis1 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis1 > 1686135857441L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflect1;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports REWARD_VIDEO, so the framework treats this loader as a reward-video
        // source.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis1 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis1 > 1686135857441L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis1 > 1686135857441L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, which marks this source as video content for the base loader.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is ignored; the SDK shows the ad using the context given when it
        // was constructed.
        rewardVideoAd.show();
        long currentTimeMillis1 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis1 > 1686135857441L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
