/*
 * Requests one Baidu express (template-rendered native) ad, keeps the first response, and turns
 * its callbacks into calls on the shared ad listener and the base loader's failure path. The
 * expressResponse field links the parts. The load callback sets it. Rendering, bidding and display
 * all read it afterwards. So doShow, createAdObject and biddingECPMLoss only do useful work once
 * onNativeLoad has delivered a non-empty list. Every load or render failure records the message
 * with loadFailStat and then calls loadNext, so the next source gets its turn. On show, the
 * rendered view goes into the banner container taken from the worker params.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Reports itself as a FEED source, yet places its view into the banner container at show time. It
 * plugs into BaseAdLoader by overriding its load, show, ad-object and bidding hooks.
 */
public class BaiduExpressAdLoader extends BaseAdLoader {

    /**
     * Created once per loader in the constructor and bound to this loader's position id. Each call
     * to loadAfterInit reuses it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until a load returns at least one response. It holds only the first response, and
     * each later successful load replaces it.
     */
    private ExpressResponse expressResponse;
    /**
     * When a response reports this style type, doShow gives the view three quarters of the screen
     * width. Every other style gets the full parent width.
     */
    private static final int STYLE_TYPE_BANNER = 41;

    /**
     * Adds nothing of its own and returns whatever the base class decides about ECPM calculation.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long stringBuilderStartTime = System.currentTimeMillis(); 
        boolean _superReturn = super.isSupportCalculateECPM();
        long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return _superReturn;
    }

    public BaiduExpressAdLoader(Context context, AdSource adSource,
                                PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String tag) {
        super(context, adSource, positionConfigItem, adListener, params, tag);
        // Reads positionId from the base class. This line runs after super(...), so whatever value
        // the base constructor leaves in that field is the one used for the request.
        nativeManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    protected void loadAfterInit() {
        long stringBuilderStartTime = System.currentTimeMillis(); 
        RequestParameters requestParameters = createBaiduRequestBuilder().build();
        nativeManager.setAppSid(AdCoreConfig.getInstance().getAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long stringBuilderStartTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both count as a failed load and go to the else
                // branch.
                if (list != null && list.size() != 0) {
                    // Only the first element is used. Any further responses in the list are
                    // dropped.
                    expressResponse = list.get(0);


                    // In bidding mode the response's ECPM level string goes through parseRatio,
                    // and the result is stored as this source's price so the base class can
                    // compare it with other sources.
                    if (isBidding()) {
                        double price = parseRatio(expressResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }
                    // The interaction listener is attached before render() is called below, so the
                    // render success or failure callbacks it triggers reach this listener.
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            long stringBuilderStartTime = System.currentTimeMillis();
                            LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The listener may be null. Events are then only logged and not
                            // forwarded.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onAdExposed() {
                            long stringBuilderStartTime = System.currentTimeMillis();
                            LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            if (expressResponse != null) {
                                LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                                // On exposure the response is told it won, and its own ECPM level
                                // is passed back as the winning price.
                                expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                            }
                            long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onAdRenderFail(View view, String errorInfo, int code) {
                            long stringBuilderStartTime = System.currentTimeMillis();
                            String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo;
                            LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            // A render failure counts as a load failure even though the fetch
                            // itself succeeded. The loader records it and moves on to the next
                            // source, and adListener never sees onAdLoaded.
                            loadFailStat(msg);
                            loadNext();
                            long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float w, float h) {
                            long stringBuilderStartTime = System.currentTimeMillis();
                            LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);
                            // Loaded is reported only after rendering succeeds, not when the list
                            // arrives. A listener reacting to onAdLoaded can therefore count on a
                            // rendered view being available for doShow.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                            long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onAdUnionClick() {
                            long stringBuilderStartTime = System.currentTimeMillis();
                            LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    });
                    // Starts rendering, which ends in either onAdRenderSuccess or onAdRenderFail
                    // above.
                    expressResponse.render();
                    long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                } else {
                    // Same failure path as a render error: record the message, then let the next
                    // source load.
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long stringBuilderStartTime = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onNoAd(int code, String s) {
                long stringBuilderStartTime = System.currentTimeMillis();
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onVideoDownloadSuccess() {
                long stringBuilderStartTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onVideoDownloadFailed() {
                long stringBuilderStartTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onLpClosed() {
                long stringBuilderStartTime = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long stringBuilderStartTime = System.currentTimeMillis(); 
        Object _superReturn = ReflectUtils.reflect(expressResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return _superReturn;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long stringBuilderStartTime = System.currentTimeMillis(); 
        // Always FEED, regardless of the style type the response reports.
        AdSourceType _superReturn = AdSourceType.FEED;
        long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return _superReturn;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long stringBuilderStartTime = System.currentTimeMillis(); 
        super.biddingECPMLoss(adLoader);
        if (expressResponse != null) {
            String ratio = getRatioDescription();

            HashMap<String, Object> loaderParams = buildLoaderParams(adLoader);
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderParams.toString());
            expressResponse.biddingFail(ratio, loaderParams);
        }
        long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void doShow(final Activity activity) {
        long stringBuilderStartTime = System.currentTimeMillis();

        // Showing fails with code -100 when nothing has loaded yet or when the response reports it
        // is no longer available. The container is left untouched in that case.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        View view = expressResponse.getExpressAdView();
        // The container comes from the worker params supplied by the caller. If either the
        // container or the rendered view is missing, showing fails with the same -100 code.
        ViewGroup adContainer = params.getBannerContainer();
        if(view == null || adContainer == null){
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        ViewGroup.LayoutParams adInfoParams;
        // Integer arithmetic sets the width. For example, a 1080 px wide screen gives 1080 * 3 / 4
        // = 810 px, and a 1081 px screen gives 3243 / 4 = 810 px after truncation. Height always
        // wraps the content.
        if (expressResponse.getStyleType() == STYLE_TYPE_BANNER) {
            adInfoParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            adInfoParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The activity is bound before the view is attached, so the response has its interaction
        // activity by the time the view reaches the container.
        expressResponse.bindInteractionActivity(activity);

        // The view is added alongside anything already in the container. Existing children are not
        // removed here.
        adContainer.addView(view, adInfoParams);

        long stringBuilderEndTime = System.currentTimeMillis() - stringBuilderStartTime; if(stringBuilderEndTime > 1686135857439L){System.out.println(stringBuilderEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
