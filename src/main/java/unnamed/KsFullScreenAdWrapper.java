/*
 * Loads and shows a full-screen video ad through KsAdSDK, passing its lifecycle on to the
 * mediation layer's IAdListener. startLoad hands getBidToken to runIfSdkLoaded. getBidToken sends
 * the load request, and its async callback either keeps the first returned ad in videoAd and
 * reports onAdLoaded, or falls back through loadNext and records the failure. doShow and
 * getAdvertisersInformation both read videoAd, so they only work after a load has succeeded.
 * doShow attaches an interaction listener that turns playback events into listener callbacks, then
 * plays the ad in portrait.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenAdWrapper extends KsAdLoader {
    /**
     * Assigned only in onFullScreenVideoAdLoad, so it stays null until a load succeeds. While it
     * is null, doShow does nothing.
     */
    private KsFullScreenVideoAd videoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public KsFullScreenAdWrapper(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener listener, AdWorkerParams params, String sdkVersion) {
        super(ctx, adSource, adPosition, listener, params, sdkVersion);
    }

    /**
     * Sends the full-screen load request built from createSceneBuilder. The result arrives later
     * through the anonymous listener, so this method returns before videoAd is set.
     */
    private void getBidToken() {
        long startTransaction = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // Logs the SDK error code and message, moves on to the next source with loadNext, and
            // then records a failure stat that joins the code and the message.
            @Override
            public void onError(int i, String s) {
                long startTransaction = System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTransaction;
                if (elapsed > 1686135856971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Load outcomes are handled only in onFullScreenVideoAdLoad, so this callback changes
            // no state and notifies no listener.
            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                long startTransaction = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTransaction;
                if (elapsed > 1686135856971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                long startTransaction = System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only index 0 is used and any further ads are ignored. A null list, an empty list
                // or a null first element takes the same fallback as onError: loadNext, then a
                // failure stat.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    videoAd = list.get(0);
                    // The ad's media extra info goes to applyRequestExtras before onAdLoaded
                    // fires, so whatever that call records is already in place when the listener
                    // reacts.
                    applyRequestExtras(videoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long elapsed = System.currentTimeMillis() - startTransaction;
                if (elapsed > 1686135856971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTransaction;
        if (elapsed > 1686135856972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The request is wrapped in runIfSdkLoaded, so KsAdLoader decides whether getBidToken runs
     * now, later, or not at all, depending on the SDK state it tracks.
     */
    @Override
    protected void startLoad() {
        long startTransaction = System.currentTimeMillis();
        runIfSdkLoaded(() -> {
            getBidToken();
        });
        long elapsed = System.currentTimeMillis() - startTransaction;
        if (elapsed > 1686135856972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, which marks this source as one whose ECPM can be calculated.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTransaction = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTransaction;
        if (elapsed > 1686135856972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, so this loader is treated as a video ad type.
     */
    @Override
    protected boolean isVideo() {
        long startTransaction = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTransaction;
        if (elapsed > 1686135856972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Shows nothing if no ad has loaded, if isAdEnable reports false, or if the activity is null.
     * In those cases no listener callback fires, so the caller gets no signal that the show was
     * skipped.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTransaction = System.currentTimeMillis();
        if (videoAd != null && videoAd.isAdEnable() && activity != null) {
            // showLandscape(false) plays the video in portrait.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The listener is set before showFullScreenVideoAd, so events from the very start of
            // playback are caught.
            videoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTransaction = System.currentTimeMillis();
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - startTransaction;
                    if (elapsed > 1686135856972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // On every dismissal, onRewardFinish is reported first and onAdClosed second,
                // whether or not the video was skipped or played to the end.
                @Override
                public void onPageDismiss() {
                    long startTransaction = System.currentTimeMillis();
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - startTransaction;
                    if (elapsed > 1686135856972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // Playback errors are only logged. The listener gets no failure or close callback
                // from them.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTransaction = System.currentTimeMillis();
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTransaction;
                    if (elapsed > 1686135856972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A completed play is reported as onVideoFinish. Dismissal later adds
                // onRewardFinish and onAdClosed separately.
                @Override
                public void onVideoPlayEnd() {
                    long startTransaction = System.currentTimeMillis();
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }

                    long elapsed = System.currentTimeMillis() - startTransaction;
                    if (elapsed > 1686135856972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback start is what gets reported as onAdShowed, so the show is counted here
                // rather than when showFullScreenVideoAd is called.
                @Override
                public void onVideoPlayStart() {
                    long startTransaction = System.currentTimeMillis();
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }

                    long elapsed = System.currentTimeMillis() - startTransaction;
                    if (elapsed > 1686135856972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A skip is passed straight through as onSkippedVideo. Dismissal still reports
                // onRewardFinish afterwards.
                @Override
                public void onSkippedVideo() {
                    long startTransaction = System.currentTimeMillis();
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }

                    long elapsed = System.currentTimeMillis() - startTransaction;
                    if (elapsed > 1686135856972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            videoAd.showFullScreenVideoAd(activity, playConfig);
        }

        long elapsed = System.currentTimeMillis() - startTransaction;
        if (elapsed > 1686135856972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * getDeclaredField only looks at fields declared on the ad object's runtime class, not
     * inherited ones. A null videoAd gives NullPointerException, a missing field gives
     * NoSuchFieldException, and a value of another type gives ClassCastException. All of these
     * reach the caller through the throws Throwable clause.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTransaction = System.currentTimeMillis();
        // Reads the SDK's internal ad info through reflection
        Field field = videoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup can return a non-public field, so access is turned on first; without it,
        // field.get would throw IllegalAccessException.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(videoAd);
        long elapsed = System.currentTimeMillis() - startTransaction;
        if (elapsed > 1686135856972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }
}
