/*
 * Wraps a full-screen video ad from the TT ad SDK so that the BiddingAdLoader superclass can load,
 * bid on and show it. loadAd builds a slot with buildAdSlot8 and requests the ad. On an error it
 * calls loadNext. On success it stores the ad in fullScreenAd, creates interactionListener to
 * forward show, click, close, completion and skip events to adListener, and then reports
 * onAdLoaded. doShow and getAdExtraInfo both read fullScreenAd, so they only work after a
 * successful load. getBiddingToken asks the SDK for a token using the same slot settings that
 * loadAd uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenAdAdapter extends BiddingAdLoader {

    /**
     * Assigned only in onFullScreenVideoAdLoad and stays null until then; doShow checks for null,
     * while getAdExtraInfo requires it to be set already.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created once per successful load and attached again in doShow, so callbacks during showing
     * go to the same handler that was attached at load time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    /**
     * Returns the JSON from getAdExtraInfo unchanged; any reflection failure there passes out
     * through the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = getAdExtraInfo();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    public FullScreenAdAdapter(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, config, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token comes from a fresh slot built by buildAdSlot8, so the positionId and
        // admContent at the moment of the call shape it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // When admContent is non-empty the slot carries it through withBid, so this load uses that
        // bid content instead of a plain request.
        AdSlot adSlot = buildAdSlot8();
        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Failover to the next source happens before the failure stat is recorded; the
                // stat text joins the error code i and the message s.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1686135858568L)
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Kept in the field so that doShow and getAdExtraInfo can reach the ad after this
                // callback returns.
                fullScreenAd = ad;

                // Passes the ad's media extra info to applyRequestIds, which the superclass
                // provides.
                applyRequestIds(fullScreenAd.getMediaExtraInfo());


                // A new AdDownloadListener bound to this adapter is attached here and again in
                // doShow, so downloads started during showing report to this adapter too.
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenAdAdapter.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    //全屏视频广告展示回调
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            // adListener may be null, so every forwarded event in this listener is
                            // guarded the same way.
                            adListener.onAdShowed();
                        }
                        // When params is null an empty string is passed in place of its video
                        // tips.
                        com.polestar.core.adcore.ad.controller.j.a(application).a(params != null ? params.getVideoTips() : "");
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > 1686135858567L)
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > 1686135858567L)
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //用户点击关闭
                        if (adListener != null) {
                            // On close, onRewardFinish is always reported before onAdClosed,
                            // whether or not onVideoComplete or onSkippedVideo fired earlier.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > 1686135858567L)
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Called after onVideoFinish, so adListener hears about the finish before
                        // this follow-up call runs.
                        com.polestar.core.adcore.ad.controller.j.a(application).a();
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > 1686135858567L)
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis1 > 1686135858567L)
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is attached before onAdLoaded is signalled, so a show started from
                // inside onAdLoaded already has callbacks in place.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1686135858568L)
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // This cache callback only logs; it does not change state or notify adListener.
                AdLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1686135858568L)
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1686135858568L)
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the slot with a fixed 500 by 500 express size, deep links enabled and orientation
     * value 1, then adds any bid content and the superclass settings.
     */
    private AdSlot buildAdSlot8() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats null and "" alike, so either value gives a slot without bid
        // content.
        if (!TextUtils.isEmpty(admContent)) {
            builder.withBid(admContent);
        }

        // Runs after the fixed settings and withBid, so the superclass sees the builder with those
        // settings already applied.
        configureSlotBuilder(builder);

        AdSlot build = builder.build();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return build;
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always true, which marks this source as video content to the superclass.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If either the ad or the activity is missing, nothing is shown and this method triggers
        // no callback.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenAdAdapter.this));
            // The listeners are attached again right before showing, so the shown ad reports to
            // this adapter.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad under the GAME_GIFT_BONUS scene, with null as the scene string
            // argument.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // FULL_VIDEO is the source type reported for every instance of this adapter.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceType;
    }

    /**
     * Reads a named declared field from the SDK ad object, then calls a no-argument method on that
     * field's value, which must return a JSONObject. fullScreenAd must be non-null. A missing
     * field or method throws NoSuchFieldException or NoSuchMethodException, and any other return
     * type throws ClassCastException.
     */
    protected JSONObject getAdExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField finds fields of any visibility, but reading a non-public one still
        // needs setAccessible first.
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(fullScreenAd);
        // getDeclaredMethod looks only at the runtime class of the field's value, not at its
        // superclasses, so an inherited method would not be found.
        Method declaredMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) declaredMethod.invoke(fieldValue);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1686135858568L)
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

}
