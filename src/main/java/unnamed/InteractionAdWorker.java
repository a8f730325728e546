/*
 * Makes a native-ad loader serve interaction ads by passing construction straight to the parent,
 * showing through the inherited native interaction renderer, and reporting INTERACTION as its
 * source type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

public class InteractionAdWorker extends KsNativeAdLoader{
    /**
     * Every argument goes to the parent constructor unchanged, so all setup lives in
     * KsNativeAdLoader.
     */
    public InteractionAdWorker(Context ctx, AdSource data, PositionConfigBean.PositionConfigItem pi, IAdListener adListener, AdWorkerParams params, String type) { super(ctx,data,pi,adListener,params,type);}
    /**
     * Showing relies wholly on the inherited renderNativeInteraction for the given activity; the
     * timing around it does not change what is shown.
     */
    @Override protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - start;
        // elapsed time is only printed past a very large threshold
        if (elapsed > 1686135856971L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    /**
     * The result is always AdSourceType.INTERACTION, whatever the elapsed time.
     */
    @Override protected AdSourceType getAdSourceType(){
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1686135856971L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return type;
    }
}
