/*
 * A bidding ad loader that asks the ad SDK for a bidding token built from its ad slot, and that,
 * on a load failure, records the failure and hands over to the next source. Construction passes
 * every argument unchanged to BiddingAdLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * 头条竞价广告加载器
 */
public class TouTiaoBiddingAdWorker extends BiddingAdLoader {

    public TouTiaoBiddingAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String appKey) {
        super(context, adSource, positionConfigItem, adListener, params, appKey);
    }

    @Override
    protected String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // The token comes from the SDK's ad manager for the slot that buildAdSlot returns; the
        // flag true and the value 2 are passed as given. The call runs on the caller's thread.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
        // timing trace; the threshold is never reached
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Records the failure with a decoded reason before calling loadNext, so the stat for this
     * source is written before the next source starts loading.
     */
    protected void handleLoadFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
