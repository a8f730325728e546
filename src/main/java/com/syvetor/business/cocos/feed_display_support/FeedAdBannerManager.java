/*
 * Manages feed banner ads keyed by ad id for one container view. loadAd creates or reuses an
 * AdWorker per id, gives a new worker a fresh FrameLayout as its banner container, and attaches a
 * listener whose callbacks write a numeric status into one JSON result object and pass its string
 * to the caller's AdDisplayCallback. After a successful load the frame is attached to the
 * FeedAdContainerView, and once layout has run its size in dp is reported. updateLayout moves a
 * loaded banner, offset by the container's window position, hideAd removes it, and the track
 * methods forward reporting calls. Three maps keyed by ad id carry state between these calls, and
 * destroy sets a flag that several later calls check.
 */
package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLogListener;
import unnamed.DimenUtils;

/**
 * 信息流banner广告管理对象
 *
 */
public class FeedAdBannerManager {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * One worker per ad id; loadAd reuses an existing entry, so repeated loads for the same id
     * share one worker and its banner frame until destroy clears the map.
     */
    private HashMap<String, AdWorker> workers = new HashMap<>();
    private FeedAdContainerView containerView;
    private Activity activity;
    /**
     * Reset to false at the start of every loadAd and set true in onAdLoaded; updateLayout leaves
     * an id alone until it is true.
     */
    private HashMap<String,Boolean> adLoaded = new HashMap<>(); //广告是否加载完成
    /**
     * Last animated flag that updateLayout received for each id; hideAd and onAdClosed use it when
     * removing the banner, and fall back to false when nothing was stored.
     */
    private HashMap<String,Boolean> hideAnimated = new HashMap<>();
    /**
     * Set only by destroy and never reset, so an instance is not usable again afterwards.
     */
    private boolean destroyed;
    private final int[] locationInWindow;

