/*
 * Picks the ad loader for one ad source and one position config. When the source's type string
 * equals a fixed constant, the position's ad type code 1 to 4 selects one of four worker classes,
 * and each is built from the same six arguments. Any other source type or ad type code returns
 * null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public class AdLoaderFactory6 {
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener listener, AdWorkerParams workerParams, String bizTag) {
        // A null adSource gives an empty type string. A null config item gives -1, which matches
        // no branch, so null inputs return null instead of throwing.
        long startTime=System.currentTimeMillis();String sourceType = adSource!=null?adSource.getSourceType():"";
        int adType = positionConfigItem!=null?positionConfigItem.getAdType():-1;
        AdLoader adLoader = null;
        // Only this one source type is handled, and every other type falls through to the null
        // result.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (adType == 1) {
                adLoader = new SigmobSplashAdWorker(context, adSource, positionConfigItem, listener, workerParams, bizTag);
            } else if (adType == 2) {
                adLoader = new RewardVideoAdWorker4(context, adSource, positionConfigItem, listener, workerParams, bizTag);
            } else if (adType == 3) {
                adLoader = new SigmobInterstitialWorker(context, adSource, positionConfigItem, listener, workerParams, bizTag);
            } else if (adType == 4) {
                adLoader = new SigmobNativeWorker(context, adSource, positionConfigItem, listener, workerParams, bizTag);
            }
        }
        // The print runs only when elapsed time exceeds the fixed threshold, and it never changes
        // the returned loader.
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857705L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adLoader;
    }
}
