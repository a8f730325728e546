/*
 * Adapts a Baidu SDK RewardVideoAd to the ad core's loader flow. loadAfterInit creates the ad with
 * an anonymous listener, configures the request and starts loading. The listener turns SDK events
 * into calls on adListener, or into a failure stat followed by loadNext. Bidding ties several
 * methods together: a successful video download records the ECPM-derived price, showing the ad
 * reports a bidding win, and biddingECPMLoss reports a loss. All of these share the rewardVideoAd
 * field, so loadAfterInit must run before doShow, createAdObject or any bidding report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoWorker extends BaseAdLoader {
    /**
     * Null until loadAfterInit assigns it. The listener callbacks, createAdObject, biddingECPMLoss
     * and doShow all read this one instance.
     */
    private RewardVideoAd rewardVideoAd;
    
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the base class answer unchanged; this override adds no rule of its own.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135857433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }
    
    /**
     * Passes every argument to the base loader. No SDK object exists yet; creating one is left to
     * loadAfterInit.
     */
    public RewardVideoWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String extraParam) {
        super(context, source, item, listener, params, extraParam);
    }
    
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is an anonymous inner class, so every callback reaches the worker's fields
        // through RewardVideoWorker.this, including rewardVideoAd, which is only assigned after
        // this constructor call returns.
        this.rewardVideoAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each callback that forwards to adListener checks it for null first, so a worker
                // without a listener still logs and skips only the notification.
                if (RewardVideoWorker.this.adListener != null) { RewardVideoWorker.this.adListener.onAdShowed(); }
                // This check guards against a null ad before the price is read for the log line
                // and the win report.
                if (RewardVideoWorker.this.rewardVideoAd != null) {
                    AdLogger.logDebug(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoWorker.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                    // The win is reported at show time, not at load time. The price sent is the
                    // ad's own ECPM level string, so the SDK receives back exactly the value it
                    // supplied.
                    RewardVideoWorker.this.rewardVideoAd.biddingSuccess(RewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoWorker.this.adListener != null) { RewardVideoWorker.this.adListener.onAdClicked(); }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoWorker.this.adListener != null) { RewardVideoWorker.this.adListener.onAdClosed(); }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdFailed(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logError(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure is recorded with the SDK's message before loadNext moves control to
                // the next loader, so the stat belongs to this source and not to whichever source
                // runs next.
                RewardVideoWorker.this.loadFailStat(message);
                RewardVideoWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When bidding, the ECPM level string is converted by parseRatio and stored as
                // this source's price. This happens before adListener.onAdLoaded, so anything
                // reacting to the load already sees the price.
                if (RewardVideoWorker.this.isBidding()) {
                    double price = RewardVideoWorker.this.parseRatio(RewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                    RewardVideoWorker.this.setCurADSourceEcpmPrice(price);
                }
                // The listener learns the ad is ready here, once the video has downloaded, and not
                // in the SDK's onAdLoaded callback further down.
                if (RewardVideoWorker.this.adListener != null) { RewardVideoWorker.this.adListener.onAdLoaded(); }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logError(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK passes no message for a download failure, so a fixed decoded message is
                // recorded instead. As with onAdFailed, the stat comes before loadNext.
                RewardVideoWorker.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A completed playback is reported as onVideoFinish. Closing and skipping reach
                // the listener through their own callbacks, so one viewing can produce several
                // events.
                if (RewardVideoWorker.this.adListener != null) { RewardVideoWorker.this.adListener.onVideoFinish(); }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdLoaded() {
                // This callback only logs; readiness is signalled from onVideoDownloadSuccess, so
                // an ad whose video never downloads is never reported as loaded.
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(RewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Skipping is forwarded as onSkippedVideo. The playScale argument is not passed
                // on, here or in onAdClose.
                if (RewardVideoWorker.this.adListener != null) { RewardVideoWorker.this.adListener.onSkippedVideo(); }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onRewardVerify(boolean rewardVerified) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135857433L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Every setter runs before load(), so the request is sent with the app id, download
        // policy, reward user id, extra data and request parameters already in place.
        this.rewardVideoAd.setAppSid(com.polestar.core.adcore.core.j.b().A());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra data come from the base class's reward callback helpers and travel
        // with the load request.
        this.rewardVideoAd.setUserId(this.makeRewardCallbackUserid());
        this.rewardVideoAd.setExtraInfo(this.makeRewardCallbackExtraData(true));
        // Request parameters come from the base class's builder, built fresh on each load.
        this.rewardVideoAd.setRequestParameters(this.createBaiduRequestBuilder().build());
        // Results come back only through the listener above. Success ends in
        // onVideoDownloadSuccess, and failure in onAdFailed or onVideoDownloadFailed, both of
        // which advance with loadNext.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135857433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // Reads the SDK's inner ad object through two reflected fields
    @Override
    protected Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The inner reflect reads a named field of rewardVideoAd, and the outer reflect reads a
        // second named field of that result; both names are decoded at runtime. A missing field or
        // a null rewardVideoAd makes this throw, and the Throwable passes to the caller.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135857433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }
    
    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only if an ad was created, so a
        // loss reported before loadAfterInit does nothing beyond the base handling.
        super.biddingECPMLoss(loader);
        if (this.rewardVideoAd != null) {
            String ratioDescription = this.getRatioDescription();
            // The parameters describe the winning loader passed in, and the same map is both
            // logged and sent to the SDK.
            HashMap loaderParams = this.buildLoaderParams(loader);
            AdLogger.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderParams.toString());
            // The ratio description and the winner's parameters go to the SDK as its loss notice,
            // matching the biddingSuccess call made from onAdShow.
            this.rewardVideoAd.biddingFail(ratioDescription, loaderParams);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135857433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same constant is returned on every call, whatever the load state.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135857433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
    
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Plays the ad prepared by loadAfterInit. If that has not run, rewardVideoAd is null and
        // this throws NullPointerException. Showing then triggers onAdShow and, with it, the
        // bidding-win report.
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135857433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
