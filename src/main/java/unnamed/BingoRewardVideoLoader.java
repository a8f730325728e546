/*
 * Loads a rewarded video and forwards the SDK's lifecycle callbacks (impression, completion,
 * reward, close) to the IAdListener. Show works only after onAdLoaded has stored the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.reward.RewardAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * 美数（Bingomobi）激励视频
 */
public class BingoRewardVideoLoader extends AdLoader {
    /**
     * Null until loading succeeds. Its value tells onAdError whether a load or a show failed.
     */
    private RewardVideoAd rewardVideoAd;

    public BingoRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, listener, params, adId);
    }

    @Override
    protected void loadAd() {
        new RewardVideoLoader(context, positionId, new RewardAdListener() {
            @Override
            public void onAdLoaded(RewardVideoAd ad) {
                rewardVideoAd = ad;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(String message) {
                // An error before any ad arrived counts as a load failure and falls through to the
                // next source. An error after loading is reported as a show failure to the
                // listener instead.
                if (rewardVideoAd == null) {
                    loadFailStat(message);
                    loadNext();
                } else {
                    showFailStat(message);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoCompleted() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onReward() {
                // Sent through an overridable method so that subclasses can drop or change the
                // reward callback.
                onRewarded();
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }).loadAd();
    }

    /** The video earned its reward. */
    protected void onRewarded() {
        if (adListener != null) {
            adListener.onStimulateSuccess();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Calling show before loading finishes does nothing, and no failure callback is sent.
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd(activity);
        }
    }
}
