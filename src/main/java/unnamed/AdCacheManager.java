/*
 * Keeps one process-wide pool of preloaded ad loaders keyed by ad position, each stamped with its
 * load time and treated as stale once cacheDuration has passed. loadAd is the single entry point.
 * It skips positions that are fresh in the pool or already in flight, and parks requests in
 * pendingQueue once five are in flight. Otherwise it starts an AdWorker whose listener stores the
 * result. On failure, or on a success that yields a loader, the listener clears the in-flight
 * marker, starts one queued request and may run refreshExpired, which reloads stale entries while
 * nothing else is running. Callers read entries with getLoader, take them with pollLoader and drop
 * them with removeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton: the constructor is private and the only instance comes from getInstance.
 */
public class AdCacheManager {

    private final static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdCacheManager instance = null;
    // 广告失效时长
    private static long cacheDuration = TimeUnit.MINUTES.toMillis(45);

    /**
     * Cached loaders keyed by ad position; onAdLoaded fills the map, and pollLoader and
     * removeLoader empty it.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Load timestamps in milliseconds, keyed like loaders; isExpired reads them, so a slot with no
     * timestamp always counts as stale.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>(); // 广告loader与时间一一对应

    /**
     * Ad positions with a worker in flight; reads go through the read lock and changes through the
     * write lock, because a plain HashSet is not thread-safe.
     */
    private volatile Set<SceneAdRequest> requests = new HashSet<>(); // 正在请求的广告
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Requests that arrived while MAX_PENDING_REQUESTS were in flight; the queue has no size
     * limit, and each completion callback drains one entry.
     */
    private Queue<SceneAdRequest> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * Cap on concurrent in-flight loads checked in loadAd; the sixth request at once goes to
     * pendingQueue.
     */
    private static final int MAX_PENDING_REQUESTS = 5;

    /**
     * Starts at 0, so the first refreshExpired call always passes the interval check.
     */
    private volatile long lastRefreshTime;

    private AdCacheManager() {
    }

