/*
 * Wraps the Sigmob splash ad SDK as a bidding-capable ad worker. loadSplashAd builds a request,
 * attaches a listener that forwards SDK events to the shared adListener, and starts loading, with
 * a bid token when one applies. doShow later renders the loaded ad into the container from params,
 * and destroy releases it. The splashAd field ties these steps together, so load must run before
 * show, and destroy ends both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

/**
 * Only the splash-specific steps are here; position id, bid token, wait time and the listener come
 * from SigmobBiddingLoader.
 */
public class SigmobSplashAdWorker extends SigmobBiddingLoader {

    /**
     * Set by loadSplashAd, read by doShow, and nulled by destroy, so it is null both before the
     * first load and after destroy.
     */
    private WindSplashAD splashAd;

    /**
     * Adds no state of its own; every argument goes straight to the parent loader.
     */
    public SigmobSplashAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig
            , IAdListener adListener, AdWorkerParams params, String oaid) {
        super(ctx, adSource, adConfig, adListener, params, oaid);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long ts = System.currentTimeMillis();
        AdSourceType ret = AdSourceType.SPLASH;
        long te = System.currentTimeMillis()-ts;
        if(te>1686135857701L){
            System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    protected void loadSplashAd() {
        long ts = System.currentTimeMillis();
        // The third request argument is passed as null; the user id comes from
        // makeRewardCallbackUserid.
        WindSplashAdRequest request = new WindSplashAdRequest(positionId,makeRewardCallbackUserid(),null);
        request.setDisableAutoHideAd(false);
        // bestWaiting is in milliseconds but the SDK takes whole seconds, so integer division
        // truncates: 3500 gives 3, and anything under 1000 gives 0.
        request.setFetchDelay((int)(bestWaiting/1000L));

        // Each callback that forwards to adListener checks it for null first, so a worker built
        // without a listener still loads and shows.
        splashAd = new WindSplashAD(request, new WindSplashADListener() {
            @Override
            public void onSplashAdShow(String s) {
                long ts = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long te = System.currentTimeMillis()-ts;
                if(te>1686135857701L){
                    System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String s) {
                long ts = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long te = System.currentTimeMillis()-ts;
                if(te>1686135857701L){
                    System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                long ts = System.currentTimeMillis();
                String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Without an error object, err keeps the default text; otherwise it joins the
                // error code and the object's string form.
                if(windAdError != null){
                    err = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }

                LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                // The next source is asked to load before this failure is recorded, so both happen
                // on every load failure.
                loadNext();
                loadFailStat(err);
                long te = System.currentTimeMillis()-ts;
                if(te>1686135857701L){
                    System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String s) {
                long ts = System.currentTimeMillis();
                long te = System.currentTimeMillis()-ts;
                if(te>1686135857701L){
                    System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClick(String s) {
                long ts = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long te = System.currentTimeMillis()-ts;
                if(te>1686135857701L){
                    System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClose(String s) {
                long ts = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Closing signals the reward finish before the close, so listeners see both
                    // events in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long te = System.currentTimeMillis()-ts;
                if(te>1686135857701L){
                    System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdSkip(String s) {
                long ts = System.currentTimeMillis();
                long te = System.currentTimeMillis()-ts;
                if(te>1686135857701L){
                    System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The bid token is used only in bidding mode with a non-empty token; bidding mode with an
        // empty token falls back to a plain load.
        if(isBiddingMode()&&!TextUtils.isEmpty(bidToken)){
            splashAd.loadAd(bidToken);
        }else {
            splashAd.loadAd();
        }
        long te = System.currentTimeMillis()-ts;
        if(te>1686135857701L){
            System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(final Activity act) {
        long ts = System.currentTimeMillis();
        // If the ad is missing or not ready, nothing is shown and no callback fires, so callers
        // get no signal from this call.
        if(splashAd!=null&&splashAd.isReady()) {
            splashAd.show(params.getBannerContainer());
        }
        long te = System.currentTimeMillis()-ts;
        if(te>1686135857701L){
            System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long ts = System.currentTimeMillis();
        // The parent cleanup runs first; clearing splashAd afterwards makes any later doShow do
        // nothing.
        super.destroy();
        if(splashAd!=null){
            splashAd.destroy();
        }
        splashAd = null;
        long te = System.currentTimeMillis()-ts;
        if(te>1686135857701L){
            System.out.println(te+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
