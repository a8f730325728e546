/*
 * Loads and shows a Sigmob rewarded video ad as one ad source inside the polestar loader
 * framework. load() creates a listener that turns SDK events into calls on adListener, then builds
 * a request from positionId, the reward callback user id and the reward extra data parsed from
 * JSON, and starts loading with or without a bidding token. A load error passes control to
 * loadNext() and records loadFailStat, while a play error records showFailStat and reports
 * onAdShowFailed. The ad and listener fields are set by load() and read by doShow() and destroy(),
 * so load() must run before doShow() can display anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdWorker4 extends SigmobBiddingLoader {

    /**
     * Created in load(); null before the first load and again after destroy(), which is why
     * doShow() and destroy() check it.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Built fresh on every load() and attached again in doShow(), so the ad shown always reports
     * through this worker's callbacks.
     */
    private WindRewardVideoAdListener rewardVideoAdListener;

    public RewardVideoAdWorker4(Context ctx, AdSource loader, PositionConfigBean.PositionConfigItem adPosItem, IAdListener requestListener, AdWorkerParams adWorkParams, String unitid) {
        super(ctx, loader, adPosItem, requestListener, adWorkParams, unitid);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1686135857702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void load() {
        long startTime = System.currentTimeMillis();
        // Each callback checks adListener for null before forwarding, so the ad still loads and
        // plays when no listener was given.
        rewardVideoAdListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {//广告加载成功
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {//广告预加载成功
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {////广告预加载失败
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {////视频开始播放
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {////视频播放结束
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!= null){
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {////广告被点击
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {////视频广告被关闭
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                long startTime = System.currentTimeMillis();
                boolean rewarded = windRewardInfo != null && windRewardInfo.isReward();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewarded);
                if (adListener != null && rewarded) {
                    adListener.onStimulateSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadError(final WindAdError windAdError, final String placementId) {//广告加载失败
                long startTime = System.currentTimeMillis();
                String loadError = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(windAdError != null){
                    loadError = windAdError.getErrorCode()+ StringDecoder.decode(new byte[]{}, new byte[]{})+windAdError.toString();
                }
                LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + loadError);
                loadNext();
                loadFailStat( loadError);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayError(final WindAdError error, final String placementId) {//视频播放失败
                long startTime = System.currentTimeMillis();
                String laodError = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(error != null){
                    laodError = error.getErrorCode()+ StringDecoder.decode(new byte[]{}, new byte[]{})+error.toString();
                }
                LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + laodError);
                showFailStat(laodError);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1686135857702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The reward extra data is a JSON string that is parsed into a map of options sent with
        // the request.
        String rewardExtraData = makeRewardCallbackExtraData();
        Map options = JSON.parseObject(rewardExtraData,
                new TypeReference<HashMap<String, Object>>(){});
        // positionId and the callback user id come from the base loader; the user id lets the
        // reward callback name the user.
        WindRewardAdRequest request = new WindRewardAdRequest(positionId,makeRewardCallbackUserid(),options);
        rewardVideoAd = new WindRewardVideoAd(request);
        // The listener is attached before loadAd() so that no load callback is missed.
        rewardVideoAd.setWindRewardVideoAdListener(rewardVideoAdListener);
        // The token path needs both bidding mode and a non-empty token; bidding mode with an empty
        // token falls back to a plain loadAd().
        if(isBiddingMode() && !TextUtils.isEmpty(biddingToken)){
            rewardVideoAd.loadAd(biddingToken);
        }else{
            rewardVideoAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1686135857702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader winner){
        long startTime = System.currentTimeMillis();
        super.biddingECPMWin(winner);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1686135857702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner){
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1686135857702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        // Marks this source as video so the framework treats it as a video ad.
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1686135857702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        try{
            // If the ad was never loaded, was destroyed or is not ready yet, nothing is shown and
            // no failure is reported.
            if(rewardVideoAd != null && rewardVideoAd.isReady()) {
                // The listener is attached again before showing so that play, click, reward and
                // close events come back to this worker.
                rewardVideoAd.setWindRewardVideoAdListener(rewardVideoAdListener);
                HashMap<String,String> options = new HashMap<>();
                // Shown with an empty option map.
                rewardVideoAd.show(options);
            }
        }catch (Exception e){
            // An exception from the SDK is recorded only through showFailStat with its message;
            // adListener gets no onAdShowFailed on this path.
            showFailStat(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1686135857702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base loader is torn down first, then the SDK ad is destroyed and the field is
        // cleared so that a later doShow() does nothing.
        super.destroy();
        if(rewardVideoAd != null){
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1686135857702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
