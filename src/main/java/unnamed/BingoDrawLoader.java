/*
 * A Draw-type loader that inherits all of BingoNativeLoader's loading and cleanup unchanged,
 * passing its constructor arguments straight through.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * 美数（Bingomobi）Draw 视频流广告：自渲染，与原生广告同一加载方式
 */
public class BingoDrawLoader extends BingoNativeLoader {

    /**
     * Adds nothing; every argument goes unchanged to BingoNativeLoader.
     */
    public BingoDrawLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, listener, params, adId);
    }
}
