/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the base of the project's per-network loaders. The host part only: it keeps what the worker hands over, runs the
 * load hooks the loaders override (in one chain, so whichever hook a loader overrides runs), and passes what the loader
 * reports on to the worker. */
package com.polestar.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.polestar.core.adcore.ad.data.NativeAd;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.adcore.ad.view.style.AdRender;
import com.polestar.core.adcore.ad.view.style.AdViewRender;
import com.polestar.core.adcore.ad.view.style.NativeAdRender;
import com.polestar.core.adcore.ad.view.style.g;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.util.UUID;

public abstract class AdLoader {
    /** Told by the framework when a loader gives up (loadNext) so the worker can move on. */
    public interface LoadFailListener {
        void onLoadFailed(AdLoader loader, String message);
    }

    protected String AD_LOG_TAG = "AdLoader";
    protected Context context;
    protected Application application;
    protected AdSource source;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    protected String sceneAdId;
    protected String positionId;
    protected int positionType;
    protected int property;
    protected int adStyle;
    protected int mutedConfig;
    protected long bestWaiting;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected NativeAd<?> nativeAdData;
    protected SceneAdRequest sceneAdRequest;

    protected boolean isTimeOut;
    protected boolean loadSucceed;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;

    // bidding state
    protected String biddingToken;
    protected Double biddingPrice;
    protected int biddingEcpm;
    protected String bidToken;
    protected String bidResponse;
    protected int bidPrice;
    protected int price;
    protected int winPrice;
    protected int ecpmPrice;
    protected int userSetBidPrice;
    protected String extraParam;
    protected String placementExtra;
    protected String volumeOn;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    protected String winNoticeUrls;
    protected String lossNoticeUrls;
    protected AdLoader winnerLoader;
    protected AdLoader sourceLoader;
    protected int winnerPrice;
    protected double winnerEcpm;
    protected int secondPrice;
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    private double ecpm;
    private String lastFailMessage;
    private String lastShowFailMessage;
    private boolean loaded;
    private boolean shown;
    private LoadFailListener loadFailListener;
    private AbsInstantiationAdLoader parentAdLoader;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = context != null && context.getApplicationContext() instanceof Application
                ? (Application) context.getApplicationContext() : null;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.positionType = positionConfigItem.getAdPositionType();
            this.property = positionConfigItem.getProperty();
            this.adStyle = positionConfigItem.getAdStyle();
            this.mutedConfig = positionConfigItem.getMutedConfig();
            this.bestWaiting = positionConfigItem.getBestWaiting();
            this.ecpm = positionConfigItem.getEcpm();
        }
        mStatisticsAdBean.setPositionId(positionId);
        mStatisticsAdBean.setAdPosId(sceneAdId);
        mStatisticsAdBean.setSourceId(source != null ? source.getSourceType() : null);
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setAdPositionType(positionType);
        mStatisticsAdBean.setSessionId(UUID.randomUUID().toString());
    }

    // ---- what the worker calls ----

    public void setLoadFailListener(LoadFailListener loadFailListener) {
        this.loadFailListener = loadFailListener;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    /** Starts loading: runs the loader's load hooks. */
    public void startLoadAd() {
        mStatisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        try {
            load();
        } catch (RuntimeException e) {
            loadFailStat(String.valueOf(e));
            loadNext();
        }
    }

    /** Shows the loaded ad through the loader's doShow. */
    public void show(Activity activity) {
        shown = true;
        doShow(activity);
    }

    public void destroy() {
        onDestroy();
    }

    // ---- the load hooks, in one chain ----

    protected void load() {
        loadAfterInit();
    }

    protected void loadAfterInit() {
        startLoad();
    }

    protected void loadWithoutBidding() {
        startLoad();
    }

    protected void startLoad() {
        doLoad();
    }

    protected void doLoad() {
        loadAd();
    }

    protected void loadAd() {
        requestAd();
    }

    protected void requestAd() {
        loadInBackground();
    }

    protected void loadInBackground() {
        loadSplashAd();
    }

    protected void loadSplashAd() {
        loadFailStat(getClass().getName() + " has no load hook");
        loadNext();
    }

    protected void doShow(Activity activity) {
    }

    // ---- results ----

    /** The loader gives up: the worker is told with the last failure message. */
    protected void loadNext() {
        mStatisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        if (loadFailListener != null) {
            loadFailListener.onLoadFailed(this, lastFailMessage);
        } else if (adListener != null) {
            adListener.onAdFailed(lastFailMessage);
        }
    }

    protected void loadFailStat(String message) {
        lastFailMessage = message;
        mStatisticsAdBean.setConfigResultMessage(message);
        Log.d(AD_LOG_TAG, "load failed: " + message);
    }

    protected void loadFailStat(int code, String message) {
        mStatisticsAdBean.setConfigResultCode(code);
        loadFailStat(code + ":" + message);
    }

    protected void showFailStat(String message) {
        lastShowFailMessage = message;
        Log.d(AD_LOG_TAG, "show failed: " + message);
    }

    public String getLastFailMessage() {
        return lastFailMessage;
    }

    public String getLastShowFailMessage() {
        return lastShowFailMessage;
    }

    protected void debugToast(String message) {
        Log.d(AD_LOG_TAG, message);
    }

    // ---- ecpm and bidding ----

    protected void setCurADSourceEcpmPrice(double ecpm) {
        this.ecpm = ecpm;
        mStatisticsAdBean.setAdEcpm(ecpm);
    }

    protected void setCurADSourceEcpmPrice(Double ecpm) {
        if (ecpm != null) {
            setCurADSourceEcpmPrice(ecpm.doubleValue());
        }
    }

    public double getEcpm() {
        return ecpm;
    }

    protected double getEcpmByProperty() {
        return ecpm;
    }

    public boolean isBiddingMode() {
        return property == 5;
    }

    protected boolean isBiddingModeS2s() {
        return isBiddingMode();
    }

    /** A server-to-server bid came back: keeps it and loads the ad with it. */
    protected void applyBiddingResult(String adm, double price, String winNoticeUrl, String lossNoticeUrl) {
        this.bidResponse = adm;
        this.biddingEcpm = (int) Math.round(price * 100 * 1000);
        this.winNoticeUrls = winNoticeUrl;
        this.lossNoticeUrls = lossNoticeUrl;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        setCurADSourceEcpmPrice(price);
        prepareAdm();
        startLoad();
    }

    protected void reportBidSuccess(String bidId, Double price, String winNoticeUrl, String lossNoticeUrl) {
        this.bidToken = bidId;
        this.bidResponse = bidId;
        this.bidPrice = price != null ? (int) Math.round(price) : 0;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        setCurADSourceEcpmPrice(price);
        startLoad();
    }

    protected void onS2SBiddingResult(String token, Double price, String winNoticeUrl, String lossNoticeUrl) {
        this.biddingToken = token;
        this.bidToken = token;
        this.biddingPrice = price;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        setCurADSourceEcpmPrice(price);
        doLoad();
    }

    protected void prepareAdm() {
    }

    protected void biddingECPMWin(AdLoader loser) {
        this.sourceLoader = loser;
        if (loser != null) {
            this.secondPrice = (int) Math.round(loser.getEcpm() * 100);
        }
        sendWinNotice();
        reportWinNotices();
    }

    protected void biddingECPMLoss(AdLoader winner) {
        this.winnerLoader = winner;
        this.sourceLoader = winner;
        if (winner != null) {
            this.winnerEcpm = winner.getEcpm();
            this.winnerPrice = (int) Math.round(winner.getEcpm() * 100);
        }
        sendLossNotice();
        reportLossNotices();
    }

    protected void biddingS2sHadLoadGetNoAD() {
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }

    protected void reportWinNotices() {
    }

    protected void reportLossNotices() {
    }

    protected AbsInstantiationAdLoader getParentAdLoaderStratifyGroup() {
        return parentAdLoader;
    }

    public void setParentAdLoaderStratifyGroup(AbsInstantiationAdLoader parentAdLoader) {
        this.parentAdLoader = parentAdLoader;
    }

    // ---- what the loaders override or read ----

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isShow() {
        return shown;
    }

    protected boolean isVideo() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolve(this);
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void setAdvertisersEvent() {
    }

    protected String makeRewardCallbackUserid() {
        return sceneAdRequest != null ? sceneAdRequest.getAdPosition() : sceneAdId;
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    protected String makeRewardCallbackExtraData(boolean encode) {
        String data = "{\"adPosId\":\"" + sceneAdId + "\",\"positionId\":\"" + positionId + "\"}";
        return encode ? android.util.Base64.encodeToString(data.getBytes(), android.util.Base64.NO_WRAP) : data;
    }

    protected NativeAdRender wrapperRender(NativeAdRender render) {
        return render;
    }

    protected AdViewRender wrapperRender(AdViewRender render) {
        return render;
    }

    protected AdRender wrapperRender(AdRender render) {
        return render;
    }

    protected g wrapperRender(g render) {
        return render;
    }

    /** Shows the loaded native data in the caller's banner container through the loader's own data wrapper. */
    protected void renderNativeView() {
        if (nativeAdData != null && params != null && params.getBannerContainer() != null) {
            nativeAdData.showIn(params.getBannerContainer());
        }
    }

    protected void renderNativeInteraction(Activity activity) {
        renderNativeView();
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    public AdLoader toCache() {
        return this;
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public SceneAdRequest getSceneAdRequest() {
        return sceneAdRequest;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    /** The kind of ad, the position and the ecpm of this loader. */
    public com.polestar.core.adcore.ad.data.AdLoadedInfo getLoadedInfo() {
        return new com.polestar.core.adcore.ad.data.AdLoadedInfo(getAdSourceType(), positionId, ecpm);
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public AdWorkerParams getParams() {
        return params;
    }
}
