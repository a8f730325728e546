/*
 * Maps an ad source and an ad position to a concrete AdLoader. Only sources whose type equals
 * SOURCE_TYPE are handled, and the position's ad type, 1 to 18, selects one worker class. Every
 * worker receives the same six arguments unchanged. Any other source or type, or a missing input,
 * yields null, so callers must treat null as no loader.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * 穿山甲（CSJ）广告加载器工厂：按广告类型创建加载器
 */
public class AdLoaderFactory2 {
    public static final String SOURCE_TYPE = "CSJ";

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPoint, IAdListener listener, AdWorkerParams params, String adId) {
        // A null source or null position falls back to a value that cannot match, so both end in
        // null instead of an exception.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = adPoint != null ? adPoint.getAdType() : -1;
        // Case-sensitive comparison with the constant first, so a null from getSourceType also
        // returns null rather than throwing.
        if (!SOURCE_TYPE.equals(sourceType)) {
            return null;
        }
        // For example, a matching source with ad type 4 returns a CsjRewardVideoWorker, while type
        // 0 or 19 falls to the default.
        switch (adType) {
            case 1:
                return new CsjSplashWorker(context, adSource, adPoint, listener, params, adId);
            case 2:
                return new TTBannerAdWorker(context, adSource, adPoint, listener, params, adId);
            case 3:
                return new ExpressAdWorker(context, adSource, adPoint, listener, params, adId);
            case 4:
                return new CsjRewardVideoWorker(context, adSource, adPoint, listener, params, adId);
            case 5:
                return new FullScreenVideoAdWorker(context, adSource, adPoint, listener, params, adId);
            case 6:
                return new NativeExpressAdWorker(context, adSource, adPoint, listener, params, adId);
            case 7:
                return new TTNativeAdWorker(context, adSource, adPoint, listener, params, adId);
            case 8:
                return new TtFeedAdWorker(context, adSource, adPoint, listener, params, adId);
            case 9:
                return new TTDrawFeedAdWorker(context, adSource, adPoint, listener, params, adId);
            case 10:
                return new ToutiaoBannerAdWorker(context, adSource, adPoint, listener, params, adId);
            case 11:
                return new FullScreenAdAdapter(context, adSource, adPoint, listener, params, adId);
            case 12:
                return new FullScreenVideoAd2(context, adSource, adPoint, listener, params, adId);
            case 13:
                return new FullScreenVideoSource(context, adSource, adPoint, listener, params, adId);
            case 14:
                return new TTNativeAdWorker2(context, adSource, adPoint, listener, params, adId);
            case 15:
                return new SplashAdWorker2(context, adSource, adPoint, listener, params, adId);
            case 16:
                return new TouTiaoNativeAdWorker(context, adSource, adPoint, listener, params, adId);
            case 17:
                return new BannerAdWorker(context, adSource, adPoint, listener, params, adId);
            case 18:
                return new TouTiaoBiddingAdWorker(context, adSource, adPoint, listener, params, adId);
            default:
                return null;
        }
    }
}
