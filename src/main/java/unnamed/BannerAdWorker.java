/*
 * A banner ad worker that keeps all of the inherited banner loading and only changes the inherited
 * expressHeight field to 45.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public class BannerAdWorker extends TTBannerAdWorker {
    public BannerAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        // This is assigned after super(...) returns, so it replaces any value the parent
        // constructor stored in expressHeight.
        expressHeight = 45;
    }
}