    /**
     * Creates the instance lazily on first call and returns the same object afterwards.
     */
    public static AdCacheManager getInstance() {
        long startMethodTime = System.currentTimeMillis();
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Takes minutes and converts them to milliseconds; the static value applies to every later
     * expiry check and to the refreshExpired interval.
     */
    public void setCacheDuration(int cacheTime) {
        long startMethodTime = System.currentTimeMillis();
        // For example, cacheTime 30 gives 1,800,000 ms; a value of 0 makes every cached loader
        // count as expired at once.
        cacheDuration = TimeUnit.MINUTES.toMillis(cacheTime);
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stale means no recorded load time, or age at least cacheDuration.
     */
    private boolean isExpired(String slotId) {
        long startMethodTime = System.currentTimeMillis();
        Long loaderTime = loadTimes.get(slotId);
        // With the default 45 minutes (2,700,000 ms), a loader stored at time t is still valid at
        // t+2,699,999 and expired from t+2,700,000 on.
        boolean is = null == loaderTime || System.currentTimeMillis() - loaderTime >= cacheDuration;
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return is;
    }

    /**
     * Looks for an in-flight request with the same ad position.
     */
    private boolean hasRequest(SceneAdRequest request) {
        long startMethodTime = System.currentTimeMillis();
        boolean has = false;
        // 读锁
        lock.readLock().lock();
        try {
            for (SceneAdRequest req : requests) {
                // Matching is by ad position, not by request object, so two distinct requests for
                // one slot count as duplicates.
                if (req.getAdPosition().equals(request.getAdPosition())) {
                    has = true;
                    break;
                }
            }
        } finally {
            lock.readLock().unlock();
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856428L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return has;
    }

    /**
     * Marks a request as in flight under the write lock so hasRequest never sees a half-updated
     * set.
     */
    private void addRequest(SceneAdRequest request) {
        long startMethodTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            requests.add(request);
        } finally {
            lock.writeLock().unlock();
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856428L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clears every in-flight entry for the slot, since the set may hold several request objects
     * with that position.
     */
    private void removeRequests(String slotId) {
        long startMethodTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from a HashSet
            // while iterating it with for-each throws ConcurrentModificationException.
            List<SceneAdRequest> list = new ArrayList<>();
            for (SceneAdRequest req : requests) {
                if (req.getAdPosition().equals(slotId)) {
                    list.add(req);
                }
            }
            requests.removeAll(list);
        } finally {
            lock.writeLock().unlock();
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856428L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as loadAd with forceCache off; loadQueued, preloadAll and refreshExpired all go through
     * this path.
     */
    public void preload(Activity activity, SceneAdRequest sceneAdRequest) {
        long startMethodTime = System.currentTimeMillis();
        loadAd(activity, sceneAdRequest, false);
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载缓存
     */
    public void loadAd(Activity activity, SceneAdRequest sceneAdRequest, boolean isAllAdType) {
        long startMethodTime = System.currentTimeMillis();
        try {
            // Without a usable activity no worker can be built, so the call only logs a warning.
            if (activity == null || activity.getApplicationContext() == null) {
                AdLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            final String slotId = sceneAdRequest.getAdPosition(); // 广告位
            // 有效期内，不请求
            AdLoader loader = loaders.get(slotId);
            // A fresh cached loader needs no reload; an expired one falls through and is reloaded.
            if (loader != null && !isExpired(slotId)) { // 缓存池已有
                AdLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                return;
            }

            // Prevents a second worker for a position already loading.
            if (hasRequest(sceneAdRequest)) { // 已在请求队列
                AdLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                return;
            }

            // With five or more loads running the request waits in pendingQueue until a completion
            // callback picks it up.
            if (requests.size() >= MAX_PENDING_REQUESTS) { // 超过队列个数
                enqueue(sceneAdRequest);
                AdLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                return;
            }

            AdLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            AdWorkerParams workerParam = new AdWorkerParams();
            workerParam.setUseCache(true); // 使用缓存
            // preload passes false here, so only direct loadAd callers can turn on forced caching.
            workerParam.setForceCache(isAllAdType);
            // The listener captures worker and slotId so the callback can read the loader and key
            // the cache.
            final AdWorker worker = new AdWorker(activity, sceneAdRequest, workerParam);
            worker.setAdListener(new AdLogListener() {
                @Override
                public void onAdLoaded() { // 加载成功
                    long startMethodTime = System.currentTimeMillis();
                    // The worker's loader is converted with toCache before storing; if no loader
                    // comes back, the callback changes nothing.
                    AdLoader adLoader = worker.getAdLoader();
                    if (adLoader != null) {
                        loaders.put(slotId, adLoader.toCache()); // 放入缓存
                        // The timestamp is written with the loader so isExpired measures age from
                        // this load.
                        loadTimes.put(slotId, System.currentTimeMillis());

                        AdLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);

                        // Clearing the in-flight marker before loadQueued frees a slot under the
                        // cap for the queued request.
                        removeRequests(slotId);
                        loadQueued();
                        // Runs last so the refresh sees this request already removed from
                        // requests.
                        refreshExpired();
                    }
                    long endMethodTime = System.currentTimeMillis() - startMethodTime;
                    if (endMethodTime > 1686135856428L) {
                        System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String err) {
                    long startMethodTime = System.currentTimeMillis();
                    // A failed load is not cached, so the next loadAd for this slot starts a new
                    // worker.
                    removeRequests(slotId);
                    loadQueued();
                    AdLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                    refreshExpired();
                    long endMethodTime = System.currentTimeMillis() - startMethodTime;
                    if (endMethodTime > 1686135856428L) {
                        System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Registered before worker.load(), so if the listener fires during load its
            // removeRequests finds the entry instead of leaving it marked as in flight.
            addRequest(sceneAdRequest);
            worker.load();
        } finally {
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856428L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * pendingQueue is an unbounded LinkedBlockingQueue, so add never rejects a request.
     */
    private void enqueue(SceneAdRequest sceneAdRequest) {
        long startMethodTime = System.currentTimeMillis();
        pendingQueue.add(sceneAdRequest);
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at most one queued request per completion, using the activity that AdCoreConfig
     * reports as current.
     */
    private void loadQueued() {
        long startMethodTime = System.currentTimeMillis();
        Activity activity = AdCoreConfig.getCurrentActivity();
        // With no current activity the queue is not polled, so waiting requests keep their place.
        if (activity != null) {
            SceneAdRequest request = pendingQueue.poll();
            // A polled request with an empty ad position is dropped.
            if (request != null && !TextUtils.isEmpty(request.getAdPosition())) {
                preload(activity, request);
            }
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty list does nothing; each id becomes a new SceneAdRequest, and ids beyond the
     * cap land in pendingQueue.
     */
    public void preloadAll(Activity activity, List<String> slotIds) {
        long startMethodTime = System.currentTimeMillis();
        if (slotIds != null && !slotIds.isEmpty()) {
            for (String slotId : slotIds) {
                preload(activity, new SceneAdRequest(slotId));
            }
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached loader only if it is present and still fresh; the entry stays in the
     * pool.
     */
    public AdLoader getLoader(String slotId) {
        long startMethodTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(slotId);
        if (loader == null || isExpired(slotId)) {
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856428L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Hands a fresh cached loader to the caller and takes it out of the pool, so the next loadAd
     * for this slot loads a new one.
     */
    public AdLoader pollLoader(String slotId) {
        long startMethodTime = System.currentTimeMillis();
        // ConcurrentHashMap rejects null keys, so a null slot returns null here instead of failing
        // inside getLoader.
        if (slotId == null) {
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856428L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getLoader(slotId) != null) {
            // An expired loader is not removed here; getLoader's null result sends control to the
            // final return.
            AdLoader loader = loaders.remove(slotId);
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856428L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Drops the cached entry only when it is still the given loader instance.
     */
    public void removeLoader(String slotId, AdLoader loader) {
        long startMethodTime = System.currentTimeMillis();
        // Reference comparison keeps a newer loader cached under the same slot from being removed
        // by an outdated caller.
        if (loaders.get(slotId) == loader) {
            loaders.remove(slotId);
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reloads stale cache entries at most once per cacheDuration, and only while no load is in
     * flight or queued.
     */
    private void refreshExpired() {
        long startMethodTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // With 45 minutes and a last refresh at time t, calls before t+2,700,000 ms return without
        // action.
        if (now - lastRefreshTime >= cacheDuration) {
            // If loads are still running or queued, lastRefreshTime is not updated, so the next
            // completion callback tries again.
            if (requests.size() == 0 && pendingQueue.size() == 0) {
                AdLogger.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The timestamp is set before the reloads start, so callbacks fired by these
                // reloads do not start another pass.
                lastRefreshTime = now;
                // 重新加载已失效的广告
                for (String item : loaders.keySet()) {
                    if (loaders.get(item) == null || isExpired(item)) {
                        Activity activity = AdCoreConfig.getCurrentActivity();
                        if (activity != null) {
                            AdLoader loader = loaders.get(item);
                            if (loader != null) {
                                // The stored loader's own request is reused, so the reload targets
                                // the same position and scene.
                                preload(activity, loader.getSceneAdRequest());
                            }
                        }
                    }
                }
            }
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856428L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
