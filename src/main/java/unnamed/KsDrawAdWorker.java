/*
 * Loads a single draw-format ad through the Ks load manager and passes its events to the shared
 * IAdListener. doLoad hands getBidToken to runIfSdkLoaded. A successful load keeps the first ad in
 * drawAd, builds an interaction listener for it and fires onAdLoaded. doShow then adds that ad's
 * view to the banner container from params, so it needs a prior successful load.
 * getAdvertisersInformation reads the loaded ad's first AdInfo by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWorker extends KsAdLoader {

    /**
     * Set only when a load returns a non-null first ad. doShow and getAdvertisersInformation both
     * read it, so it stays null until then.
     */
    private KsDrawAd drawAd;
    /**
     * Built in the load callback together with drawAd, and attached again in doShow before the
     * view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    public KsDrawAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                          AdWorkerParams params, String logTag) {
        super(ctx, adSource, positionConfigItem, adListener, params, logTag);
    }

    /**
     * Requests a draw ad with the scene from createSceneBuilder. Each outcome either reports
     * onAdLoaded or falls through to loadNext plus a failure stat.
     */
    private void getBidToken() {
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On error the position moves on through loadNext before loadFailStat records the
                // code and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list, or a null first element, is treated as a failure like
                // onError. Only index 0 is used even when more ads arrive.
                if(list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // The media extra info is applied before onAdLoaded fires, so it is already in
                    // place when the listener reacts.
                    applyRequestExtras(drawAd.getMediaExtraInfo());
                    interactionListener =  new KsDrawAd.AdInteractionListener() {

                        @Override
                        public void onVideoPlayStart() {
                            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayError() {
                            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdClicked() {
                            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Only click and show events reach adListener; the video callbacks are
                            // just logged.
                            if(adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    };
                    drawAd.setAdInteractionListener(interactionListener);
                    if(adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void doLoad() {
        runIfSdkLoaded(()-> {
            getBidToken();
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // A view that already has a parent is skipped, since Android's addView throws
        // IllegalStateException for a child attached elsewhere. A null activity or an unloaded ad
        // also makes this a no-op.
        if(drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                // The listener is set again so events from the displayed view reach the same
                // handler.
                drawAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // the ad template is not exposed by the SDK, so it is read through reflection
        Field f = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private to the SDK class, so access must be forced. Any reflection failure
        // propagates through throws Throwable.
        f.setAccessible(true);
        AdTemplate template = (AdTemplate) f.get(drawAd);
        AdInfo info = null;
        // Yields null when the template is null or its ad info list is empty; otherwise it yields
        // the first entry.
        if (null != template && template.adInfoList.size() > 0) {
            info = template.adInfoList.get(0);
        }
        return info;
    }
}
