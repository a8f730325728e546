/*
 * Chooses the concrete ad loader for an ad source and an ad position. A null source gives an empty
 * type, which matches no case, and a null position gives type -1. Only the "bingomobi" source is
 * handled, and within it codes 1, 2, 4, 5, 8, 9 and 12 select the native, banner, reward video,
 * full-screen, feed, splash and draw loaders. Each loader gets the same six arguments.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public class AdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPoint, IAdListener listener, AdWorkerParams params, String adId) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";

        int adType = adPoint != null ? adPoint.getAdType() : -1;
        switch (sourceType) {
            case "bingomobi":
                if (adType == 1) {
                    return new BingoNativeLoader(context,adSource,adPoint,listener,params,adId);
                } else if (adType == 2) {
                    return new BingoBannerLoader(context,adSource,adPoint,listener,params,adId);
                } else if (adType == 4) {
                    return new BingoRewardVideoLoader(context,adSource,adPoint,listener,params,adId);
                } else if (adType == 5){
                    return new BingoFullScreenLoader(context,adSource,adPoint,listener,params,adId);
                } else if (adType == 8) {
                    return new BingoFeedLoader(context,adSource,adPoint,listener,params,adId);
                } else if (adType == 9) {
                    return new BingoSplashLoader(context,adSource,adPoint,listener,params,adId);
                } else if (adType == 12) {
                    return new BingoDrawLoader(context,adSource,adPoint,listener,params,adId);
                }
                break;
        }
        // Reached for any other source or ad type, so callers must handle a null loader.
        return null;
    }
}
