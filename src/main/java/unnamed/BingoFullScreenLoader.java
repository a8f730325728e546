/*
 * Reuses BingoRewardVideoLoader completely.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * 美数（Bingomobi）全屏视频：与激励视频同一加载和展示方式，看完没有奖励
 */
public class BingoFullScreenLoader extends BingoRewardVideoLoader {

    public BingoFullScreenLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, listener, params, adId);
    }

    /**
     * Left empty so that the listener never receives onStimulateSuccess. All other callbacks,
     * including onVideoFinish and onAdClosed, still reach the listener.
     */
    @Override
    protected void onRewarded() {
    }
}
