/*
 * Loads one native ad through the Kwad SDK's load manager and adapts it to the shared loader base.
 * load hands the request to runIfSdkLoaded. On success, the callback keeps the first returned ad,
 * passes its media extra info to applyRequestExtras, wraps it in a KsNativeAdWrapper and signals
 * onAdLoaded. Errors or empty results call loadNext and record a failure. Showing delegates to
 * renderNativeView, and advertiser details are read by reflection from a field of the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsAdLoader {
    /**
     * Set only by a successful load callback and null until then, so getAdvertisersInformation
     * throws NullPointerException if called before a load succeeds.
     */
    private KsNativeAd ksNativeAd;

    public KsNativeAdLoader(Context context, AdSource mAdSource, PositionConfigBean.PositionConfigItem mPositionConfigItem,
                           IAdListener adListener, AdWorkerParams mParams, String AD_LOG_TAG) {
        super(context, mAdSource, mPositionConfigItem, adListener, mParams, AD_LOG_TAG);
    }

    private void getBidToken(){
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // loadNext runs before loadFailStat, so the next source is started before the
                // failure is recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // Only index 0 is used; a null or empty list, or a null first element, takes the
                // failure branch.
                if (list != null && !list.isEmpty() && list.get(0)!= null){
                    ksNativeAd = list.get(0);
                    applyRequestExtras(ksNativeAd.getMediaExtraInfo());
                    nativeAdData = new KsNativeAdWrapper(ksNativeAd, adListener);
                    if (adListener != null){
                        adListener.onAdLoaded();
                    }

                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void load() {
        runIfSdkLoaded(() -> {
            getBidToken();
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{

        Class AdTemplate = ksNativeAd.getClass();
        // getDeclaredField looks only at the ad's runtime class, not its superclasses, and throws
        // NoSuchFieldException if that class lacks the field; the Throwable propagates to the
        // caller.
        Field mAdTemplate = AdTemplate.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // 设置对象允许访问
        mAdTemplate.setAccessible(true);
        return (AdInfo) mAdTemplate.get(ksNativeAd);
    }
}
