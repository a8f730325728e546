/*
 * Chooses which ad loader to build for one ad slot. When the source's type matches one decoded
 * type string, the slot's ad type picks one of fourteen loader classes, and each class gets the
 * same six constructor arguments. Any other source type, or an ad type outside 2 to 15, yields
 * null. A null source is read as an empty type and a null item as ad type -1, so missing inputs
 * fall through to null rather than throw. Callers must handle the null return.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;

public class  AdLoaderFactory3 {
    public static AdLoader createLoader(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams requestInfo, String sceneAdId) {
        // The start time feeds the elapsed check at the end, which prints only when the gap
        // exceeds the fixed constant; it never changes the returned loader.
        long startTime = System.currentTimeMillis();
        AdLoader loader;
        String sourceType = source != null ? source.getSourceType() : "";
        int adType = item !=null ? item.getAdType() : -1;
        // Only this one source type is handled here. Every other type skips the switch and gets
        // null, so supporting another source means adding a branch here.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each case passes the arguments through unchanged; only the loader class differs.
            // Example: ad type 6 with a matching source returns a RewardVideoAdWorker, and ad type
            // 15 returns a RewardVideoWorker.
            switch (adType) {
                case 2:
                    loader = new Type2AdLoader(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 3:
                    loader = new BaiduFeedAdLoader(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 4:
                    loader = new BaiduFeedAdWorker3(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 5:
                    loader = new BaiduFeedAd(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 6:
                    loader = new RewardVideoAdWorker(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 7:
                    loader = new BaiduExpressAdLoader(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 8:
                    loader = new SplashAdWorker(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 9:
                    loader = new BaiduInterstitial(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 10:
                    loader = new BaiduBannerLoader(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 11:
                    loader = new FeedNativeAdWorker(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 12:
                    loader = new BaiduFeedAdWorker(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 13:
                    loader = new BaiduFeedAdWorker2(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 14:
                    loader = new FullScreenVideoWorker(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                case 15:
                    loader = new RewardVideoWorker(ctx, source, item, adListener, requestInfo, sceneAdId);
                    break;
                // Types 0 and 1, the -1 produced by a null item, and anything above 15 all land
                // here.
                default:
                    loader = null;
            }
        } else {
            loader = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
