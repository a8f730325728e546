/*
 * A feed ad worker that reports itself as a SPLASH ad source. When the worker params supply a
 * banner container, it draws the ad through its own BannerContainerRender instead of the parent's
 * wrapper. It keeps that render in a field so it can release it when a new one is built and again
 * in destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.view.style.BannerContainerRender;
import com.polestar.core.adcore.ad.view.style.NativeAdRender;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

public class SplashAdWorker2 extends TtFeedAdWorker {
    /**
     * This is the render currently bound to the banner container. It is replaced on each
     * wrapperRender call that finds a container, and it is released and cleared in destroy.
     */
    private BannerContainerRender bannerRender;

    public SplashAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected NativeAdRender wrapperRender(NativeAdRender render) {
        long st0 = System.currentTimeMillis();
        // If params is null or has no banner container, the parent's wrapper is used and this
        // worker keeps no render of its own.
        ViewGroup container = params==null?null:params.getBannerContainer();
        if(container == null){
            NativeAdRender ret =  super.wrapperRender(render);
            long ret0 = System.currentTimeMillis() - st0;
            if(ret0 > 1686135858567L){
                System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return ret;
        }
        // In this branch the incoming render argument is not used; the new render draws straight
        // into the supplied container.
        BannerContainerRender _bannerRender = new BannerContainerRender(application,container);
        // The previous render is released before the field is overwritten, so only one container
        // render is alive at a time.
        if(bannerRender!=null){
            bannerRender.release();
        }
        bannerRender = _bannerRender;
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return _bannerRender;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long st0 = System.currentTimeMillis();
        // The parent's source type is replaced with SPLASH for every instance.
        AdSourceType __type = AdSourceType.SPLASH;
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return __type;
    }

    @Override
    public void destroy() {
        long st0 = System.currentTimeMillis();
        super.destroy();
        // The field is set to null after release, so calling destroy a second time does not
        // release the same render twice.
        if(bannerRender!=null){
            bannerRender.release();
            bannerRender = null;
        }
        long ret0 = System.currentTimeMillis() - st0;
        if(ret0 > 1686135858567L){
            System.out.println(ret0 + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
}
