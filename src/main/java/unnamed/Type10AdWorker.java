/*
 * Loads, shows and settles bids for a banner ad from the com.qq.e ads SDK, acting as one ad source
 * in the surrounding ad framework. loadAd builds a UnifiedBannerView on the current activity,
 * using a bid token when one is set. An anonymous listener turns the SDK's callbacks into price
 * data, failure statistics and adListener events. The shared bannerView field is then used by
 * doShow (which attaches it to the banner container from params), by the win and loss
 * notifications, by destroy, and by the reflection walk that pulls the ad's JSON out of the SDK.
 * loadAd must run first: until it does, every other method either skips its work or fails while
 * bannerView is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.controller.AdViewDestroyHelper;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class Type10AdWorker extends GdtRewardVideoLoader{

    /**
     * The SDK banner, created only in loadAd after the activity check passes. It stays null when
     * loading stops early, which is why the win, loss, show and destroy paths all test it first.
     */
    private UnifiedBannerView bannerView;

    public Type10AdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx,adSource, positionConfigItem, adListener, params, sceneAdId);
    }
    // Set once the no-ad callback has been handled, so a failure is reported only once
    private boolean loadFailed;
    @Override
    public boolean isSupportCalculateECPM(){
        long timestamp_lbUUiLV = System.currentTimeMillis();
        long timestamp_xeGVEsO = System.currentTimeMillis() - timestamp_lbUUiLV;
        if(timestamp_xeGVEsO > 1686135858596L) {
            System.out.println(timestamp_xeGVEsO + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long timestamp_aIbXtgG = System.currentTimeMillis();
        // The banner constructor needs an Activity, so without one the load cannot start. The
        // failure is logged, the chain moves on to the next source through loadNext, and the
        // failure is recorded. In debug mode a toast naming sceneAdId and the message is also
        // shown. bannerView stays null in this case.
        if (activity == null) {
            String errMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            LogUtil.logInfo(AD_LOG_TAG, errMsg);
            loadNext();
            loadFailStat(errMsg);
            if(AdCoreConfig.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sceneAdId + " " + errMsg , Toast.LENGTH_SHORT).show();
            }
            long timestamp_DTFjPaM = System.currentTimeMillis() - timestamp_aIbXtgG;
            if(timestamp_DTFjPaM > 1686135858596L) {
                System.out.println(timestamp_DTFjPaM + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Maps each SDK callback onto the framework. Failures feed loadNext and the failure
        // statistics, a received ad sets price and request id before onAdLoaded, and exposure,
        // close and click are forwarded to adListener when it is set.
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long timestamp_sfTxpxj = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorCode());
                if (loadFailed){
                    long timestamp_yKKotHj = System.currentTimeMillis() - timestamp_sfTxpxj;
                    if(timestamp_yKKotHj > 1686135858596L) {
                        System.out.println(timestamp_yKKotHj + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                sendTrackingRequest("", 0, 1 + 2);
                // The next source is started before the failure is recorded, and loadFailed is set
                // only after both calls. loadFailed is never cleared anywhere in this class, so
                // once one no-ad result is handled, every later onNoAD on this worker only logs
                // its error code.
                loadNext();
                loadFailStat(adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                loadFailed = true;
                long timestamp_BHpBycY = System.currentTimeMillis() - timestamp_sfTxpxj;
                if(timestamp_BHpBycY > 1686135858596L) {
                    System.out.println(timestamp_BHpBycY + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long timestamp_lnjSDuH = System.currentTimeMillis();
                // bannerView was assigned before loadAD was called, so it is set by the time this
                // callback runs. Price, price level and the request id are applied before
                // onAdLoaded, so anything reacting to the load already sees them.
                applyEcpmPrice(bannerView.getECPM(),bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null)
                    adListener.onAdLoaded();
                long timestamp_BiJFNjq = System.currentTimeMillis() - timestamp_lnjSDuH;
                if(timestamp_BiJFNjq > 1686135858596L) {
                    System.out.println(timestamp_BiJFNjq + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long timestamp_dgbmzfH = System.currentTimeMillis();
                if (adListener != null)
                    adListener.onAdShowed();
                long timestamp_gOcBOfe = System.currentTimeMillis() - timestamp_dgbmzfH;
                if(timestamp_gOcBOfe > 1686135858596L) {
                    System.out.println(timestamp_gOcBOfe + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long timestamp_pfmMIDc = System.currentTimeMillis();
                if (adListener != null)
                    adListener.onAdClosed();
                long timestamp_nrbamNb = System.currentTimeMillis() - timestamp_pfmMIDc;
                if(timestamp_nrbamNb > 1686135858596L) {
                    System.out.println(timestamp_nrbamNb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long timestamp_WKIDJcE = System.currentTimeMillis();
                if (adListener != null)
                    adListener.onAdClicked();
                long timestamp_sdTWpYP = System.currentTimeMillis() - timestamp_WKIDJcE;
                if(timestamp_sdTWpYP > 1686135858596L) {
                    System.out.println(timestamp_sdTWpYP + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long timestamp_xrcWUCJ = System.currentTimeMillis();
                long timestamp_PRRopDG = System.currentTimeMillis() - timestamp_xrcWUCJ;
                if(timestamp_PRRopDG > 1686135858596L) {
                    System.out.println(timestamp_PRRopDG + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // TextUtils.isEmpty treats null and "" alike. Either one selects the plain constructor,
        // while any other token selects the five-argument bidding constructor, with null as its
        // fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, bidToken);
        }
        bannerView.setRefresh(0);
        bannerView.loadAD();

        long timestamp_BlrNgKX = System.currentTimeMillis() - timestamp_aIbXtgG;
        if(timestamp_BlrNgKX > 1686135858596L) {
            System.out.println(timestamp_BlrNgKX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void notifyBiddingWin() {
        long timestamp_lFjnZzA = System.currentTimeMillis();
        // Reports userSetBidPrice as the winning price. If loadAd stopped at the activity check,
        // bannerView is null and nothing is sent.
        if (bannerView != null){
            bannerView.sendWinNotification(userSetBidPrice);
        }
        long timestamp_upLUBhe = System.currentTimeMillis() - timestamp_lFjnZzA;
        if(timestamp_upLUBhe > 1686135858596L) {
            System.out.println(timestamp_upLUBhe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long timestamp_JMRhQni = System.currentTimeMillis();
        // Showing needs the loaded banner, the params and a banner container from them. If any of
        // these is missing, the method returns without showing anything and without reporting an
        // error.
        if (bannerView == null || params == null || params.getBannerContainer() == null){
            long timestamp_gCjLaEE = System.currentTimeMillis() - timestamp_JMRhQni;
            if(timestamp_gCjLaEE > 1686135858597L) {
                System.out.println(timestamp_gCjLaEE + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A view that already has a parent cannot be added again, since Android throws
        // IllegalStateException. A repeated doShow therefore neither adds the banner twice nor
        // binds destroy twice. bindDestroy links the container and the banner to this worker's
        // destroy method.
        if (bannerView.getParent() == null){
            params.getBannerContainer().addView(bannerView);
            AdViewDestroyHelper.bindDestroy(params.getBannerContainer(),bannerView,this::destroy);
        }

        long timestamp_lrrFSSr = System.currentTimeMillis() - timestamp_JMRhQni;
        if(timestamp_lrrFSSr > 1686135858597L) {
            System.out.println(timestamp_lrrFSSr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBidResult(String winner_source, int win_price) {
        long timestamp_wYBGFUP = System.currentTimeMillis();
        if (bannerView != null){
            LogUtil.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+winner_source+StringDecoder.decode(new byte[]{}, new byte[]{})+win_price);
            // Sends the SDK a loss notice carrying the winning source and its price, and logs the
            // same values beforehand. If the banner was never created, neither the log nor the
            // notice happens.
            bannerView.sendLossNotification(win_price, 1, winner_source);
        }
        long timestamp_YKgqAmp = System.currentTimeMillis() - timestamp_wYBGFUP;
        if(timestamp_YKgqAmp > 1686135858597L) {
            System.out.println(timestamp_YKgqAmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long timestamp_LQtKTaf = System.currentTimeMillis();
        // The base class cleanup runs before the banner is destroyed. bannerView keeps its
        // reference afterwards, so a second destroy call reaches bannerView.destroy again.
        super.destroy();
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null){
            bannerView.destroy();
        }
        long timestamp_ICDwqnY = System.currentTimeMillis() - timestamp_LQtKTaf;
        if(timestamp_ICDwqnY > 1686135858597L) {
            System.out.println(timestamp_ICDwqnY + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long timestamp_HeFWveQ = System.currentTimeMillis();
        // Passes on whatever getReflectedInfo returns or throws. Any failure in the reflection
        // chain reaches the caller as a Throwable rather than as a null result.
        JSONObject advertisersInformation = getReflectedInfo();
        long timestamp_mlSuuLL = System.currentTimeMillis() - timestamp_HeFWveQ;
        if(timestamp_mlSuuLL > 1686135858597L) {
            System.out.println(timestamp_mlSuuLL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertisersInformation;
    }

    // Walks the SDK's internal object chain by reflection down to the ad's JSON data
    protected JSONObject getReflectedInfo() throws Throwable {
        long timestamp_gCQTMxp = System.currentTimeMillis();
        // Each step reads one named field, taking the object found by the previous step. Where the
        // field is declared on a parent class, the lookup class is climbed with getSuperclass,
        // once or twice as the step needs. A null at any step makes the next getClass call throw
        // NullPointerException, and a null bannerView fails at this very first line.
        Object bannerDelegate = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adManager = ReflectionUtils.getFieldValue(bannerDelegate, bannerDelegate.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object aDTask = ReflectionUtils.getFieldValue(adManager, adManager.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerAdTask = ReflectionUtils.getFieldValue(aDTask, aDTask.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object taskBase = ReflectionUtils.getFieldValue(innerAdTask, innerAdTask.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object aDFetchTask = ReflectionUtils.getFieldValue(taskBase, taskBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object aDTask1 = ReflectionUtils.getFieldValue(aDFetchTask, aDFetchTask.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerAdTask1 = ReflectionUtils.getFieldValue(aDTask1, aDTask1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerAdTaskBase = ReflectionUtils.getFieldValue(innerAdTask1, innerAdTask1.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object viewDataBase = ReflectionUtils.getFieldValue(innerAdTaskBase, innerAdTaskBase.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so a value of any other type ends the walk with
        // ClassCastException.
        JSONObject adItem = (JSONObject) ReflectionUtils.getFieldValue(viewDataBase, viewDataBase.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp_LTEJPEL = System.currentTimeMillis() - timestamp_gCQTMxp;
        if(timestamp_LTEJPEL > 1686135858597L) {
            System.out.println(timestamp_LTEJPEL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }
}
