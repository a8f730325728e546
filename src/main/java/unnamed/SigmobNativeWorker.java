/*
 * Loads one Sigmob native feed ad and hands it to the shared worker pipeline as a
 * SigmobNativeAdWrapper. requestAd registers the load listener before starting the load. On
 * success it keeps the first ad, wraps it and tells the listener; an error or an empty list moves
 * on with loadNext and records the failure. Showing renders the wrapper's media view before the
 * native view, and the lifecycle callbacks pause, resume and finally destroy the SDK objects.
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
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class SigmobNativeWorker extends SigmobBiddingLoader {

    /**
     * Kept so destroy can release the loader that made the request.
     */
    private WindNativeUnifiedAd unifiedAd;
    /**
     * First ad from the last successful load; while it is null, the lifecycle calls skip it.
     */
    private WindNativeAdData windAdData;

    public SigmobNativeWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String subSourceId) {
        super(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, subSourceId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} return type; }

    @Override
    protected void requestAd()
    {
        long start = System.currentTimeMillis();
        // The request carries positionId and the id from makeRewardCallbackUserid; the third
        // argument is null.
        WindNativeAdRequest windRequest = new WindNativeAdRequest(positionId,makeRewardCallbackUserid(),null);
        unifiedAd = new WindNativeUnifiedAd(windRequest);
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(WindAdError windAdError, String placementId) {
                long start = System.currentTimeMillis();
                // Falls through to the next source, then records the error code and message joined
                // by a decoded string.
                loadNext();
                loadFailStat(windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.getMessage());
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                long start = System.currentTimeMillis();
                // Only the first ad is used. A null or empty list is treated as a failure, just
                // like onAdError.
                if(list != null && list.size() > 0){
                    windAdData = list.get(0);
                    nativeAdData = new SigmobNativeAdWrapper(windAdData,adListener);
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                }else{
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });

        // A bid response is used only in bidding mode and when it is non-empty; bidding mode with
        // an empty response still starts a plain load.
        if (isBiddingMode() && !TextUtils.isEmpty(bidResponse)){
            unifiedAd.loadAd(bidResponse);
        }else{
            unifiedAd.loadAd();
        }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void doShow(Activity activity) {
        // The cast needs a successful load, since only onAdLoad sets nativeAdData to a
        // SigmobNativeAdWrapper; renderMediaView runs first so the wrapper's view and mode exist
        // before renderNativeView.
        long start = System.currentTimeMillis();
        ((SigmobNativeAdWrapper)nativeAdData).renderMediaView(activity);
        renderNativeView();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected com.polestar.core.adcore.ad.view.style.g wrapperRender(com.polestar.core.adcore.ad.view.style.g remoteViewRender){
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Passes the render through unchanged.
        return remoteViewRender;
    }

    @Override
    protected void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        // Resumes the ad's video when the host resumes; onStop pauses it. Both calls are skipped
        // before a load.
        if (windAdData != null) {
            windAdData.resumeVideo();
        }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void onStop() {
        long start = System.currentTimeMillis();
        super.onStop();
        if (windAdData != null) {
            windAdData.pauseVideo();
        }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Base teardown runs first, then the ad data, then the loader; each SDK object is
        // null-checked.
        super.destroy();
        if (windAdData != null) {
            windAdData.destroy();
        }
        if(unifiedAd != null){
            unifiedAd.destroy();
        }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857703L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
