/*
 * Splash ad worker that takes all of its loading and showing from BaiduInterstitial and changes
 * only the reported ad source type to SPLASH, passing its constructor arguments to the parent
 * unchanged.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

/*
开屏广告加载器
 */

public class SplashAdWorker extends BaiduInterstitial {

    public SplashAdWorker(Context context, AdSource config, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String posId) {
        super(context, config, mPositionConfigItem, adListener, params, posId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long mills = System.currentTimeMillis();
        // The only difference from the parent: this loader reports itself as a splash source.
        AdSourceType d = AdSourceType.SPLASH;
        long time = System.currentTimeMillis() - mills;
{if(time>1686135857437L)System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));} return d;
    }
}
