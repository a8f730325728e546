/*
 * Adapts one Tencent GDT native unified ad to the ad framework's worker lifecycle, reusing the GDT
 * loader base class. loadAd asks the SDK for a single ad, and the listener callback stores it in
 * unifiedAd. That stored ad then drives the price, bidding win and loss notices, show wiring,
 * renderer info, pause-resume and teardown. Every method except getReflectedJson does nothing with
 * the ad until a load has succeeded. Each method also times itself and prints the elapsed time
 * only past a fixed threshold, without changing its result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdWorker extends GdtRewardVideoLoader {
    /**
     * The single loaded ad. It stays null until onADLoaded receives a non-empty list, and is never
     * reset afterwards, not even in onDestroy.
     */
    private NativeUnifiedADData unifiedAd;

    /**
     * Reads the raw response JSON of the loaded ad through nested private fields via reflection.
     */
    protected JSONObject getReflectedJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        Object nativeADDataImpl = ReflectionUtils.getFieldValue(unifiedAd, unifiedAd.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeADDataItem = ReflectionUtils.getFieldValue(nativeADDataImpl, nativeADDataImpl.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup uses the superclass because the JSON field is read from the parent type, not
        // from the item's runtime class; the value is cast directly, so a non-JSONObject value
        // throws ClassCastException.
        JSONObject adNormalRespose = (JSONObject) ReflectionUtils.getFieldValue(nativeADDataItem, nativeADDataItem.getClass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return adNormalRespose;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();

			// Delegates entirely to the reflection walk, so the same null and exception behaviour
			// applies here.
			JSONObject adNormalRespose = getReflectedJson();

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return adNormalRespose;
    }

    public NativeUnifiedAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                 AdWorkerParams params, String requestId) {
        super(ctx, source, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected void reportBidResult(String secondSourceName, int secondPrice) {
        long startTime = System.currentTimeMillis();

        // With no loaded ad, the loss report is skipped entirely, including the debug log.
        if (unifiedAd != null) {
            LogUtil.logDebug(AD_LOG_TAG,  com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSourceName + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            // Passes the winning competitor's price and source name, with a fixed reason code of
            // 1, to the SDK's loss notification.
            unifiedAd.sendLossNotification(secondPrice, 1, secondSourceName);
        }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();

        // Results arrive asynchronously through this listener after loadData, not from loadAd
        // itself.
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();

                // The tracking request is sent before the fallback and failure statistics.
                sendTrackingRequest("", 0, 3);
                LogUtil.logError(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // The next source is started before the failure statistic is recorded, so the
                // statistic does not delay the fallback load.
                loadNext();
                loadFailStat(error.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());

                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                long startTime = System.currentTimeMillis();

                if (adList != null && !adList.isEmpty()) {
                    // Only the first element is used, matching the count of 1 requested in
                    // loadData.
                    unifiedAd = adList.get(0);
                    // The price and request id are applied before the wrapper is built and before
                    // onAdLoaded fires, so listeners reacting to the load already see them.
                    applyEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                    applyPlacementRequestId(unifiedAd.getExtraInfo());
                    nativeAdData = new GdtNativeAd(unifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    // loadSucceed is set before the listener callback, so code run from onAdLoaded
                    // sees the worker as loaded.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list falls through to the next source, but unlike onNoAD it
                    // sends no tracking request and records no failure statistic.
                    loadNext();
                }

                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        };
        // A non-empty bidToken selects the constructor that takes the token; otherwise the plain
        // constructor is used.
        NativeUnifiedAD unifiedAD = TextUtils.isEmpty(bidToken) ? new NativeUnifiedAD(application, positionId, loadListener)
                : new NativeUnifiedAD(application, positionId, loadListener, bidToken);
        // Requests exactly one ad.
        unifiedAD.loadData(1);

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
    }

    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();

        if (unifiedAd != null) {
            // Sends the base class's current price field as the winning price; no notice is sent
            // if nothing has loaded.
            unifiedAd.sendWinNotification(price);
        }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    protected void doShow(final Activity activity) {
        long startTime = System.currentTimeMillis();

        if (nativeAdData != null) {
            // Wraps the framework listener with a null second argument; the onAdShowed override
            // only calls super, so behaviour matches the base listener.
            nativeAdData.setAdListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();

                    super.onAdShowed();

                    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}
            });
        }

        // Rendering is invoked even when nativeAdData is null, so any null handling lies in
        // renderNativeView.
        renderNativeView();

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    protected com.polestar.core.adcore.ad.view.style.g wrapperRender(com.polestar.core.adcore.ad.view.style.g render) {
        long startTime = System.currentTimeMillis();

        // Only a renderer of type as receives the app info; any other renderer goes straight to
        // the base wrapper.
        if (render instanceof com.polestar.core.adcore.ad.view.style.as) {
            fillMiitInfo((com.polestar.core.adcore.ad.view.style.as) render);
        }

        // The base wrapper runs after the info is filled in, so it sees a populated renderer.
        com.polestar.core.adcore.ad.view.style.g render1 = super.wrapperRender(render);

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return render1;
    }


    public void fillMiitInfo(com.polestar.core.adcore.ad.view.style.as render) {
        long startTime = System.currentTimeMillis();

        // Both the ad and its app info must be present; otherwise the renderer is left untouched.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            render.a(unifiedAd.getAppMiitInfo().getVersionName());
            render.b(unifiedAd.getAppMiitInfo().getAuthorName());
            // The privacy agreement is passed to d and the permissions URL to c, so the setter
            // order differs from the letter order.
            render.d(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            render.c(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    protected void onResume() {
        long startTime = System.currentTimeMillis();

        // The base resume runs before the SDK ad's resume.
        super.onResume();
        if (unifiedAd != null) {
            unifiedAd.resume();
        }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    protected void onDestroy() {
        long startTime = System.currentTimeMillis();

        // The base teardown runs first, then the SDK ad is destroyed if one was loaded.
        super.onDestroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1686135858603L) {System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}}
}
