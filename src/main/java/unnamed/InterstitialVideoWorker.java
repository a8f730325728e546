/*
 * Adapts the GDT unified interstitial ad to the loader contract inherited from
 * GdtRewardVideoLoader and presents it as a full-screen video ad. loadAd builds the SDK object
 * with a listener that turns SDK events into calls on the shared IAdListener. On receipt that
 * listener records price and request id; on failure it moves on through loadNext. The
 * interstitialAd field is shared by every later step, so showing, bidding notices, video options,
 * destroy and the reflective JSON read all need loadAd to have created it first. Most methods also
 * time their own body and print only when the elapsed milliseconds exceed a fixed constant, which
 * never changes what they return.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class InterstitialVideoWorker extends GdtRewardVideoLoader {
    /**
     * Assigned only in loadAd once an activity is available and stays null otherwise. That is why
     * each later use checks it, except getAdInfoJson, which dereferences it directly.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Returns the raw JSON object read by getAdInfoJson without changing it, and lets any
     * reflection failure propagate to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long startTime = System.currentTimeMillis();
        Object result = getAdInfoJson();
        final long costTime = System.currentTimeMillis() - startTime;
        // Elapsed time is compared with a fixed constant and printed only when larger; the
        // returned value never depends on this check.
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every argument goes straight to the parent loader and no state of its own is set here, so
     * interstitialAd stays null until loadAd runs.
     */
    public InterstitialVideoWorker(Context context, AdSource adsInfo, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams workerParams, String thirdPartyAdId) {
        super(context, adsInfo, position, adListener, workerParams, thirdPartyAdId);
    }

    @Override
    protected void loadAd() {
        final long startTime = System.currentTimeMillis();
        // The SDK constructors below take an activity, so without one the load is abandoned at
        // once. loadNext hands over to the next source before loadFailStat records the failure
        // with the same message, and the toast appears only when the core config reports debug
        // mode.
        if (activity == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if(AdCoreConfig.getInstance().isDebug()){
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858600L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here leaves interstitialAd null, so later calls to doShow,
            // notifyBiddingWin, reportBidResult and destroy do nothing for the SDK.
            return;
        }
        // These callbacks arrive from the SDK after loadFullScreenAD is called. Each forwards to
        // adListener only after a null check, since no listener may have been supplied.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price, level and request id are applied before loadSucceed is set and onAdLoaded
                // fires, so anything reacting to the loaded event can already read them.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after an ad has been received, so no video
                // events are observed before this point. Of its callbacks, only onVideoComplete
                // reaches adListener; the rest just log, and onVideoReady appends the reported
                // duration.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // End of playback is reported as onVideoFinish, and closing the ad is
                        // reported separately in onADClosed, so the two events can arrive in
                        // either order depending on the user.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        final long startTime = System.currentTimeMillis();
                        // The error message and code are appended only when the SDK passes a
                        // non-null error; otherwise only the decoded prefix is logged.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        final long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858600L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is the point at which the caller is told the ad was shown, not
                // onADOpened, which only logs.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application, render success and render failure are not forwarded to
            // adListener, and the first two do not even log.
            @Override
            public void onADLeftApplication() {
                final long startTime = System.currentTimeMillis();
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward is reported as finished whenever the ad closes, with no check of
                // whether onVideoComplete ran, and always before onAdClosed, so listeners see the
                // reward event first.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                final long startTime = System.currentTimeMillis();
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                final long startTime = System.currentTimeMillis();
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                final long startTime = System.currentTimeMillis();
                // A tracking request with an empty string, 0 and 3 is sent before the failure is
                // logged and handled.
                sendTrackingRequest("", 0, 3);
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // As on the missing-activity path, loadNext runs before loadFailStat. The failure
                // text is the error code, a decoded separator, then the message; for example, code
                // 100 with message m becomes "100", the separator, then m.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135858600L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // With no extra parameter the three-argument constructor is used; otherwise extraParam
        // goes in as the last argument and the fourth argument is null.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, extraParam);
        }
        // Video options must be applied after construction and before loadFullScreenAD, because
        // configureVideoOption needs the new interstitialAd and does nothing while it is null.
        configureVideoOption();
        // The outcome of this request comes back through onADReceive on success or onNoAD on
        // failure, both defined above.
        interstitialAd.loadFullScreenAD();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A mutedConfig of 0 leaves the SDK defaults untouched, and 1 mutes both auto-play and the
     * detail page. Any other non-zero value, such as 2 or -1, gives muted = false and so sets
     * sound on in both places. Nothing is applied while interstitialAd is null.
     */
    private void configureVideoOption() {
        final long startTime = System.currentTimeMillis();
        if (interstitialAd != null && mutedConfig != 0) {
            boolean muted = mutedConfig == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(option);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally. The price this source exposes is the one taken from getECPM
     * and passed to applyEcpmPrice in onADReceive.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Passes the inherited winPrice to the SDK as the win notice; the call is skipped when loading
     * never created the ad object.
     */
    @Override
    protected void notifyBiddingWin() {
        final long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the full-screen ad on the activity given here, which need not be the one used when
     * loading. If loadAd returned early, interstitialAd is null and nothing is shown.
     */
    @Override
    protected void doShow(Activity ad) {
        final long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(ad);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the source type, position id, platform id and price it is given, then reports the loss
     * to the SDK. It passes that same price, reason code 1 and the platform id; nothing is sent
     * while interstitialAd is null.
     */
    @Override
    protected void reportBidResult(String highestLossPlatformId, int highestLossPrice) {
        final long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestLossPlatformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestLossPrice);
            interstitialAd.sendLossNotification(highestLossPrice, 1, highestLossPlatformId);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, matching the video events this worker forwards from the media listener.
     */
    @Override
    protected boolean isVideo() {
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Parent cleanup runs before the SDK object is destroyed. The field keeps its reference
     * afterwards, so later guarded calls still reach the destroyed object.
     */
    @Override
    public void destroy() {
        final long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports REWARD_VIDEO even though an interstitial is loaded. This matches the reward-finish
     * event raised in onADClosed.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        final AdSourceType result = AdSourceType.REWARD_VIDEO;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Walks a chain of private SDK fields by reflection to reach the ad's raw JSON data.
    protected JSONObject getAdInfoJson() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // The first hop reads a field through the class two levels above the SDK object's runtime
        // class. interstitialAd must already exist, or getClass throws NullPointerException out of
        // this method.
        Object current = ReflectionUtils.getFieldValue(interstitialAd,
                interstitialAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This hop and the next two each read a field through the runtime class of the previous
        // result. A null at any hop ends in NullPointerException at current.getClass().
        current = ReflectionUtils.getFieldValue(current,
                current.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectionUtils.getFieldValue(current,
                current.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectionUtils.getFieldValue(current,
                current.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The last field is taken through the superclass of the current object's class. The result
        // is then cast to JSONObject, so any other type found there throws ClassCastException to
        // the caller.
        current = ReflectionUtils.getFieldValue(current,
                current.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135858600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) current;
    }
}
