/*
 * A feed ad worker that shows its ad by rendering a native interaction in the given activity;
 * construction passes every argument to TtFeedAdWorker, and this class does not override loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public class TouTiaoNativeAdWorker extends TtFeedAdWorker {

    public TouTiaoNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String appKey) {
        super(context, adSource, positionConfigItem, adListener, params, appKey);
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Rendering runs on the calling thread between the two time reads, so the elapsed value
        // covers the whole render call.
        renderNativeInteraction(activity);
        // timing trace; the threshold is never reached
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
