/*
 * Loads one express banner through the TTAdSdk ad manager, renders it, and attaches its view to
 * the banner container from the worker params. loadAd builds an AdSlot sized to that container; on
 * a returned ad it stores the ad, registers listeners and calls render. Only a successful render
 * reports onAdLoaded, while a load error or render failure hands over to loadNext. doShow later
 * adds the rendered view to the container, onDestroy releases the ad, and getExpressAdInfo pulls a
 * bidding JSON object out of the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TTBannerAdWorker extends BiddingAdLoader {
    /**
     * Height passed to setExpressViewAcceptedSize; it stays 0 unless a subclass or caller changes
     * it before the slot is built.
     */
    protected int expressHeight = 0;

    private TTNativeExpressAd expressAd;
    /**
     * Kept in a field so doShow can register the same listener on the stored ad again before
     * attaching its view.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    public TTBannerAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                            IAdListener adListener, AdWorkerParams params, String alias) {
        super(ctx, adSource, positionConfig, adListener, params, alias);
    }

    @Override
    protected String getBiddingToken() {
        // The token is built from the same slot setup that loadAd uses.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(),true,1);
    }
    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot6();
        createAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // The error code and message are joined with a decoded string for the failure stat
                // before loadNext continues the chain.
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1) in the slot.
                expressAd = list.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener(TTBannerAdWorker.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if(adListener!=null){
                            adListener.onAdClicked();
                        }
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        // Each show clears the inherited click and show-notified flags before the
                        // listener is told.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if(adListener!=null){
                            adListener.onAdShowed();
                        }
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure is handled like a load error and hands over to loadNext
                        // without reporting a loaded ad.
                        loadNext();
                        LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // onAdLoaded is reported here rather than on load, so listeners only hear
                        // of ads whose view rendered.
                        if(adListener!=null){
                            adListener.onAdLoaded();
                        }
                        LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // The outcome of render arrives through the listener set just above.
                expressAd.render();
            }
        });
    }



    private AdSlot buildAdSlot6() {

        int dp320 = 320;

        // Example: a container 1080 wide with 20 padding on each side gives 1040, which goes
        // through DimenUtils.spToPx and replaces the default 320; a width of zero or less keeps
        // 320.
        if(params!=null && params.getBannerContainer()!=null){
            ViewGroup viewGroup = params.getBannerContainer();
            int  width = viewGroup.getWidth()-viewGroup.getPaddingStart()-viewGroup.getPaddingEnd();
            if(width>0){
                dp320 = DimenUtils.spToPx(width);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1) //requested ad count
                .setExpressViewAcceptedSize(dp320, expressHeight)
                .setImageAcceptedSize(640, 320);
        // Non-empty admContent makes this a bid-based request through withBid; otherwise a regular
        // request is built.
        if(!TextUtils.isEmpty(admContent)){
            builder.withBid(admContent);
        }
        configureSlotBuilder(builder);
        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        // The view is only attached when an ad is loaded, not already in a parent, and a container
        // exists, so a second call after attachment does nothing.
        if(expressAd!=null && expressAd.getExpressAdView().getParent()==null && params!=null && params.getBannerContainer()!=null){
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            //设置dislike弹窗
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Choosing a dislike reason removes the banner from its container and reports
                    // the ad as closed.
                    if(expressAd!=null){
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if(adListener!=null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.expressAd!=null){
            expressAd.destroy();
            // Nulling after destroy keeps doShow from attaching a destroyed ad.
            expressAd =null;
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getExpressAdInfo();
    }

    protected JSONObject getExpressAdInfo() throws Throwable{
        // Reads a private field of the SDK ad object and calls a method on it via reflection
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object object = field.get(expressAd);

        Class<?> TTDislikeDialogcl = object.getClass();

        Method getBiddingJson = TTDislikeDialogcl.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The no-argument method is looked up on the field value's own class and its result is
        // cast to JSONObject.
        JSONObject biddingJson = (JSONObject) getBiddingJson.invoke(object);

        return biddingJson;
    }

}
