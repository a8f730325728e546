/*
 * Picks and builds the ad loader for one ad source and ad position. The source type must equal a
 * decoded constant, and the position's numeric ad type then selects one of the worker classes
 * through a switch. Every branch builds its worker from the same six arguments. Unmatched input
 * yields null instead of an exception, so callers must check the result. A finally block times the
 * call and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;

public class AdWorkerFactory {

    /**
     * Returns null when the source type does not match or the ad type has no case; for example,
     * type 5 or the fallback -1 falls through the switch and leaves loader unset.
     */
    public static AdLoader createAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWrapperListener, AdWorkerParams params, String sceneid){
        long startTime = System.currentTimeMillis();
        try {
            // A null source becomes an empty type string and a null position item becomes -1, so
            // the checks below need no null guards.
            String sourceType = adSource!=null?adSource.getSourceType():"";
            int adType = positionConfigItem!=null?positionConfigItem.getAdType():-1;
            // Every case assigns a subclass of GdtRewardVideoLoader, which is also what the
            // method's AdLoader return type accepts.
            GdtRewardVideoLoader loader = null;
            // Only this one source type is handled here; any other type skips the switch and
            // returns null.
            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The case labels are not in numeric order, so adding a type only needs a new
                    // case with its worker constructor.
                    switch (adType) {
                        case 3:
                            loader = new RewardVideoWorker2(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 6:
                            loader = new RewardVideoAdWorker2(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 7:
                            loader = new NativeExpressAdWorker2(ctx,adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 8:
                            loader = new SplashAdWorker3(ctx,adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 23:
                            loader = new NativeUnifiedAdWorker(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 10:
                            loader = new Type10AdWorker(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 11:
                            loader = new NativeAdWorker(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 12:
                            loader = new SplashWorker(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 13:
                            loader = new GdtInterstitialAdapter(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 22:
                            loader = new InterstitialVideoWorker(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                        case 9:
                            loader = new TencentInterstitialWorker(ctx, adSource, positionConfigItem, adWrapperListener, params, sceneid);
                            break;
                    }
            }
            return loader;
        } finally {
            // Runs even when a constructor throws, so the timing check covers failed builds as
            // well.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135858606L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
