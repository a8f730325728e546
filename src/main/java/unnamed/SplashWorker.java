/*
 * Native unified ad worker that reports itself as a splash source. When the caller's params carry
 * a banner container, it renders into a bc view built on that container instead of the parent's
 * wrapper. It keeps at most one such view in bannerView and calls p() on the previous one when a
 * new one is made, and again on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.view.style.bc;
import com.polestar.core.adcore.ad.view.style.g;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

public class SplashWorker extends NativeUnifiedAdWorker {
    /**
     * Most recent container-based render; null until wrapperRender finds a container, and reset to
     * null by destroy.
     */
    private bc bannerView;

    public SplashWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener helper, AdWorkerParams param, String adId) {
        super(context, adSource, positionConfigItem, helper, param, adId);
    }

    @Override
    protected g wrapperRender(g render) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null params are handled like a missing container, so the parent's wrapper is used around
        // render.
        ViewGroup bannerContainer = this.params == null ? null : this.params.getBannerContainer();
        if (bannerContainer == null) {
            g wrapperRender = super.wrapperRender(render);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1686135858599L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapperRender;
        }
        // With a container present, the passed render is not used; the returned view is built from
        // the application and the container alone.
        com.polestar.core.adcore.ad.view.style.bc bannerRender = new com.polestar.core.adcore.ad.view.style.bc(this.application, bannerContainer);
        // The previous view gets p() before being replaced, so only the newest one is held.
        bc previousBanner = this.bannerView;
        if (previousBanner != null) {
            previousBanner.p();
        }
        this.bannerView = bannerRender;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerRender;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent cleanup runs first; clearing the field afterwards means a second destroy won't
        // call p() on the same view again.
        super.destroy();
        bc banner = this.bannerView;
        if (banner != null) {
            banner.p();
            this.bannerView = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
