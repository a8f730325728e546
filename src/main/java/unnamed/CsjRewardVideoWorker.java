/*
 * Loads a rewarded video ad through the TTAd SDK, supplies a bidding token, plays the ad and
 * passes the SDK's playback callbacks on to the app's IAdListener. loadAd requests the ad with the
 * slot from buildAdSlot. When the ad arrives, it is stored in rewardVideoAd and an interaction
 * listener is built in rewardInteractionListener. doShow later attaches that listener, starts an
 * action monitor under monitorKey, and plays the ad on the given Activity. doShow and getRawAdJson
 * do nothing useful, or fail, until a load has succeeded. Load failures go to loadNext and
 * loadFailStat; playback failures go to showFailStat and notifyShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.controller.VideoTipsController;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.manager.AdActionControl;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Rewarded-video worker for one ad position; the base BiddingAdLoader drives when loading, bidding
 * and showing happen.
 */
public class CsjRewardVideoWorker extends BiddingAdLoader {
    /**
     * Set only in onRewardVideoAdLoad and null until then; doShow checks it, but getRawAdJson does
     * not.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Key shared by startMonitor in doShow and stopMonitor in onAdShow and onVideoError, so all
     * three must use this same value.
     */
    private String monitorKey;
    /**
     * Tags passed to startMonitor; filled once in the constructor with a single entry.
     */
    private ArrayList<String> monitorTags;
    /**
     * Built with the loaded ad and attached again in doShow before each show.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Returns the ad's raw JSON as read by getRawAdJson, so it carries the same precondition: an
     * ad must have loaded first.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long getAdvertisersInformation = System.currentTimeMillis();

        JSONObject rawObj = getRawAdJson();

        // elapsed-time check; the threshold is never reached in practice
        long getAdvertisersInformation2 = System.currentTimeMillis() - getAdvertisersInformation;
        if (getAdvertisersInformation2 > 1686135858565L) {
            System.out.println(getAdvertisersInformation2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawObj;
    }



    /**
     * Passes every argument to the base class unchanged, then derives the per-instance monitoring
     * key and tags.
     */
    public CsjRewardVideoWorker(Context context, AdSource ylhRequest, PositionConfigBean.PositionConfigItem positonItem, IAdListener adListener, AdWorkerParams params, String ua) {
        super(context, ylhRequest, positonItem, adListener, params, ua);
        // The key joins a decoded prefix, the position's ad type and this object's hashCode, so
        // two workers for the same type get different keys unless their hash codes match.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positonItem.getAdPositionType() + hashCode();
        monitorTags = new ArrayList<>();
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Asks the SDK's ad manager for a bidding token built from the same slot that loadAd later
     * uses, so the bid and the load describe the same request.
     */
    @Override
    protected String getBiddingToken() {

        long getBiddingToken2 = System.currentTimeMillis();

        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);

        long getBiddingToken22 = System.currentTimeMillis() - getBiddingToken2;
        if (getBiddingToken22 > 1686135858565L) {
            System.out.println(getBiddingToken22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Starts an asynchronous load; the result only arrives through the listener callbacks below,
     * and loadAd itself returns at once.
     */
    @Override
    protected void loadAd() {
        long loadAd = System.currentTimeMillis();

        createAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long onError = System.currentTimeMillis();
                LogUtil.logError(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Hands over to the next source before recording the failure, so the statistics
                // call cannot hold up the fallback; the recorded reason is the error code and
                // message joined.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                long onError2 = System.currentTimeMillis() - onError;
                if (onError2 > 1686135858564L) {
                    System.out.println(onError2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，play可以立即播放
            @Override
            public void onRewardVideoCached() {
                // Caching of the video file needs no action here, because the load was already
                // reported to the listener in onRewardVideoAdLoad.
                long onRewardVideoCached = System.currentTimeMillis();

                long onRewardVideoCached2 = System.currentTimeMillis() - onRewardVideoCached;
                if (onRewardVideoCached2 > 1686135858564L) {
                    System.out.println(onRewardVideoCached2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long onRewardVideoCached = System.currentTimeMillis();

                long onRewardVideoCached2 = System.currentTimeMillis() - onRewardVideoCached;
                if (onRewardVideoCached2 > 1686135858564L) {
                    System.out.println(onRewardVideoCached2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //视频广告素材加载到，如title,视频url等， 不包括视频文件
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Material such as the title and video URL is ready here, but the video file
                // itself may not be; onAdLoaded is still reported from this callback.
                long onRewardVideoAdLoad = System.currentTimeMillis();

                LogUtil.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                rewardVideoAd = ad;
                // Copies request ids from the ad's media extra info into this worker's statistics;
                // onAdShow later reads the request id through mStatisticsAdBean.getCsjRequestId.
                applyRequestIds(rewardVideoAd.getMediaExtraInfo());
                // Download events for the ad go to a listener bound to this worker.
                rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjRewardVideoWorker.this));
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long onAdShow = System.currentTimeMillis();

                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // stopMonitor ends the monitor that doShow started under monitorKey, and
                        // its boolean result is recorded as whether the show happened with a view.
                        boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                        mStatisticsAdBean.setIsShowWithView(isShowWithView);
                        // Saves the request id under a fixed name; the returned flag records
                        // whether this resource matches one seen before.
                        boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getCsjRequestId());
                        mStatisticsAdBean.setIsSameResource(isSameResource);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the tips text from params while the video plays, or an empty
                        // string when params is null; onVideoComplete and onVideoError hide it
                        // again.
                        VideoTipsController.getInstance(CsjRewardVideoWorker.this.application).showTips(CsjRewardVideoWorker.this.params != null ? CsjRewardVideoWorker.this.params.getVideoTips() : "");

                        long onAdShow2 = System.currentTimeMillis() - onAdShow;
                        if (onAdShow2 > 1686135858564L) {
                            System.out.println(onAdShow2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long onAdVideoBarClick = System.currentTimeMillis();

                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The click-same flag is refreshed just before onAdClicked, so it is
                            // only recorded when a listener exists.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }

                        long onAdVideoBarClick2 = System.currentTimeMillis() - onAdVideoBarClick;
                        if (onAdVideoBarClick2 > 1686135858564L) {
                            System.out.println(onAdVideoBarClick2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long onAdClose = System.currentTimeMillis();

                        LogUtil.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // onRewardFinish is sent before onAdClosed, and the click-same flag is
                            // refreshed between them, so statistics are current when the close is
                            // reported.
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }

                        long onAdClose2 = System.currentTimeMillis() - onAdClose;
                        if (onAdClose2 > 1686135858564L) {
                            System.out.println(onAdClose2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoError() {
                        long onVideoError = System.currentTimeMillis();

                        // Stops the monitor here as well, because onAdShow may never run when
                        // playback fails.
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        LogUtil.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        VideoTipsController.getInstance(application).hideTips();
                        // The ad counts as expired only if it was loaded and the current time is
                        // past its expiration timestamp; a null ad gives false.
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Playback errors are reported with the fixed code -500 and a decoded
                        // message; the SDK's own error detail is not passed on.
                        notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long onVideoError2 = System.currentTimeMillis() - onVideoError;
                        if (onVideoError2 > 1686135858564L) {
                            System.out.println(onVideoError2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long onRewardVerify = System.currentTimeMillis();

                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            if (rewardVerify) {
                                //奖励发放成功
                                adListener.onStimulateSuccess();
                            } else if (adListener instanceof IAdListener2) {
                                //奖励发放失败 errorCode，errorMsg
                                ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(errorCode, errorMsg));
                            }
                        }

                        long onRewardVerify2 = System.currentTimeMillis() - onRewardVerify;
                        if (onRewardVerify2 > 1686135858564L) {
                            System.out.println(onRewardVerify2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long onVideoComplete = System.currentTimeMillis();

                        LogUtil.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // Tips are hidden when the video ends, whether or not a listener is set.
                        VideoTipsController.getInstance(CsjRewardVideoWorker.this.application).hideTips();

                        long onVideoComplete2 = System.currentTimeMillis() - onVideoComplete;
                        if (onVideoComplete2 > 1686135858564L) {
                            System.out.println(onVideoComplete2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long onSkippedVideo = System.currentTimeMillis();

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }

                        long onSkippedVideo2 = System.currentTimeMillis() - onSkippedVideo;
                        if (onSkippedVideo2 > 1686135858564L) {
                            System.out.println(onSkippedVideo2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean rewardArrived, int rewardType, Bundle bundle) {
                        // The reward is handled through onRewardVerify, so this callback only
                        // times itself.
                        long onRewardArrived = System.currentTimeMillis();

                        long onRewardArrived2 = System.currentTimeMillis() - onRewardArrived;
                        if (onRewardArrived2 > 1686135858564L) {
                            System.out.println(onRewardArrived2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                //设置激励视频广告交互监听回调
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // onAdLoaded is sent only after the interaction listener has been attached, so a
                // show triggered from this callback already has its callbacks wired.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long onRewardVideoAdLoad2 = System.currentTimeMillis() - onRewardVideoAdLoad;
                if (onRewardVideoAdLoad2 > 1686135858564L) {
                    System.out.println(onRewardVideoAdLoad2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long loadAd2 = System.currentTimeMillis() - loadAd;
        if (loadAd2 > 1686135858565L) {
            System.out.println(loadAd2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners that implement IAdListener2 get an ErrorInfo with the code and message; plain
     * listeners get the call without arguments; a null listener gets nothing.
     */
    private void notifyShowFailed(int code, String message) {
        long notifyShowFailed = System.currentTimeMillis();

        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }

        long notifyShowFailed2 = System.currentTimeMillis() - notifyShowFailed;
        if (notifyShowFailed2 > 1686135858565L) {
            System.out.println(notifyShowFailed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true: this worker only serves video ads.
     */
    @Override
    protected boolean isVideo() {

        long isVideo = System.currentTimeMillis();

        long isVideo2 = System.currentTimeMillis() - isVideo;
        if (isVideo2 > 1686135858565L) {
            System.out.println(isVideo2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * If no ad has loaded or activity is null, nothing is shown and no failure is reported, so the
     * caller gets no callback at all.
     */
    @Override
    protected void doShow(Activity activity) {
        long doShow = System.currentTimeMillis();

        if (rewardVideoAd != null && activity != null) {
            // Attaches the listener again on every show, so callbacks reach this worker even if it
            // was replaced on the ad after loading.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // The monitor must start before showRewardVideoAd, because onAdShow, which can follow
            // the call, stops it and reads its result.
            AdActionControl.getInstance().startMonitor(monitorKey, monitorTags);
            rewardVideoAd.showRewardVideoAd(activity);
        }

        long doShow2 = System.currentTimeMillis() - doShow;
        if (doShow2 > 1686135858565L) {
            System.out.println(doShow2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field of the loaded ad by reflection and calls a no-argument method on that
     * field's value to get the JSON. Throws if rewardVideoAd is null, or if the field or method is
     * missing or the result is not a JSONObject.
     */
    protected JSONObject getRawAdJson() throws Throwable {

        long getRawAdJson = System.currentTimeMillis();

        // setAccessible is needed because the field is looked up with getDeclaredField and may be
        // private.
        Field f = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object proxyModel = f.get(rewardVideoAd);
        // getDeclaredMethod searches only the field value's own class, not its superclasses, so
        // the method must be declared there.
        Method m = proxyModel.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject rawObj = (JSONObject) m.invoke(proxyModel);

        long getRawAdJson2 = System.currentTimeMillis() - getRawAdJson;
        if (getRawAdJson2 > 1686135858565L) {
            System.out.println(getRawAdJson2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawObj;
    }

}
