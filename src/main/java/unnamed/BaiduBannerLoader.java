/*
 * Banner ad loader that never requests an ad: once initialization finishes, it reports a load
 * failure with code -100 and hands off to the next source. The class also keeps an AdView and a
 * helper that adds it, hidden, to the banner container, while doShow only makes that container
 * visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度 banner（已停用：加载时直接上报失败并加载下一个）
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {
    /**
     * Banner view that addAdViewToContainer inserts into the banner container.
     */
    private AdView adView;
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Passes every argument unchanged to AdLoader; this class adds no setup of its own.
     */
    public BaiduBannerLoader(Context ctx, AdSource configBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adConfigId) {
        super(ctx, configBean, positionConfigItem, listener, adWorkerParams, adConfigId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The failure is reported first, then loadNext moves on to the following source, so every
        // load through this loader ends as a failure.
        loadFailStat(-100,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addAdViewToContainer() {
        long startTime = System.currentTimeMillis();
        // The container is hidden before the view goes in, and -1, -1 is MATCH_PARENT for width
        // and height, so the banner fills the container but stays unseen until doShow.
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(adView, -1, -1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing only makes the container visible; it neither creates nor adds the view.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, whatever the timing check does.
        return false;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Only the base cleanup runs; adView is not removed from the container here.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
