/*
 * Manages one AdWorker per ad id for a caller that sends requests as JSON and gets event reports
 * back as JSON strings. loadAd reads the id, creates or reuses that id's worker, clears its loaded
 * flag, stores the caller's callback and calls z() on the worker. The worker's listener marks the
 * id loaded and sends a numeric event code through whichever callback is stored for the id at that
 * moment. showAd acts only on a loaded id and posts its work to the main thread, where the flag
 * set by destroy is checked. trackGet and trackPrepare pass tracking calls to an existing worker.
 */
package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.text.TextUtils;

import com.syvetor.business.statistics.AdStatistics;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadPoster;

public class FeedAdManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only by destroy and read only inside the Runnable posted by showAd. A show already
     * queued when destroy runs is dropped when it reaches the main thread.
     */
    private boolean destroyed;
    /**
     * Holds one worker per ad id. loadAd reuses an existing entry, and nothing here removes
     * entries.
     */
    HashMap<String, AdWorker> workers = new HashMap<>();
    /**
     * Set to false on every loadAd and to true in onAdLoaded. showAd needs it to be true. Nothing
     * resets it after a show, so it stays true until the next loadAd for the id.
     */
    HashMap<String, Boolean> loadStates = new HashMap<>();
    /**
     * Replaced on every loadAd. The listener looks the callback up when each event fires, so a
     * reused worker reports to the most recent callback, not the one given when the worker was
     * made.
     */
    HashMap<String, AdDisplayCallback> callbacks = new HashMap<>();

    private Activity activity;

    public FeedAdManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * Returns null if param is null. JSONException can come from the put into the reply object.
     */
    public AdWorker loadAd(JSONObject param, AdDisplayCallback callback) throws JSONException {
        if (param == null || workers == null) {
            return null;
        }
        // optString gives an empty string when the key is absent. That empty id is then used as a
        // map key like any other id.
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject retRet = new JSONObject();
        // The reply holds the id plus an event code. Each listener event overwrites the code under
        // the same key, so the serialized payload carries only the latest code. The listener is
        // built only when the worker is new, so it keeps the reply object from that first call.
        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdWorker adWorker = workers.get(adId);
        // The flag is reset before z() is called, so showAd refuses this id until onAdLoaded fires
        // again.
        loadStates.put(adId, false);
        callbacks.put(adId, callback);
        if (adWorker == null) {
            // Only reached when no worker exists for this id. The anonymous listener captures adId
            // and retRet for the life of the worker.
            adWorker = new AdWorker(activity, new SceneAdRequest(adId), null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    loadStates.put(adId, true);
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        // Event codes sent through the callback are fixed per handler: loaded 1,
                        // failed 2, clicked 3, showed 4, show failed 5, closed 6, video finish 7,
                        // stimulate success 8, reward finish 9, skipped video 10.
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdShowed() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // After reporting code 4, the handler reads the worker from the map again and
                    // hands it to the show count, the reward count and the event report.
                    AdStatistics.Companion.getInstance().countShow(workers.get(adId));
                    AdStatistics.Companion.getInstance().countReward(workers.get(adId));
                    AdStatistics.Companion.getInstance().reportAdEvent(workers.get(adId), adId);
                }

                @Override
                public void onAdShowFailed() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 统计广告关闭
                    AdStatistics.Companion.getInstance().reportDelayed(workers.get(adId),adId);
                }


                @Override
                public void onSkippedVideo() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinish() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        retRet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callbacks.get(adId).call(retRet.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            // Stored so that later loadAd, showAd, trackGet and trackPrepare calls for the same id
            // find this worker.
            workers.put(adId, adWorker);
        }
        // Runs for both new and reused workers, after the loaded flag and callback have been
        // reset.
        adWorker.z();
        return adWorker;
    }


    /**
     * Returns quietly when the id has no worker or its flag is not true, so the caller gets no
     * signal that nothing was shown.
     */
    public void showAd(JSONObject param) throws JSONException {
        if (workers == null) {
            return;
        }
        final String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdWorker worker = workers.get(adId);

        if (worker != null && loadStates.get(adId)) {
            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Checked at run time rather than when posting, so a destroy that happens
                    // between posting and running still blocks a(activity).
                    if (destroyed) {
                        return;
                    }
                    worker.a(activity);
                }
            }, false);
        }

    }

    /**
     * Returns true only when param is non-null, the id is non-empty and a worker already exists
     * for it, after calling trackMGet on that worker.
     */
    public boolean trackGet(JSONObject param) {
        if (param == null) {
            return false;
        }
        final String pid = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(pid)) {
            final AdWorker adWorker = workers.get(pid);
            if (adWorker != null) {
                adWorker.trackMGet();
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Uses the same checks as trackGet but calls trackMPrepare. It returns false when there is no
     * param, the id is empty or no worker exists.
     */
    public boolean trackPrepare(JSONObject param) {
        if (param == null) {
            return false;
        }
        final String pid = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(pid)) {
            final AdWorker adWorker = workers.get(pid);
            if (adWorker != null) {
                adWorker.trackMPrepare();
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Only sets the flag. The maps and workers are left as they are, so loadAd and the track
     * methods keep working and only the show step in showAd is blocked.
     */
    public void destroy() {
        destroyed = true;
    }
}
