/*
 * Loads one native feed ad through the Baidu native SDK and fits it into the loader framework of
 * its superclass. The constructor builds the SDK manager for the position id. loadAfterInit starts
 * an asynchronous request whose callback keeps the first returned ad in nativeResponse, wraps it
 * in one of two ad-data types, and then reports either onAdLoaded or a failure followed by
 * loadNext. The stored response is then shared by createAdObject, biddingECPMLoss and the show
 * listener set up in doShow, so those only do real work after a successful load. In bidding mode
 * the price comes from the ad's eCPM level, a loss is reported back through biddingFail, and a win
 * is reported through biddingSuccess when the ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdWorker extends BaseAdLoader {
    /**
     * Created once in the constructor and reused for every load this worker makes.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * First ad from the latest successful load; null until onNativeLoad sets it, and left
     * unchanged by empty or failed loads.
     */
    private NativeResponse nativeResponse;

    /**
     * Defers to the superclass and returns its answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        
            boolean supportCalculateECPM = super.isSupportCalculateECPM();
    
        long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}return supportCalculateECPM;
    }

    /**
     * positionId is an inherited field, so the SDK manager is built only after the super call has
     * run.
     */
    public BaiduFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams params,String sourceId) {
        super(ctx, adSource, positionConfigItem, adListener, params,sourceId);
        baiduNativeManager = new BaiduNativeManager(ctx, positionId);
    }

    /**
     * The app sid from the global config is set on the manager right before the request, so each
     * load carries it; results arrive later in the listener, not when this method returns.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        
            RequestParameters requestParameters = createBaiduRequestBuilder()
                    .build();

        baiduNativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                
                    LogUtil.logInfo(AD_LOG_TAG,
                            com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    // A null or empty list counts as a failed load: it is recorded, loadNext moves
                    // on, and the early return skips wrapping so no onAdLoaded is sent.
                    if (list == null || list.size() == 0) {
                        loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        loadNext();
                        long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}return;
                    }

                    // Only the first ad is used; any further ads in the list are ignored.
                    nativeResponse = list.get(0);
                    // In bidding mode the eCPM level string is turned into a number by parseRatio
                    // and stored as this source's price before listeners hear that the ad has
                    // loaded.
                    if (isBidding()) {
                        double price = parseRatio(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }
                    // Style type 37 gets the view-based wrapper, and its video material is
                    // preloaded through a cast to XAdNativeResponse; every other style gets
                    // BaiduNativeAd2.
                    if (nativeResponse.getStyleType() == 37) {
                        LogUtil.logInfo(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        nativeAdData = new BaiduNativeViewAd(context,nativeResponse,adListener);
                        ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                    }else {
                        LogUtil.logInfo(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        nativeAdData = new BaiduNativeAd2(nativeResponse,adListener);
                    }

                    // The listener may be null; when present it is told only after nativeAdData
                    // has been set.
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                
                    // The SDK error code and message are joined into one string that is both
                    // logged and passed to loadFailStat, then loadNext hands over as for an empty
                    // result.
                    String error = String.valueOf(i) + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) +s;
                    LogUtil.logError(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + error);
                    loadFailStat(error);
                    loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                
                    // Handled exactly like onNativeFail: the code and message are joined, logged,
                    // recorded as a failure, and loading passes to the next source.
                    String error = String.valueOf(i) + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + s;
                    LogUtil.logError(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + error);
                    loadFailStat(error);
                    loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}

            @Override
            public void onVideoDownloadSuccess() {
                // The video download and landing-page callbacks below only log; they change no
                // state.
                long startTime = System.currentTimeMillis();
                
                    LogUtil.logInfo(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                
                    LogUtil.logInfo(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                
                    LogUtil.logInfo(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}
        });
        long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}

    @Override
    protected Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        
            Object adObject = ReflectUtils.reflect(nativeResponse).field(com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  })).get();
            long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}return adObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        
                // The value is fixed; this worker always reports itself as a feed source.
                AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}return adSourceType;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        
            // The base loss handling runs first. The SDK is told of the loss only if an ad was
            // loaded, using this source's ratio description as its price and parameters built from
            // the winning loader.
            super.biddingECPMLoss(adLoader);
            if(nativeResponse != null){
                String ecpm = getRatioDescription();
                HashMap<String, Object> extMap = buildLoaderParams(adLoader);
                LogUtil.logDebug(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSource().getSourceType()+ com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) +this.positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + ecpm + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + extMap.toString());
                //竞败信息回传
                nativeResponse.biddingFail(ecpm, extMap);
            }
        long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        
            // A wrapper exists only after a successful load. Its listener is replaced with an
            // AdShowListener around adListener, so the show event both reaches the original
            // listener and can trigger the win report.
            if (nativeAdData != null) {
                nativeAdData.setAdListener(new AdShowListener(adListener, null) {
                    @Override
                    public void onAdShowed() {
                        long startTime = System.currentTimeMillis();
        
                            super.onAdShowed();

                            // The win is reported only in bidding mode and only after the base
                            // show handling, with the ad's own eCPM level sent back as the winning
                            // price.
                            if (isBidding() && nativeResponse != null) {
                                LogUtil.logDebug(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSource().getSourceType()+ com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) +positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + nativeResponse.getECPMLevel());
                                //竞胜信息回传
                                nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                            }
                        long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}
                });
            }

            // The listener is installed before renderNativeView runs, so a show event raised
            // during rendering already reaches the bidding logic above.
            adStyle = 2;
            renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135857434L){System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[] {  }, new byte[] {  }));}}
}
