/*
 * Loads one rewarded video ad through the KsAdSDK and later shows it in an activity, passing the
 * SDK's playback and reward events on to adListener. The load callback stores the ad in
 * rewardVideoAd. doShow and getAdvertisersInformation both read that field, so they depend on a
 * successful load happening first. Around each show, AdActionControl monitors the monitorKey.
 * Monitoring starts just before showRewardVideoAd and stops on play start or play error, and the
 * result goes into mStatisticsAdBean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.manager.AdActionControl;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.AdExtraReward;
import com.polestar.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Load failures go to loadNext and loadFailStat. Show failures go to showFailStat and
 * notifyShowFailed.
 */
public class RewardVideoAdWorker3 extends KsAdLoader {
    /**
     * Stays null until a load returns a non-null first ad; while it is null, doShow does nothing.
     */
    private KsRewardVideoAd rewardVideoAd;
    private String monitorKey;
    private ArrayList<String> monitorKeys;

    public RewardVideoAdWorker3(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigBean, IAdListener adWorkerlistener, AdWorkerParams adWorkerParams, String from) {
        super(context, sourceConfig, positionConfigBean, adWorkerlistener, adWorkerParams, from);
        // Adds the position type and this instance's hashCode to the decoded prefix, so workers
        // for the same position type normally use different monitor keys.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getAdPositionType() + hashCode();
        monitorKeys = new ArrayList<>();
        // Holds one entry and is passed to startMonitor together with monitorKey.
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void getBidToken() {
        KsScene scene = createSceneBuilder().build();
        // The SDK answers asynchronously through this listener, with either onError or
        // onRewardVideoAdLoad.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Moves on to the next source first, then records the error code and message as
                // the failure reason.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept. A null list, an empty list or a null first element
                // takes the same fallback path as an error.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // Request extras come from the ad's media info and are applied before
                    // listeners hear that the ad is loaded.
                    applyRequestExtras(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void loadInBackground() {
        runIfSdkLoaded(this::getBidToken);
    }


    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // If the ad is missing, no longer enabled, or the activity is null, this returns with no
        // callback and no show-failure report.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity != null) {
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Stores whether the click counts as a repeat before the click is
                            // forwarded.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            // Closing the page always reports reward finish and then close, in
                            // that order, whether or not onRewardVerify ran.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        // Stops the monitor started before the show so it does not stay active
                        // after a failed play, then records the failure and notifies.
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                        showFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                        // The first SDK code becomes the error code, and the second is appended to
                        // the message.
                        notifyShowFailed(i, StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long l) {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Whether stopping the monitor succeeded is saved as isShowWithView,
                        // pairing with the startMonitor call made just before the show.
                        boolean isMonitorSuccess = AdActionControl.getInstance().stopMonitor(monitorKey);
                        mStatisticsAdBean.setIsShowWithView(isMonitorSuccess);

                        // Records this placement's request id under a decoded resource key, and
                        // the result is kept as isSameResource.
                        boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                        mStatisticsAdBean.setIsSameResource(isSameResource);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {

                    }

                    @Override
                    public void onExtraRewardVerify(int rewardType) {
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                        // Only reward type 1 produces an extra-reward event, and only for
                        // IAdListener2 listeners. Every other type is just logged as a warning.
                        if (rewardType == 1) {
                            if (adListener != null && adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onAdExtraReward(new AdExtraReward());
                            }
                        } else {
                            AdLogger.logWarn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Plays in portrait, because landscape is switched off.
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // 0 keeps the SDK default, 1 plays the video muted
                if (mutedConfig != 0) {
                    // mutedConfig 1 gives setVideoSoundEnable(false); any other nonzero value, for
                    // example 2, turns sound on.
                    videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
                }
                // Monitoring starts right before the show so that onVideoPlayStart or
                // onVideoPlayError can stop it.
                AdActionControl.getInstance().startMonitor(monitorKey, monitorKeys);
                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
        }
    }
    /**
     * IAdListener2 listeners get the code and message in an ErrorInfo. Plain listeners get only
     * the no-argument callback, and nothing happens when adListener is null.
     */
    protected void notifyShowFailed(int code, String msg){
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // the ad's AdInfo is only reachable through a private field of the SDK object
        Class<?> proxyClass = this.rewardVideoAd.getClass();
        // getDeclaredField searches only the ad's runtime class, not its superclasses. If the
        // field is missing, NoSuchFieldException is thrown through the declared Throwable.
        Field adInfoListField = proxyClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoListField.setAccessible(true);
        // A null rewardVideoAd fails earlier at getClass, and a field value that is not an AdInfo
        // throws ClassCastException here.
        return (AdInfo) adInfoListField.get(this.rewardVideoAd);
    }
}
