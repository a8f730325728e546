/*
 * Loads a single Kuaishou feed ad and shows it inside the banner container supplied through the
 * worker params. requestAd builds a scene for one ad, sized to the container width when it is
 * known, and hands loading to runIfSdkLoaded. The load callback either keeps the first returned
 * ad, or calls loadNext and records a failure stat. For a kept ad it mutes video, attaches an
 * interaction listener that forwards clicks, shows and dislikes to the shared adListener, and
 * reports onAdLoaded. doShow and getAdvertisersInformation depend on the feedAd field set in that
 * callback, so they only do their work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手feed流广告
 */
public class KsFeedAdWorker extends KsAdLoader {

    /**
     * Holds the first ad from the last successful load and stays null until onFeedAdLoad accepts
     * one; while it is null, doShow adds nothing to the container.
     */
    private KsFeedAd feedAd;
    /**
     * Created together with feedAd in the load callback, and attached again in doShow before the
     * view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdWorker(Context ctx, AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                          AdWorkerParams params, String logtag) {
        super(ctx, adSource, positionConfigItem, adListener, params, logtag);
    }

    @Override
    protected void requestAd() {
        long timestamp = System.currentTimeMillis();
        final KsScene.Builder builder = createSceneBuilder();
        // Only one ad is requested, and onFeedAdLoad reads only index 0 of the returned list.
        builder.adNum(1);
        // The width is set only when a container exists and reports a nonzero width; a view that
        // has not been laid out reports 0, and then the scene keeps its default width.
        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        // The lambda captures the builder, so the width chosen above is part of the scene whenever
        // loading actually runs.
        runIfSdkLoaded(() -> {
            loadFeedAd(builder);
        });
        long timestamp_ = System.currentTimeMillis() - timestamp;
        if (timestamp_ > 1686135856973L) {
            System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取广告
     */
    private void loadFeedAd(final KsScene.Builder builder){
        long timestamp = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long timestamp = System.currentTimeMillis();
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // On error, loadNext is called before the failure is recorded; the stat text joins
                // the error code and the message.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long timestamp_ = System.currentTimeMillis() - timestamp;
                if (timestamp_ > 1686135856973L) {
                    System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                long timestamp = System.currentTimeMillis();
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all go to the else branch as
                // a failure; with two ads, only index 0 is kept.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // The ad's media extra info is passed to the base class before the listener is
                    // built.
                    applyRequestExtras(feedAd.getMediaExtraInfo());
                    // Video sound is muted before the load is reported, so the ad starts silent
                    // when shown.
                    feedAd.setVideoSoundEnable(false);
                    interactionListener = new KsFeedAd.AdInteractionListener(){

                        @Override
                        public void onAdClicked() {
                            long timestamp = System.currentTimeMillis();
                            LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Each forwarding callback checks adListener for null, because the
                            // worker may be built without one.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long timestamp_ = System.currentTimeMillis() - timestamp;
                            if (timestamp_ > 1686135856973L) {
                                System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long timestamp = System.currentTimeMillis();
                            LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long timestamp_ = System.currentTimeMillis() - timestamp;
                            if (timestamp_ > 1686135856973L) {
                                System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // A dislike on the ad is reported to the listener as a close.
                        @Override
                        public void onDislikeClicked() {
                            long timestamp = System.currentTimeMillis();
                            LogUtil.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long timestamp_ = System.currentTimeMillis() - timestamp;
                            if (timestamp_ > 1686135856973L) {
                                System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The download tips dialog callbacks forward nothing to adListener.
                        @Override
                        public void onDownloadTipsDialogShow() {
                            long timestamp = System.currentTimeMillis();
                            long timestamp_ = System.currentTimeMillis() - timestamp;
                            if (timestamp_ > 1686135856973L) {
                                System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long timestamp = System.currentTimeMillis();
                            long timestamp_ = System.currentTimeMillis() - timestamp;
                            if (timestamp_ > 1686135856973L) {
                                System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    feedAd.setAdInteractionListener(interactionListener);

                    // onAdLoaded fires only after feedAd and its listener are both set, so a show
                    // that follows from this callback finds both ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An unusable result takes the same path as an error: try the next source,
                    // then record the failure.
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long timestamp_ = System.currentTimeMillis() - timestamp;
                if (timestamp_ > 1686135856973L) {
                    System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long timestamp_ = System.currentTimeMillis() - timestamp;
        if (timestamp_ > 1686135856973L) {
            System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ECPM calculation is reported as supported, whatever the loaded ad is.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long timestamp = System.currentTimeMillis();
        long timestamp_ = System.currentTimeMillis() - timestamp;
        if (timestamp_ > 1686135856973L) {
            System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long timestamp = System.currentTimeMillis();
        // Every condition must hold before the view is added. A feed view that already has a
        // parent is skipped, because Android's addView throws for a child that already has a
        // parent.
        if (null != feedAd && activity != null && feedAd.getFeedView(activity).getParent() == null && params != null && params.getBannerContainer() != null) {
            // The listener is set again right before the view is added, so events after this show
            // still reach adListener.
            feedAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(feedAd.getFeedView(activity));
        }
        long timestamp_ = System.currentTimeMillis() - timestamp;
        if (timestamp_ > 1686135856973L) {
            System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long timestamp = System.currentTimeMillis();
        // reads the SDK's internal ad info field by reflection
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets the field be read even when it is not public.
        field.setAccessible(true);
        // The field value is cast to AdInfo and returned as is, with no copy made.
        AdInfo info = (AdInfo) field.get(feedAd);
        long timestamp_ = System.currentTimeMillis() - timestamp;
        if (timestamp_ > 1686135856973L) {
            System.out.println(timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

}
