/*
 * Loads and shows a Tencent GDT splash ad for a mediation ad worker. loadAd builds a
 * SplashADListener, creates the SplashAD with or without a bidding token, and only fetches the ad;
 * doShow later puts it into the container from the worker params. The SDK callbacks update the
 * shared fields adLoaded and videoFinished and pass events on to the framework's IAdListener. The
 * bidding hooks send win or loss notices through the same splashAd. getAdvertisersInformation
 * pulls a JSON object out of the SDK's private fields. loadAd must run first, since every other
 * method works on the splashAd it creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class SplashAdWorker3 extends GdtRewardVideoLoader{


    /**
     * Created anew on each loadAd call and used by the show, bidding and reflection methods.
     */
    private SplashAD splashAd;

    /**
     * Guards onVideoFinish so it fires at most once for this worker; nothing shown here resets it.
     */
    private boolean videoFinished;
    /**
     * Set only in onADLoaded and never cleared here; it decides whether a later onNoAD counts as a
     * load failure or a show failure.
     */
    private boolean adLoaded;

    /**
     * Returns the JSON object reached by getReflectedInfo and lets any reflection error pass up as
     * a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject res = getReflectedInfo();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public SplashAdWorker3(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adNetworkId){
        super(ctx, source, positionConfigItem, adListener, params ,adNetworkId);
    }

    /**
     * Sends the SDK a loss notice carrying the winning rival's source and price; it does nothing
     * if no ad was ever created.
     */
    @Override
    protected void reportBidResult(String winSource, int winPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            splashAd.sendLossNotification(winPrice, 1, winSource);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each callback forwards to the framework listener only when that listener is non-null.
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWorker3.this.adListener != null) {
                    SplashAdWorker3.this.adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // A null error falls back to code 500, so the log and stats still carry a numeric
                // code.
                int errorCode = adError != null ? adError.getErrorCode() : 500;
                String errorMessage = adError != null ? adError.getErrorMsg() : "";
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Clears the load flag before branching, so both failure paths leave the worker
                // marked as not loaded.
                loadSucceed = false;
                // An error after a successful load means the show failed
                if (adLoaded) {
                    notifyShowFailed(errorCode, errorMessage);
                    showFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                } else {
                    // Before any successful load, this counts as a load failure: it records a
                    // tracking request and failure stats, then hands over through loadNext.
                    sendTrackingRequest("", 0, 3);
                    loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    loadNext();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWorker3.this.adListener != null) {
                    SplashAdWorker3.this.adListener.onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWorker3.this.adListener != null) {
                    SplashAdWorker3.this.adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADTick(long remainingMillis) {
                long startTime = System.currentTimeMillis();
                // Report the video as finished once, near the end of the countdown
                if (remainingMillis <= 900 && SplashAdWorker3.this.adListener != null && !videoFinished) {
                    AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingMillis);
                    SplashAdWorker3.this.adListener.onVideoFinish();
                    videoFinished = true;
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // Records the price and the request id before setting the flag and telling the
                // listener, so both are already stored when onAdLoaded runs.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                applyPlacementRequestId(splashAd.getExtraInfo());
                if (SplashAdWorker3.this.adListener != null) {
                    SplashAdWorker3.this.adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        };
        // Both constructors get the same 5000 ms fetch timeout; the token form is used only when a
        // bidding token is present.
        if (TextUtils.isEmpty(biddingToken)) {
            splashAd = new SplashAD(context, getPositionId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), adListener, 5000, biddingToken);
        }
        // Fetches without showing; display happens later through showAd in showSplashAd.
        splashAd.fetchAdOnly();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always reports that a loaded splash ad may be kept in the cache and shown later.
     */
    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Shows the ad only when all of these hold: params and the banner container exist, the
     * container is attached to a window, and the activity is non-null and not finishing.
     */
    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean containerExist = params != null && params.getBannerContainer() != null;
        boolean activityExist = activity != null && !activity.isFinishing();
        boolean canShow = containerExist && params.getBannerContainer().isAttachedToWindow() && activityExist;
        AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            // For example, a finishing activity makes canShow false, so the ad is not shown and a
            // show failure with code -500 is reported instead.
            AdLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the SDK a win notice with the price held by the worker, but only if an ad was created.
     */
    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(price);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always reports that this source's eCPM can be used in price calculation, which fits
     * onADLoaded passing the SDK's eCPM to applyEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Defers entirely to showSplashAd, which checks the container and the activity.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Walks a chain of private fields inside the SDK's splash ad to reach its JSON info
    protected JSONObject getReflectedInfo() throws Throwable{
        long startTime = System.currentTimeMillis();;
        Object object;
        // The first field is looked up on the grandparent class of the SplashAD's runtime class,
        // so a change to the SDK's class hierarchy changes where this lookup points.
        object = ReflectionUtils.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The next three hops each read a field from the runtime class of the object found in the
        // previous hop.
        object = ReflectionUtils.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectionUtils.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectionUtils.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the fourth object's class and cast to
        // JSONObject, so a value of any other type throws ClassCastException.
        JSONObject result = (JSONObject) ReflectionUtils.getFieldValue(object, object.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1686135858604L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
