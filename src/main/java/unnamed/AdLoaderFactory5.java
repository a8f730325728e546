/*
 * Picks the concrete ad loader for one ad source and position config. It reads the source's type
 * and the position's ad type. Only when the source type equals one decoded string does a switch
 * map the ad type to a loader class. The chosen loader gets the same six constructor arguments
 * unchanged. Any other source type or ad type leaves the result null, so callers must handle a
 * null loader.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public class AdLoaderFactory5 {

    /**
     * Null adSource or positionConfigItem does not throw here, because both are replaced by
     * fallback values before use.
     */
    public static AdLoader createLoader(Context ctx, AdSource adSource,
                                        PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String injectType) {
        final long startTIme = System.currentTimeMillis();
        AdLoader worker = null;
        // A null source gives the empty string, so the equals call below is never made on null.
        String srcType = adSource != null ? adSource.getSourceType() : "";
        // The fallback of -1 matches no case, so a null config always ends with a null worker.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        if (srcType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Ad types with no case, such as 6, 8 or anything above 11, fall through and leave
            // worker null.
            switch (adType) {
                case 1:
                    worker = new RewardVideoAdWorker3(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 2:
                    worker = new KsFeedAdWorker(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 3:
                    worker = new KsInterstitialAdapter(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 4:
                    worker = new KsFullScreenVideoAdapter(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 5:
                    worker = new KsFullScreenAdWrapper(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 7:
                    worker = new KsSplashLoader(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 9:
                    worker = new InteractionAdWorker(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 10:
                    worker = new KsDrawAdWorker(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
                case 11:
                    worker = new KsNativeAdLoader(ctx, adSource, positionConfigItem, adListener, params, injectType);
                    break;
            }
        }
        // This is the elapsed milliseconds for the selection, printed only when it exceeds the
        // fixed threshold.
        final long endTime = System.currentTimeMillis() - startTIme;
        if (endTime > 1686135856977L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return worker;
    }

}
