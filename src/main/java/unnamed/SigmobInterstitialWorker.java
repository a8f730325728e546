/*
 * Wraps a Sigmob interstitial ad as a worker of the surrounding ad framework and reports it as a
 * full-screen video source. loadAd builds the request and a listener that forwards Sigmob
 * lifecycle events to adListener. On a load error it moves on with loadNext and records the
 * failure. doShow plays the ad only after loadAd has created it and the ad reports ready,
 * reattaching the same listener first. destroy releases the ad and drops the listener, so loadAd
 * must run before doShow for anything to appear.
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
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.HashMap;

public class SigmobInterstitialWorker extends SigmobBiddingLoader {

    /**
     * Created anew on each loadAd call and null before that, which doShow checks.
     */
    private WindInterstitialAd interstitialAd;
    /**
     * Kept in a field so doShow can reattach the same callbacks before showing; cleared in
     * destroy.
     */
    private WindInterstitialAdListener interstitialListener;


    public SigmobInterstitialWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Classified as a full-screen video source, consistent with isVideo returning true.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void loadAd() {
        // The request carries positionId and the user id from makeRewardCallbackUserid; the third
        // argument is passed as null.
        WindInterstitialAdRequest tempAdRequest = new WindInterstitialAdRequest(positionId, makeRewardCallbackUserid(), null);
        interstitialListener = new WindInterstitialAdListener() {


            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so every forwarding callback checks it before calling.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A close is reported first as reward completion and then as ad closed, so the
                    // reward signal always arrives before the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                // loadNext runs before the message is built, so the next source starts whether or
                // not the error object is present.
                loadNext();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // With a null error, msg keeps its default text; otherwise it joins the error
                // code, a separator and the error's toString.
                if(windAdError != null){
                    msg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})+windAdError.toString();
                }
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String placementId) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(windAdError != null){
                    msg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})+windAdError.toString();
                }
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Play errors only record a show failure; they neither call loadNext nor notify
                // adListener.
                showFailStat(msg);
            }
        };

        interstitialAd = new WindInterstitialAd(tempAdRequest);
        interstitialAd.setWindInterstitialAdListener(interstitialListener);
        // in bidding mode the ad is loaded with the bid value when one is present
        if(isBiddingMode() && !TextUtils.isEmpty(bidToken)){
            interstitialAd.loadAd(bidToken);
        }else{
            // Reached outside bidding mode, or in bidding mode when bidToken is null or empty.
            interstitialAd.loadAd();
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        try {
            // If the ad is missing or not ready, nothing is shown and no failure is recorded.
            if(interstitialAd != null && interstitialAd.isReady()){
                interstitialAd.setWindInterstitialAdListener(interstitialListener);
                interstitialAd.show(new HashMap<String, String>());
            }
        }catch(Exception e){
            // Any exception from the readiness check or show is recorded as a show failure with
            // its message, which may be null.
            showFailStat(e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then the Sigmob ad is destroyed; interstitialAd itself is
        // not set to null here.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialListener = null;
    }

}
