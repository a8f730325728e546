/*
 * Adapts the KsAdSDK interstitial ad to the polestar ad-source framework by extending KsAdLoader.
 * startLoad passes the request through runIfSdkLoaded to getBidToken, which asks the SDK load
 * manager for an interstitial. On success it keeps the first returned ad and a listener in shared
 * fields, and on failure it falls through to the next source. doShow later reads both fields to
 * display the ad, and getAdvertisersInformation reads the same ad by reflection, so both expect a
 * successful load to have happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds one loaded interstitial at a time; each successful load overwrites ksInterstitialAd and
 * adInteractionListener.
 */
public class KsInterstitialAdapter extends KsAdLoader {
    //广告对象
    private KsInterstitialAd ksInterstitialAd;
    //广告互动监听器
    private KsInterstitialAd.AdInteractionListener adInteractionListener;

    /**
     * Passes every argument unchanged to KsAdLoader and adds no setup of its own.
     */
    public KsInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem platformPosition, IAdListener listener, AdWorkerParams adWorkerParams, String abTestId) {
        super(ctx, adSource, platformPosition, listener, adWorkerParams, abTestId);
    }

    /**
     * Does not load directly but hands getBidToken to runIfSdkLoaded, so the request runs only
     * under whatever SDK-ready condition that base method applies.
     */
    @Override
    protected void startLoad() {
        long startTime = System.currentTimeMillis();
        runIfSdkLoaded(() -> {
            getBidToken();
        });
        long endTime = System.currentTimeMillis();
        if(endTime - startTime> 1686135856976L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reports this source as the INTERACTION ad type, the framework's category for interstitials.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType returnType = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime> 1686135856976L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnType;
    }

    /**
     * Returning true tells the framework that this source can take part in eCPM calculation.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime> 1686135856976L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * Reads an AdTemplate out of a declared field of the loaded ad's runtime class by reflection,
     * then returns that template's first AdInfo.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the concrete class of ksInterstitialAd, not its
        // superclasses. It throws NoSuchFieldException if the field is absent, and calling it
        // before any ad has loaded throws because ksInterstitialAd is still null; the throws
        // Throwable clause leaves these to the caller.
        Field field = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        AdTemplate template = (AdTemplate) field.get(ksInterstitialAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList gives a null result instead of an exception; only
        // the first entry is used.
        if (template != null && template.adInfoList.size() > 0) {
            adInfo = template.adInfoList.get(0);
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime> 1686135856976L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Shows the ad stored by the last successful load inside the given activity.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad or no activity the call returns quietly, and no listener callback
        // fires.
        if (ksInterstitialAd == null || activity == null) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime> 1686135856976L){
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
        // Reattaches the stored listener right before showing, so callbacks route through this
        // adapter's forwarding logic.
        ksInterstitialAd.setAdInteractionListener(adInteractionListener);
        // mutedConfig 0 keeps the SDK's default sound setting. Value 1 turns sound off, because
        // !(1 == 1) is false, and any other nonzero value, for example 2, turns sound on.
        if (mutedConfig != 0) {
            playConfig.setVideoSoundEnable(!(mutedConfig == 1));
        }

        ksInterstitialAd.showInterstitialAd(activity, playConfig);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime> 1686135856976L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Despite its name, this method issues a full interstitial load request built from
     * createSceneBuilder. The anonymous InterstitialAdListener turns the SDK results into the
     * framework's success path or its fall-through path.
     */
    private void getBidToken() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                // loadNext runs before loadFailStat, so the fallback starts before the failure is
                // recorded. The recorded reason joins the error code and the message.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime> 1686135856976L){
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adNumber);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime> 1686135856976L){
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adList);
                // A null or empty list counts as a failure and takes the same loadNext and
                // loadFailStat path as onError.
                if (adList == null || adList.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime> 1686135856976L){
                        System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are dropped.
                ksInterstitialAd = adList.get(0);
                // Passes the ad's media extra info to the base class through applyRequestExtras
                // before the ad is reported as loaded.
                applyRequestExtras(ksInterstitialAd.getMediaExtraInfo());
                // Kept in a field as well as set on the ad, so doShow can attach it again later.
                // Each callback first checks adListener, since the host listener may be null.
                adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            // Forwards the click unchanged to the host listener.
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + extra);
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime> 1686135856976L){
                            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a host that shows the ad as
                // soon as it hears of the load still gets the forwarded events.
                ksInterstitialAd.setAdInteractionListener(adInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if(endTime - startTime> 1686135856976L){
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if(endTime - startTime> 1686135856976L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
