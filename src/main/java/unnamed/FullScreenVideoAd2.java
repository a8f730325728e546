/*
 * Loads and shows a full-screen video ad through the TTAdSdk as a bidding ad source, and forwards
 * the SDK's callbacks to the shared adListener. loadAd builds the request with buildAdSlot9 and
 * asks the SDK to load it. When the load succeeds, the callback stores the ad and its interaction
 * listener in fields that doShow reattaches before showing, so doShow shows nothing until a load
 * has succeeded. getBiddingToken uses the same slot builder. getAdvertisersInformation reads
 * extension data from the loaded ad by reflection, so it also depends on a finished load.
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

/**
 * Reports itself to the mediation layer as a video ad of type REWARD_VIDEO, while the SDK object
 * it drives is a full-screen video ad.
 */
public class FullScreenVideoAd2 extends BiddingAdLoader{
    /**
     * Set only in onFullScreenVideoAdLoad and null until then. While it is null, doShow does
     * nothing and getAdInfoJson throws a NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and kept, so each doShow call can reattach the same listener
     * to the ad before showing it.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime=System.currentTimeMillis();
        JSONObject jsonObject = getAdInfoJson();
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public FullScreenVideoAd2(Context context,
                                    AdSource adParams,
                                    PositionConfigBean.PositionConfigItem posItem,
                                    IAdListener as,
                                    AdWorkerParams params,
                                    String uuid){
        super(context, adParams, posItem, as, params, uuid);
    }

    @Override
    protected String getBiddingToken() {
        long startTime=System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long startTime=System.currentTimeMillis();
        AdSlot slot = buildAdSlot9();
        TTAdNative mTTAdNative = createAdNative();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime=System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime=System.currentTimeMillis();
                long timeout=(endTime-startTime);
                if(timeout > 1686135858570L){
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime=System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                fullScreenVideoAd = ttFullScreenVideoAd;
                // Hands the SDK's media extra info to applyRequestIds, so the request ids come
                // from the ad that was actually returned.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        com.polestar.core.adcore.ad.controller.j
                                .a(application)
                                .a(params != null ? params
                                        .getVideoTips() : "");
                        long endTime=System.currentTimeMillis();
                        long timeout=(endTime-startTime);
                        if(timeout > 1686135858570L){
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime=System.currentTimeMillis();
                        long timeout=(endTime-startTime);
                        if(timeout > 1686135858570L){
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long endTime=System.currentTimeMillis();
                        long timeout=(endTime-startTime);
                        if(timeout > 1686135858570L){
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        com.polestar.core.adcore.ad.controller.j.a(application).a();
                        long endTime=System.currentTimeMillis();
                        long timeout=(endTime-startTime);
                        if(timeout > 1686135858570L){
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long endTime=System.currentTimeMillis();
                        long timeout=(endTime-startTime);
                        if(timeout > 1686135858570L){
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                };

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime=System.currentTimeMillis();
                long timeout=(endTime-startTime);
                if(timeout > 1686135858570L){
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime=System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime=System.currentTimeMillis();
                long timeout=(endTime-startTime);
                if(timeout > 1686135858570L){
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime=System.currentTimeMillis();
                long endTime=System.currentTimeMillis();
                long timeout=(endTime-startTime);
                if(timeout > 1686135858570L){
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建全屏视频广告请求用的AdSlot
     * @return AdSlot
     */
    private AdSlot buildAdSlot9() {
        long startTime=System.currentTimeMillis();
        // Fixes the slot's request settings: the position id, a 500 by 500 express view size, deep
        // link support and vertical orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);

        // TextUtils.isEmpty treats null as empty, so the bid payload is attached only when
        // admContent holds text. A plain request for the position goes out without a bid.
        if (!TextUtils.isEmpty(admContent)) {
            builder.withBid(admContent);
        }

        // Runs after the fixed settings and the bid have been applied, so whatever it sets on the
        // builder is applied after them.
        configureSlotBuilder(builder);

        AdSlot build = builder.build();
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    protected boolean isVideo() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // If either the ad or the activity is null, nothing is shown and no callback fires, so the
        // caller gets no error signal.
        if (fullScreenVideoAd != null && activity != null) {
            // Both listeners are set again just before showing, so each show reports to this
            // loader and to the listener created at load time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime=System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * 通过反射读取广告内部数据对象的扩展信息
     */
    protected JSONObject getAdInfoJson() throws Throwable{
        long startTime=System.currentTimeMillis();
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the field read succeed even when the field is not public in the SDK class.
        field.setAccessible(true);
        Object dataBean = field.get(fullScreenVideoAd);
        // 获取方法
        Method mGetExtDataObject = dataBean.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 执行方法
        JSONObject extDataObject = (JSONObject)mGetExtDataObject.invoke(dataBean);
        long endTime=System.currentTimeMillis();
        long timeout=(endTime-startTime);
        if(timeout > 1686135858570L){
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extDataObject;
    }
}
