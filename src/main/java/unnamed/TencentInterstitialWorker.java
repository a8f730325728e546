/*
 * Wraps the SDK's UnifiedInterstitialAD as a loader in the ad core's bidding flow. loadAd needs an
 * activity, then builds the SDK ad with a listener whose callbacks forward load, exposure, click
 * and close events to adListener, or hand off with loadNext on failure. The ad stored in
 * interstitialAD is shared by the bid notifications, doShow, destroy and the reflection-based
 * advertiser lookup, so each of those methods does nothing or fails unless loadAd has created it
 * first. Every method times its body and prints the elapsed milliseconds when they pass a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Gets its shared state from GdtRewardVideoLoader, including activity, positionId, placementExtra,
 * mutedConfig, bidPrice and adListener.
 */
public class TencentInterstitialWorker extends GdtRewardVideoLoader {

    /**
     * Set only in loadAd and replaced on each load; it stays null when no activity was present.
     */
    private UnifiedInterstitialAD interstitialAD;


    public TencentInterstitialWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWrapperListener, AdWorkerParams params, String sceneAdRequest){
        super(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneAdRequest);
    }

    /**
     * Sends the SDK a loss notice carrying the winning price, the fixed reason value 1 and the
     * winning candidate's id; before a load there is no SDK ad to notify, so the call is skipped.
     */
    @Override
    protected void reportBidResult(String candidateAdId, int winPrice) {
        long startTime = System.currentTimeMillis();
        try {
            if (interstitialAD != null) {
                // Logs the source type, positionId, candidate id and winning price together,
                // joined by decoded separator strings.
                LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
                interstitialAD.sendLossNotification(winPrice, 1, candidateAdId);
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858605L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            String error;
            // Without an activity the SDK ad cannot be built, so the load fails at once.
            if(activity == null){
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfo(AD_LOG_TAG, error);
                // loadNext is called before the failure is recorded, the same order used in
                // onNoAD.
                loadNext();
                loadFailStat(error);
                // The toast appears only when this ad core check returns true, and it shows
                // sceneAdId with the error text.
                if(com.polestar.core.adcore.core.j.b().O()){
                    Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
                }
            }else {
                // Callbacks that need no action here (video cached, render success or fail, left
                // application, opened) only run the timing check.
                UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        long startTime = System.currentTimeMillis();
                        try {
                            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Stores the price and price level from the received ad before any
                            // listener is told, so the bidding logic sees the price when
                            // onAdLoaded fires.
                            applyEcpmPrice(interstitialAD.getECPM(),interstitialAD.getECPMLevel());
                            applyPlacementRequestId(interstitialAD.getExtraInfo());
                            // The success flag is set before onAdLoaded, so code reacting to that
                            // callback already finds the ad marked as loaded.
                            TencentInterstitialWorker.this.loadSucceed = true;
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }finally {
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1686135858604L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        long startTime = System.currentTimeMillis();

                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess() {
                        long startTime = System.currentTimeMillis();

                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail() {
                        long startTime = System.currentTimeMillis();


                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposure() {
                        long startTime = System.currentTimeMillis();
                        try {
                            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // Exposure is what reports the ad as shown; doShow itself does not
                                // notify adListener.
                                adListener.onAdShowed();
                            }
                        }finally {
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1686135858604L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onADClicked() {
                        long startTime = System.currentTimeMillis();
                        try {
                            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }finally {
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1686135858604L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onADLeftApplication() {
                        long startTime = System.currentTimeMillis();

                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADClosed() {
                        long startTime = System.currentTimeMillis();
                        try {
                            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }finally {
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1686135858604L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }


                    @Override
                    public void onADOpened() {
                        long startTime = System.currentTimeMillis();

                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1686135858604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        try {
                            LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                            // Sends a tracking request with an empty id, 0 and 3 before the next
                            // source is tried.
                            sendTrackingRequest("", 0, 3);
                            loadNext();
                            // The failure record joins the SDK error code and message with a
                            // decoded separator.
                            loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        }finally {
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1686135858604L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                };
                // With no placementExtra the three-argument constructor is used; otherwise the
                // five-argument form passes null followed by the extra string.
                if (TextUtils.isEmpty(placementExtra)) {
                    interstitialAD = new UnifiedInterstitialAD(activity,positionId, interstitialADListener);
                } else {
                    interstitialAD = new UnifiedInterstitialAD(activity,positionId, interstitialADListener, null,placementExtra);
                }
                // Video options must be applied to the new ad before loadAD starts the request.
                applyVideoOption();
                interstitialAD.loadAD();

            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1686135858605L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    @Override
    public boolean isSupportCalculateECPM(){
        long startTime = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1686135858605L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports true, so the price read in onADReceive is treated as usable for price
        // comparison.
        return true;
    }
    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        try {
            if (interstitialAD != null) {
                // Reports the base class's bidPrice as the winning price; like the loss notice, it
                // is skipped when no ad has been built.
                interstitialAD.sendWinNotification(bidPrice);
            }
        }finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858605L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Applies the mute options again before showing, then shows in the given activity rather than
     * the one used for loading.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (interstitialAD != null) {
                applyVideoOption();
                interstitialAD.show(activity);
            }
        }finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858605L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * mutedConfig 0 leaves the SDK defaults in place; 1 mutes both autoplay and the detail page,
     * and any other non-zero value, such as 2, unmutes both.
     */
    private void applyVideoOption(){
        long startTime = System.currentTimeMillis();
        try {
            if (interstitialAD != null && mutedConfig != 0) {
                boolean mute = mutedConfig == 1 ? true : false;
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(mute)
                        .setDetailPageMuted(mute)
                        .build();
                interstitialAD.setVideoOption(option);
            }
        }finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858605L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * super.destroy runs first and the SDK ad is released afterwards; the field is not cleared, so
     * it still refers to the released ad.
     */
    @Override
    public void destroy(){
        long startTime = System.currentTimeMillis();
        try {
            super.destroy();
            if (interstitialAD != null) {
                interstitialAD.destroy();
            }
        }finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858605L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
    /**
     * Delegates to fetchAdvertiserInfo, so any exception from the reflection walk propagates to
     * the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            return fetchAdvertiserInfo();
        }finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858605L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Walks the SDK's internal object chain by reflection to reach the advertiser JSON
    protected JSONObject fetchAdvertiserInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // The first field is read from the grandparent class of the SDK ad, each following
            // step reads from the current object's own class, and the last step reads from the
            // parent class of the last object.
            Object iADSplash = ReflectionUtils.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null field anywhere along the chain makes the next getClass call throw
            // NullPointerException, and a null interstitialAD fails in the same way at the first
            // step.
            Object gdtADSplash = ReflectionUtils.getFieldValue(iADSplash, iADSplash.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object adLoaderItem = ReflectionUtils.getFieldValue(gdtADSplash, gdtADSplash.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object aDListenerAdapter = ReflectionUtils.getFieldValue(adLoaderItem, adLoaderItem.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object adData = ReflectionUtils.getFieldValue(aDListenerAdapter, aDListenerAdapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object gdtAdData = ReflectionUtils.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The final value is cast to JSONObject, so a field holding any other type throws
            // ClassCastException.
            return (JSONObject) ReflectionUtils.getFieldValue(gdtAdData, gdtAdData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858605L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
