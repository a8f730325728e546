/*
 * Loads one self-rendered native ad through RecyclerAdLoader and hands it to the ad framework. The
 * listener either wraps the first returned ad, stores it as nativeAdData and tells adListener it
 * loaded, or records the failure and moves on with loadNext. onDestroy later releases the stored
 * wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.util.List;

/**
 * 美数（Bingomobi）自渲染原生广告
 */
public class BingoNativeLoader extends AdLoader {

    public BingoNativeLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, listener, params, adId);
    }

    @Override
    protected void loadAd() {
        new RecyclerAdLoader(context, positionId, 1, new RecyclerAdListener() {
            @Override
            public void onAdLoaded(List<RecyclerAdData> ads) {
                // A null or empty list counts as a failure, just as onAdError does.
                if (ads == null || ads.isEmpty()) {
                    loadFailStat("no ad");
                    loadNext();
                    return;
                }
                // Only the first ad in the list is kept, and any others are dropped.
                RecyclerAdWrapper wrapper = new RecyclerAdWrapper(ads.get(0), adListener);
                // The wrapper gets an Activity only when the loader was built with one; an
                // application context leaves it unset.
                if (context instanceof Activity) {
                    wrapper.setActivity((Activity) context);
                }
                // Stored before the callback, so adListener finds the ad ready when it is told.
                nativeAdData = wrapper;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(String message) {
                loadFailStat(message);
                loadNext();
            }
        }).loadAd();
    }

    @Override
    protected void onDestroy() {
        // The type check also covers a load that never succeeded, where nativeAdData is not a
        // wrapper, for example null.
        if (nativeAdData instanceof RecyclerAdWrapper) {
            ((RecyclerAdWrapper) nativeAdData).destroy();
        }
    }
}
