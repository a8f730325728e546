package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loads and shows one splash ad through the SplashAd SDK, turning its callbacks into IAdListener
 * events and bidding results for the base loader.
 */
public class Type2AdLoader extends BaseAdLoader {

    /**
     * Adds nothing to the base result: the value from super.isSupportCalculateECPM() is returned
     * unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long bcMj=System.currentTimeMillis();
        boolean temp=super.isSupportCalculateECPM();
        long mj=System.currentTimeMillis()-bcMj;
        if (mj>1686135857432L){
            System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Hands every argument to BaseAdLoader; this subclass keeps no state of its own beyond
     * splashAd.
     */
    public Type2AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem
            , IAdListener adListener, AdWorkerParams params, String layerName){
        super(context,source,positionConfigItem,adListener,params,layerName);
    }

    /**
     * The one SDK ad this loader owns, null until loadAfterInit runs; the callbacks,
     * createAdObject, the bidding loss report, doShow and destroy all work on this same instance.
     */
    private SplashAd splashAd;

    /**
     * Builds the request, creates splashAd with its callbacks and starts loading; the load result
     * comes back only through those callbacks, never as a return value.
     */
    @Override
    protected void loadAfterInit() {
        long bcMj=System.currentTimeMillis();
        // Width and height are the screen size in dp from the current configuration, not pixels,
        // set on the builder from createBaiduRequestBuilder before three fixed extras are added.
        RequestParameters.Builder builder =
                createBaiduRequestBuilder()
                        .setHeight(context.getResources().getConfiguration().screenHeightDp)
                        .setWidth(context.getResources().getConfiguration().screenWidthDp)
                        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


         // The application context is passed, not the given context, so the ad does not hold on to
         // a single screen.
         splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override  public void onADLoaded()   {
                long bcMj=System.currentTimeMillis();
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Load failure path: the error is logged, the failure is recorded with loadFailStat,
            // and only then does loadNext run, so the stat is written before control moves on.
            @Override public void onAdFailed(String arg) {
                long bcMj=System.currentTimeMillis();
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arg);
                loadFailStat(arg);
                loadNext();
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Success is reported here, after caching, not in onADLoaded, which only does timing.
            @Override public void onAdCacheSuccess()  {
                long bcMj=System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In bidding mode the SDK's ECPM level string is turned into a number by
                // parseRatio and stored as this source's price; for example a level that parses to
                // 12.5 becomes a price of 12.5.
                if(isBidding()){
                    double ecpm = parseRatio(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // The price is set before onAdLoaded fires, so whatever reacts to the load already
                // sees this source's ECPM.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override public void onAdCacheFailed()  {
                long bcMj=System.currentTimeMillis();
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override public void onLpClosed()    {
                long bcMj=System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The listener hears onAdShowed first, and only then is the SDK told about the win.
            @Override public void onAdPresent()    { // 曝光
                long bcMj=System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                if(splashAd != null){ // 手动触发竞胜状态
                    AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId+ StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    // The ad's own ECPM level is reported back as the winning price.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Closing the splash is forwarded to the listener as onAdClosed.
            @Override public void onAdDismissed() {
                long bcMj=System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClosed();
                }
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Each click is forwarded as onAdClicked; unlike onLpClosed, which is only logged, it
            // reaches the listener.
            @Override public void onAdClick()      { // 点击
                long bcMj=System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long mj=System.currentTimeMillis()-bcMj;
                if (mj>1686135857432L){
                    System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        // The app sid is applied after construction and before load() starts the request.
        splashAd.setAppSid(com.polestar.core.adcore.core.j.b().A());
        splashAd.load();
        long mj=System.currentTimeMillis()-bcMj;
        if (mj>1686135857432L){
            System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two levels of fields by reflection, first a field of splashAd and then a field of the
     * object it holds, and returns the inner value; if a field is missing, the reflection error
     * reaches the caller through the declared Throwable.
     */
    @Override
    protected Object createAdObject() throws Throwable {
        long bcMj=System.currentTimeMillis();
        Object createAdObject = ReflectUtils.reflect((com.baidu.mobads.sdk.internal.dn) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long mj=System.currentTimeMillis()-bcMj;
        if (mj>1686135857432L){
            System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createAdObject;
    }

    /**
     * Runs the base loss handling first, then reports the loss to the SDK when an ad exists.
     */
    @Override
    protected void biddingECPMLoss(AdLoader higherLoader){
        long bcMj=System.currentTimeMillis();
        super.biddingECPMLoss(higherLoader);
        // Skipped when loadAfterInit never created an ad, since there is nothing to tell the SDK
        // about.
        if(splashAd != null){ // 手动触发竞败状态
            String lossReason = getRatioDescription();
            HashMap param = buildLoaderParams(higherLoader);
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId+ StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason+StringDecoder.decode(new byte[]{}, new byte[]{})+param.toString());
            // The loss reason comes from getRatioDescription and the params from buildLoaderParams
            // for the higher loader that won.
            splashAd.biddingFail(lossReason, param);
        }
        long mj=System.currentTimeMillis()-bcMj;
        if (mj>1686135857432L){
            System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad in the container from params; the activity argument is not used.
     */
    @Override

    protected void doShow(Activity activity) {
        long bcMj=System.currentTimeMillis();
        // Without a container the ad cannot be placed, so the error is logged, shown with
        // debugToast, and the method returns without calling show.
        if(params.getBannerContainer() == null){
            String logString = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLogger.logError(AD_LOG_TAG, logString);
            debugToast(logString);
            long mj=System.currentTimeMillis()-bcMj;
            if (mj>1686135857432L){
                System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // show() puts the splash into the container, and the callbacks above then report
        // presenting, clicks and dismissal.
        splashAd.show(params.getBannerContainer());
        long mj=System.currentTimeMillis()-bcMj;
        if (mj>1686135857432L){
            System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports SPLASH, which matches the SplashAd this loader creates.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long bcMj=System.currentTimeMillis();
        AdSourceType temp=AdSourceType.SPLASH;
        long mj=System.currentTimeMillis()-bcMj;
        if (mj>1686135857432L){
            System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Releases the base loader's resources first, then the SDK ad.
     */
    @Override
    public void destroy() {
        long bcMj=System.currentTimeMillis();
        super.destroy();
        // The null check covers destroy being called before loadAfterInit created an ad.
        if(splashAd != null){
            splashAd.destroy();
        }
        long mj=System.currentTimeMillis()-bcMj;
        if (mj>1686135857432L){
            System.out.println(mj+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