    public FeedAdBannerManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        locationInWindow = new int[]{0, 0};
        // Read once here, so updateLayout adds this same fixed offset to every position, even if
        // the container moves later.
        containerView.getLocationInWindow(locationInWindow);
    }

    /**
     * 加载广告位
     *
     * @param adInfo 广告参数
     * @param callback 广告事件回调
     * @return 广告对象，参数为空或页面已释放时返回 null
     */
    public AdWorker loadAd(JSONObject adInfo, AdDisplayCallback callback) throws JSONException {
        // Returns null without touching any map when there is no input or no activity; otherwise
        // the worker is returned at once, before any listener callback has fired.
        if (adInfo == null || activity == null) {
            return null;
        }
        final String adId = adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The width arrives in dp and is kept in pixels; a width of zero or less leaves the frame
        // bounds unset and later becomes MATCH_PARENT.
        final int width = DimenUtils.dpToPx((float) adInfo.optDouble(StringDecoder.decode(new byte[]{},new byte[]{})));
        // One result object per load is shared by every callback of this listener, so values
        // written by earlier callbacks, such as the size, stay in later strings unless
        // overwritten.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), adId);
        AdWorker worker = workers.get(adId);
        // Marks the id as not loaded even when an existing worker is reused, so updateLayout
        // ignores it until the new load succeeds.
        adLoaded.put(adId,false);
        if (worker == null) {
            // Setting left and right directly gives the frame a provisional width before it has
            // layout params; onAdLoaded later sets the width through layout params.
            FrameLayout frame = new FrameLayout(activity);
            if (width > 0) {
                frame.setLeft(0);
                frame.setRight(width);
            }
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(frame);
            worker = new AdWorker(activity, new SceneAdRequest(adId), adWorkerParams);
            workers.put(adId, worker);
            LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adId);
        }
        // The anonymous listener closes over adId, width, result and callback from this call, so
        // each load reports into its own result object.
        worker.b(new AdLogListener() {
            // Writes 9 and the width in dp, then the height. If the container has no height yet,
            // reporting waits for the next global layout. Any earlier pending listener kept in the
            // container's tag is replaced, so only one waits per container. Otherwise the height
            // in dp is written and the callback fires at once. For example, a container 600 px
            // wide with height 0 reports only after layout.
            private static void reportHeight(JSONObject result, int width, ViewGroup viewGroup, String adId, AdDisplayCallback callback) {
                try {
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), 9);
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), DisplayUtils.px2dp(width));

                    int height = viewGroup.getHeight();
                    if (height <= 0) {
                        LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
                            reportOnLayout(viewGroup, result, adId, width, callback);
                        };
                        // The tag holds the pending layout listener, so a repeated report for the
                        // same container can unregister the previous one first.
                        Object tag = viewGroup.getTag();
                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                        }
                        viewGroup.setTag(onGlobalLayoutListener);
                        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    } else {
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), DisplayUtils.px2dp(height));
                        LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}),
                                StringDecoder.decode(new byte[]{},new byte[]{})
                                        + adId + StringDecoder.decode(new byte[]{},new byte[]{})
                                        + width + StringDecoder.decode(new byte[]{},new byte[]{}) + height);
                        if (callback != null) {
                            callback.call(result.toString());
                        }
                    }

                } catch (JSONException ignored) {
                }
            }

            // Runs on the next global layout, reads the height at that moment and reports it in
            // dp, then unregisters itself through the tag so it fires only once. The height is not
            // checked again here.
            private static void reportOnLayout(ViewGroup viewGroup, JSONObject result, String adId, int width, AdDisplayCallback callback) {
                int height = viewGroup.getHeight();
                try {
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), DisplayUtils.px2dp(height));

                    LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{})
                                    + adId + StringDecoder.decode(new byte[]{},new byte[]{})
                                    + width + StringDecoder.decode(new byte[]{},new byte[]{}) + height);

                    if (callback != null) {
                        callback.call(result.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Object tag = viewGroup.getTag();
                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                    viewGroup.setTag(null);
                }
            }

            @Override
            public void onAdLoaded() {
                // Load results that arrive after destroy are dropped, so nothing is attached to a
                // released container.
                if (destroyed) {
                    return;
                }
                // From here on updateLayout may move this id's banner.
                adLoaded.put(adId,true);
                try {
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                } catch (JSONException ignored) {
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                if (callback != null) {
                    callback.call(result.toString());
                }
                AdWorker adWorker = workers.get(adId);
                if (adWorker != null) {
                    AdWorkerParams adWorkerParams = adWorker.N();
                    // Without a container view nothing can be attached; the loaded status has
                    // already been sent above.
                    if (containerView == null) {
                        return;
                    }
                    if (adWorkerParams != null) {
                        ViewGroup container = adWorkerParams.getBannerContainer();
                        if (container != null) {
                            // The frame is attached first and then cleared of earlier banner
                            // views; its layout params are read only after this, since a
                            // FrameLayout created in loadAd has none until it has a parent.
                            containerView.attachBanner(width, container);
                            container.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                            // Example: a width of 300 px sets the width to 300, while a width of
                            // zero or less uses MATCH_PARENT.
                            layoutParams.width = width > 0 ? width : FrameLayout.LayoutParams.MATCH_PARENT;
                            container.setLayoutParams(layoutParams);
                            adWorker.a(activity);
                            // Posting defers the size report until after the pending layout pass,
                            // when the container may already have a height.
                            container.post(() -> {
                                // 容器布局后上报广告尺寸
                                reportHeight(result, width, container, adId, callback);
                            });
                        }
                    }
                }
            }


            @Override
            public void onAdFailed(String s) {
                // Ignored after destroy; otherwise 2 is written and sent, and the worker stays in
                // the map, so a later loadAd for this id reuses it.
                if (destroyed) {
                    return;
                }
                try {
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + s);

            }

            @Override
            public void onAdClicked() {
                // Click, show and close callbacks do not check the destroyed flag, so they still
                // reach the callback after destroy.
                try {
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

            }

            @Override
            public void onAdShowed() {
                try {
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                // Closing writes 6, reports it, and then removes the banner view with the last
                // stored animation flag; the worker stays in the map.
                try {
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), 6);
                } catch (JSONException ignored) {
                }
                if (callback != null) {
                    callback.call(result.toString());
                }

                LogUtils.logEvent(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                AdWorker adWorker = workers.get(adId);
                if (adWorker != null) {
                    ViewGroup viewGroup = adWorker.N().getBannerContainer();
                    Boolean animated = hideAnimated.get(adId);
                    containerView.removeBanner(viewGroup, animated != null ? animated : false);
                }


            }
        });

        worker.z();
        return worker;
    }


    /**
     * 更新广告位的位置和显示状态
     *
     * @param adInfo 广告参数
     */
    public void updateLayout(JSONObject adInfo) {
        if (adInfo == null) {
            return;
        }

        // Positions arrive in dp and are converted to pixels before the window offset is added;
        // for example, with the container at y 100 in the window, a converted top of 50 px becomes
        // 150.
        final int left = DisplayUtils.dp2px((float) adInfo.optDouble(StringDecoder.decode(new byte[]{},new byte[]{})));
        final int top = DisplayUtils.dp2px((float) adInfo.optDouble(StringDecoder.decode(new byte[]{},new byte[]{})));
        final String appId = adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

        boolean animated = adInfo.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean needReportCache = adInfo.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The animation flag is stored before the loaded check, so it applies to a later hide even
        // when the ad has not loaded yet.
        hideAnimated.put(appId,animated);
        AdWorker adWorker = workers.get(appId);
        // Ids that were never passed to loadAd have no worker and are skipped, and ads that have
        // not loaded are not moved.
        if (adWorker == null || !adLoaded.get(appId)) {
            return;
        }

        if (destroyed) {
            return;
        }

        AdWorkerParams adWorkerParams = adWorker.N();
        if (adWorkerParams != null) {
            ViewGroup container = adWorkerParams.getBannerContainer();
            if (container != null) {
                containerView.updateBannerLayout(container, left + locationInWindow[0], top + locationInWindow[1],animated, needReportCache);
            }
        }
    }

    /**
     * Removes the banner of the given id with its stored animation flag, then calls T on the
     * worker; the worker stays in the map, so a later loadAd for this id reuses it.
     */
    public void hideAd(JSONObject adInfo) {

        if (destroyed || workers == null) {
            return;
        }
        String adId = adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        AdWorker adWorker = workers.get(adId);
        if (adWorker != null) {
            ViewGroup viewGroup = adWorker.N().getBannerContainer();
            Boolean animated = hideAnimated.get(adId);
            containerView.removeBanner(viewGroup, animated != null ? animated : false);
            adWorker.T();
        }

    }

    /**
     * 调用广告的 trackMGet 上报
     */
    public boolean trackGet(JSONObject adInfo) {
        // Returns true only when the id is non-empty and a worker exists for it, so the call was
        // forwarded; a missing or empty id returns false.
        if (adInfo == null) {
            return false;
        }
        String appId = adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!TextUtils.isEmpty(appId)) {
            AdWorker adWorker = workers.get(appId);
            if (adWorker != null) {
                adWorker.trackMGet();
                LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                return true;
            }
        }
        return false;
    }

    /**
     * 调用广告的 trackMPrepare 上报
     */
    public boolean trackPrepare(JSONObject adInfo) {
        // Uses the same lookup and return rules as trackGet, forwarding trackMPrepare instead.
        if (adInfo == null) {
            return false;
        }
        String appId = adInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!TextUtils.isEmpty(appId)) {
            AdWorker adWorker = workers.get(appId);
            if (adWorker != null) {
                adWorker.trackMPrepare();
                LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag first so later load results are ignored, then empties and drops the container
     * view and clears the workers; adLoaded and hideAnimated keep their entries.
     */
    public void destroy() {
        destroyed = true;

        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;

        if (workers!=null)
            workers.clear();

    }
}
