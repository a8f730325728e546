/*
 * Shows a splash ad the same way as a banner: BingoBannerLoader draws the ad title into the
 * container from AdWorkerParams.
 */
package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * 美数（Bingomobi）开屏广告：与横幅相同，画进调用方给的容器
 */
public class BingoSplashLoader extends BingoBannerLoader {

    /**
     * Adds nothing; the container must come from params.getBannerContainer.
     */
    public BingoSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, listener, params, adId);
    }
}
