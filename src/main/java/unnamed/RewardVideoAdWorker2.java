/*
 * Adapts a com.qq.e RewardVideoAD to the mediation loader lifecycle. loadAd builds a listener and
 * starts the SDK load, the listener turns SDK events into IAdListener calls and statistics, and
 * doShow plays the loaded ad once. Two flags link the callbacks and the show path:
 * loadCallbackReceived decides whether an SDK error counts as a load or a show failure, and
 * showStarted blocks repeat shows. Bid results go back to the SDK through notifyBiddingWin and
 * reportBidResult, while getAdvertisersInformation reads a JSONObject out of the SDK ad's private
 * fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.manager.AdActionControl;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import com.syvetor.vipgift.StringDecoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Its overridden hooks are run by the GdtRewardVideoLoader base class, which also holds the fields
 * used here such as positionId, sceneAdId, adListener, application, volumeOn, ecpmPrice,
 * loadSucceed and mStatisticsAdBean.
 */
public class RewardVideoAdWorker2 extends GdtRewardVideoLoader {

    /**
     * Stays null until loadAd runs. reportBidResult, notifyBiddingWin, isShow and doShow check for
     * null, but getAdInfo does not.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad and never cleared here. It makes later onADLoad calls return
     * early, and it makes onError take its show-failure branch instead of the load-failure branch.
     */
    private boolean  loadCallbackReceived = false;
    /**
     * Set just before showAD so a second doShow returns early and isShow reports true even before
     * the SDK's hasShown turns true.
     */
    private boolean showStarted = false;
    /**
     * Key for AdActionControl's monitor: started in doShow and stopped in onADShow or in onError
     * after a load.
     */
    private String monitorId;
    /**
     * Four keywords handed to startMonitor together with monitorId when a show begins.
     */
    private ArrayList<String> monitorKeywords;

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime = System.currentTimeMillis();
        Object json = getAdInfo();
        startTime = System.currentTimeMillis() - startTime;
        // startTime now holds elapsed milliseconds; the print runs only when that exceeds the
        // fixed constant, and the same check ends every method below.
        if(startTime > 1686135858602L){
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * super runs first so the inherited state exists; adPosItem must be non-null, since
     * getAdPositionType is called on it. Adding hashCode makes monitorId differ between most
     * worker instances at the same position type, though hash codes are not guaranteed unique.
     */
    public RewardVideoAdWorker2(Context ctx , AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String productId){
        super(ctx, adSource, adPosItem, adListener, adWorkerParams, productId );
        monitorId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosItem.getAdPositionType() + hashCode();
        monitorKeywords = new ArrayList<>() ;
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void reportBidResult(String sourceTag, int price) {
        long startTime = System.currentTimeMillis();
        if(rewardVideoAd != null ){
            AdLogger.logDebug(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()+ StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag+ StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            rewardVideoAd.sendLossNotification(price, 1 ,sourceTag);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        RewardVideoADListener adListener = new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})  + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // handle only the first onADLoad callback
                if(loadCallbackReceived){
                    long endTime = System.currentTimeMillis() - startTime;
                    if(endTime > 1686135858602L){
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Set before the listener is notified, so an error raised during or after
                // onAdLoaded is treated as a show failure.
                loadCallbackReceived = true;
                applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyPlacementRequestId(rewardVideoAd.getExtraInfo());
                loadSucceed = true;
                if(RewardVideoAdWorker2.this.adListener != null){
                    RewardVideoAdWorker2.this.adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWorker2.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWorker2.this.positionId);
                boolean isAdShowedWithView = AdActionControl.getInstance().stopMonitor(RewardVideoAdWorker2.this.monitorId);
                RewardVideoAdWorker2.this.mStatisticsAdBean.setIsShowWithView(isAdShowedWithView);
                boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdWorker2.this.mStatisticsAdBean.getPlacementRequestId());
                RewardVideoAdWorker2.this.mStatisticsAdBean.setIsSameResource(isSameResource);
                if(RewardVideoAdWorker2.this.adListener != null){
                    RewardVideoAdWorker2.this.adListener.onAdShowed();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWorker2.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWorker2.this.positionId);
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> arg0) {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object info = arg0.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + info);
                if(RewardVideoAdWorker2.this.adListener != null){
                    RewardVideoAdWorker2.this.adListener.onStimulateSuccess();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoAdWorker2.this.adListener != null){
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    RewardVideoAdWorker2.this.adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoAdWorker2.this.adListener != null){
                    RewardVideoAdWorker2.this.adListener.onVideoFinish();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoAdWorker2.this.adListener != null){
                    RewardVideoAdWorker2.this.adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    RewardVideoAdWorker2.this.adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError error) {
                long startTime = System.currentTimeMillis();
                int eCode = 500;
                String eString = "";
                if(error != null){
                    eCode = error.getErrorCode();
                    eString = error.getErrorMsg();
                }
                AdLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString()  +  StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWorker2.this.sceneAdId  +  StringDecoder.decode(new byte[]{}, new byte[]{})+ RewardVideoAdWorker2.this.positionId  + StringDecoder.decode(new byte[]{}, new byte[]{})  + (error != null ? error.getErrorMsg() : ""));
                if(error != null){
                    if(loadCallbackReceived){
                        AdActionControl.getInstance().stopMonitor(RewardVideoAdWorker2.this.monitorId);
                        // Message is the SDK error code, a decoded separator and the SDK message,
                        // for example code 5004 followed by its text.
                        String errorMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                        showFailStat(errorMsg);
                        notifyShowFailed(eCode , eString);
                    }else{
                        sendTrackingRequest("",0, 3);
                        String errorMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                        loadFailStat(errorMsg);
                        loadNext();
                    }
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1686135858602L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The application context, positionId, listener and volumeOn come from the base class; the
        // activity passed later to doShow is not used to create or show the ad.
        rewardVideoAd = createRewardVideoAd(application, this.positionId, adListener, volumeOn);
        rewardVideoAd.loadAD();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        if(rewardVideoAd != null){
            rewardVideoAd.sendWinNotification(ecpmPrice);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache(){
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isShow(){
        long startTime = System.currentTimeMillis();
        boolean result = showStarted ? true : (rewardVideoAd != null && rewardVideoAd.hasShown());
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if(showStarted){
            AdLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1686135858602L){
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(rewardVideoAd != null){
            if(!rewardVideoAd.hasShown()){
                showStarted = true;
                AdActionControl.getInstance().startMonitor(RewardVideoAdWorker2.this.monitorId, RewardVideoAdWorker2.this.monitorKeywords);
                rewardVideoAd.showAD();
            }else{
                AdLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Walks four private fields in order: one declared on the ad's grandparent class, two on each
     * next object's own class, and the last on the data object's superclass. Every step needs a
     * non-null value, or getClass throws; a missing field or a final value that is not a
     * JSONObject also throws, and callers of getAdvertisersInformation get the Throwable.
     */
    protected JSONObject getAdInfo() throws Throwable{
        long startTime = System.currentTimeMillis();
        Object outObject = ReflectionUtils.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middleObj = ReflectionUtils.getFieldValue(outObject, outObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object objectData = ReflectionUtils.getFieldValue(middleObj, middleObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(objectData, objectData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1686135858602L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


}
