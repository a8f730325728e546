/*
 * Keeps one shared event cache for the process that screens each event with a filter before
 * passing it to a network-backed controller built from the first Context supplied. cacheStat sends
 * events the filter accepts to the delegate and only logs the ones it rejects. setFilter also
 * registers activity lifecycle callbacks on the application taken from the service locator. Those
 * callbacks count activities that have started and not yet stopped, and call flush when a stop
 * brings the count to zero. setFilter must run before cacheStat, because cacheStat reads the
 * filter directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

public final class StatCacheManager implements IStatCache {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to an object that is only partly built.
     */
    private static volatile StatCacheManager instance;

    /**
     * Receives every event the filter accepts and every flush request; this class adds no
     * buffering of its own.
     */
    private final StatCacheNetController delegate;

    /**
     * Null until setFilter is called; cacheStat dereferences it, so it must be set first.
     */
    private com.polestar.core.statistics.support.StatFilter filter;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument. The outer check skips locking once the instance exists, and the inner check
     * under the class lock stops two threads that raced past the first check from both
     * constructing one.
     */
    public static StatCacheManager getInstance(Context context) {
        long __st = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (StatCacheManager.class) {
                    if (instance == null) {
                        instance = new StatCacheManager(context);
                    }
                }
            }

            return instance;
        } finally {

            long __et = System.currentTimeMillis() - __st;
            // The finally block runs on both return and exception and prints the elapsed
            // milliseconds only when they exceed the fixed threshold.
            if (__et > 1686135856171L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private StatCacheManager(Context context) {
        delegate = new StatCacheNetController(context);
    }

    public void setFilter(com.polestar.core.statistics.support.StatFilter filter) {
        long __st = System.currentTimeMillis();
        try {
            this.filter = filter;
            // Each call to setFilter registers one more callback object, each with its own
            // counter, so two calls mean two callbacks that may each trigger a flush.
            ServiceLocator.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                // Starts at zero at registration, so activities already started before setFilter
                // ran are not counted. For example, if two activities start and one stops, the
                // count is 1 and nothing flushes; when the second stops, the count reaches 0 and a
                // flush follows.
                private int startedActivities;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    long __st = System.currentTimeMillis();
                    try {
                        // nothing to do here
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856170L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {

                    long __st = System.currentTimeMillis();
                    try {
                        startedActivities++;
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856170L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {

                    long __st = System.currentTimeMillis();
                    try {
                        // nothing to do here
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856170L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {

                    long __st = System.currentTimeMillis();
                    try {
                        // nothing to do here
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856170L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {

                    long __st = System.currentTimeMillis();
                    try {
                        // The decrement must come before flushIfIdle so the check sees the count
                        // after this stop.
                        startedActivities--;
                        flushIfIdle();
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856170L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    long __st = System.currentTimeMillis();
                    try {
                        // Nothing to do here
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856171L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                    long __st = System.currentTimeMillis();
                    try {
                        // Nothing to do here
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856171L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                // Returns early while any counted activity is still started; a count of zero or
                // below flushes.
                private void flushIfIdle() {

                    long __st = System.currentTimeMillis();
                    try {
                        if (startedActivities > 0) {
                            return;
                        }

                        // Reaches the enclosing manager's flush, which forwards straight to the
                        // delegate.
                        StatCacheManager.this.flush();
                    } finally {

                        long __et = System.currentTimeMillis() - __st;
                        if (__et > 1686135856171L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856171L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheStat(String eventName, JSONObject content) {

        long __st = System.currentTimeMillis();
        try {
            // A true result from the filter means the event is dropped, not kept.
            if (!filter.isFilteredOut(eventName, content)) {
                delegate.cacheStat(eventName, content);
            } else {
                // A rejected event is only logged at debug level with its name; it is neither
                // stored nor uploaded.
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856171L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {

        long __st = System.currentTimeMillis();
        try {
            // Forwards unconditionally; the filter plays no part in flushing.
            delegate.flush();
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856171L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
