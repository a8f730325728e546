/*
 * Adapts one full-screen video ad from the TTAdSdk platform to the BiddingAdLoader flow. loadAd
 * requests the ad; on success it stores the ad and builds an interaction listener that relays
 * show, click, close, completion and skip events to the shared IAdListener. doShow displays the
 * stored ad, and getAdvertisersInformation reads JSON out of it by reflection, so both depend on a
 * prior successful load. getBiddingToken supplies the platform token that BiddingAdLoader uses for
 * bidding.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Every callback here checks adListener for null before calling it, so a worker with no listener
 * still loads and shows but reports nothing.
 */
public class FullScreenVideoAdWorker extends BiddingAdLoader {
    /**
     * Set only in onFullScreenVideoAdLoad and null until then, which doShow and readAdvertiserJson
     * rely on.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built together with fullScreenVideoAd in the load callback and kept so that doShow can
     * attach it again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener;

    /**
     * Any exception from the reflective read, including a null ad before loading, propagates to
     * the caller through the throws clause.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long l = java.lang.System.currentTimeMillis();
        JSONObject result = readAdvertiserJson();
        long l2 = java.lang.System.currentTimeMillis() - l;
        if (l2>1686135858572L)
            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
        return result;
    }


    /**
     * Passes every argument to BiddingAdLoader and keeps no state of its own; the ad fields stay
     * null until loadAd succeeds.
     */
    public FullScreenVideoAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, source, positionConfigItem, adListener, params, sceneAdId);
        return;    }

    /**
     * Asks the SDK-wide ad manager for a token built from the same buildAdSlot() slot that loadAd
     * requests, with the flag and numeric option passed as given.
     */
    @Override
    protected String getBiddingToken() {
        long current2 = java.lang.System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        String token = adManager.getBiddingToken(buildAdSlot(), true, 8);
        long l2 = java.lang.System.currentTimeMillis() - current2;
        if (l2>1686135858572L)
            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
        return token;    }


    /**
     * Starts an asynchronous request and returns at once; all results come back through the
     * anonymous FullScreenVideoAdListener below.
     */
    @Override
    protected void loadAd() {
        long l = java.lang.System.currentTimeMillis();
        TTAdNative adNative = createAdNative();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long l = java.lang.System.currentTimeMillis();
                // Logs the scene id, position id, error code and message before the failure is
                // handed on.
                AdLogger.logError(AD_LOG_TAG, toString()+ StringDecoder.decode( new byte[]{}, new byte[]{})+sceneAdId+ StringDecoder.decode( new byte[]{}, new byte[]{})+positionId+ StringDecoder.decode( new byte[]{}, new byte[]{})+code+ StringDecoder.decode( new byte[]{}, new byte[]{})+message);
                // loadNext runs before loadFailStat, so the next attempt starts before the failure
                // is recorded; the stat string is the code and message joined by a separator.
                loadNext();
                loadFailStat(code+ StringDecoder.decode( new byte[]{}, new byte[]{})+message);
                long l2 = java.lang.System.currentTimeMillis() - l;
                if (l2>1686135858572L)
                    System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                return ;            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long l = java.lang.System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, toString()+ StringDecoder.decode( new byte[]{}, new byte[]{})+sceneAdId+ StringDecoder.decode( new byte[]{}, new byte[]{})+positionId);
                // Stored before any listener is attached, so doShow can use the ad once onAdLoaded
                // below has fired.
                fullScreenVideoAd = ad;

                // Passes the ad's media extra info to applyRequestIds before the loader is told
                // the ad is loaded.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // Download events are reported through an AdDownloadListener that holds this
                // worker.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));
                // Each callback only logs and forwards to adListener; video tips from params are
                // used only when params is not null, otherwise an empty string.
                adInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {                    @Override
                    public void onAdShow() {
                        long l = java.lang.System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode( new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode( new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        com.polestar.core.adcore.ad.controller.j.a(application).a(params !=null ? params.getVideoTips() : "" );
                        long l2 = java.lang.System.currentTimeMillis() - l;
                        if (l2>1686135858571L)
                            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                        return ;                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long l = java.lang.System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode( new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long l2 = java.lang.System.currentTimeMillis() - l;
                        if (l2>1686135858571L)
                            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                        return ;                    }

                    @Override
                    public void onAdClose() {
                        long l = java.lang.System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode( new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The listener gets onRewardFinish immediately before onAdClosed, so a
                            // caller waiting on either event sees both when the ad closes.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long l2 = java.lang.System.currentTimeMillis() - l;
                        if (l2>1686135858571L)
                            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                        return ;                    }

                    @Override
                    public void onVideoComplete() {
                        long l = java.lang.System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode( new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Completion reports onVideoFinish only; closing is handled separately
                            // in onAdClose.
                            adListener.onVideoFinish();
                        }
                        com.polestar.core.adcore.ad.controller.j.a(application).a();
                        long l2 = java.lang.System.currentTimeMillis() - l;
                        if (l2>1686135858571L)
                            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                        return ;                    }

                    @Override
                    public void onSkippedVideo() {
                        long l = java.lang.System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode( new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long l2 = java.lang.System.currentTimeMillis() - l;
                        if (l2>1686135858571L)
                            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                        return ;                    }
                };

                // The listener is attached here and again in doShow, so events flow whichever path
                // shows the ad.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
                if (adListener != null) {
                    // onAdLoaded fires last, after the ad, request ids, download listener and
                    // interaction listener are all in place.
                    adListener.onAdLoaded();
                }
                long l2 = java.lang.System.currentTimeMillis() - l;
                if (l2>1686135858572L)
                    System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                return ;            }

            // The no-argument cache callback only logs; loading success is already reported in
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                long l = java.lang.System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, toString()+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                long l2 = java.lang.System.currentTimeMillis() - l;
                if (l2>1686135858572L)
                    System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                return ;            }

            // The overload that receives the ad does nothing with it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long l = java.lang.System.currentTimeMillis();
                long l2 = java.lang.System.currentTimeMillis() - l;
                if (l2>1686135858572L)
                    System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
                return ;            }
        });
        long l2 = java.lang.System.currentTimeMillis() - l;
        if (l2>1686135858572L)
            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
        return ;    }

    /**
     * Always true, so BiddingAdLoader treats this worker as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long l = java.lang.System.currentTimeMillis();
        long l2 = java.lang.System.currentTimeMillis() - l;
        if (l2>1686135858572L)
            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
        return true;    }

    /**
     * Does nothing when no ad has loaded or the activity is null, and gives the caller no signal
     * in that case.
     */
    @Override
    protected void doShow(Activity activity) {
        long l = java.lang.System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Re-attaches the stored listener so show-time events reach adListener even if the
            // ad's listener was replaced after loading.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long l2 = java.lang.System.currentTimeMillis() - l;
        if (l2>1686135858572L)
            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
        return ;    }



    // Reads a hidden field of the loaded ad by reflection and calls a method on it that returns JSON.
    protected JSONObject readAdvertiserJson() throws Throwable {
        long l = java.lang.System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class and not its superclasses; if the
        // field is absent it throws NoSuchFieldException, and a null ad throws
        // NullPointerException here.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode( new byte[]{}, new byte[]{}));
        // Needed because the field may not be public; without it the get call below can throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        Object innerObject = declaredField.get(fullScreenVideoAd);
        // A lookup with no parameter types matches only a no-argument method declared directly on
        // the inner object's class.
        Method jsonMethod = innerObject.getClass().getDeclaredMethod(StringDecoder.decode( new byte[]{}, new byte[]{}));
        // The result is cast to JSONObject, so a method that returns another type throws
        // ClassCastException; a null result is returned as null.
        JSONObject info = (JSONObject) jsonMethod.invoke(innerObject);
        long l2 = java.lang.System.currentTimeMillis() - l;
        if (l2>1686135858572L)
            System.out.println(l2+ StringDecoder.decode( new byte[]{}, new byte[]{})    );
        return info;    }

}
