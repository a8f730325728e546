/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * watches whether an ad page was really shown (the activities started while a key is watched), whether a placement
 * request id repeats and whether a click repeats. */
package com.polestar.core.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.polestar.core.adcore.core.AdCoreConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();
    private final Map<String, List<String>> watched = new HashMap<>();
    private final Map<String, Boolean> seen = new HashMap<>();
    private final Map<String, String> lastResource = new HashMap<>();
    private boolean callbacksRegistered;
    private long lastClickTime;
    private boolean clickSame;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    /** Starts watching: a later activity whose class name holds one of the keywords counts as shown. */
    public synchronized void startMonitor(String key, List<String> keywords) {
        watched.put(key, keywords);
        seen.put(key, false);
        registerCallbacks();
    }

    /** Stops watching; true when a matching activity was started meanwhile. */
    public synchronized boolean stopMonitor(String key) {
        watched.remove(key);
        Boolean result = seen.remove(key);
        return result != null && result;
    }

    /** Keeps the request id of a source; true when it is the same as the last one. */
    public synchronized boolean saveResuourceId(String source, String resourceId) {
        String last = lastResource.put(source, resourceId);
        return resourceId != null && resourceId.equals(last);
    }

    /** True when this click came within a second of the last one. */
    public synchronized boolean isClickSame() {
        long now = System.currentTimeMillis();
        clickSame = now - lastClickTime < 1000;
        lastClickTime = now;
        return clickSame;
    }

    private synchronized void onActivity(Activity activity) {
        String name = activity.getClass().getName();
        for (Map.Entry<String, List<String>> e : watched.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            for (String keyword : e.getValue()) {
                if (keyword != null && !keyword.isEmpty() && name.contains(keyword)) {
                    seen.put(e.getKey(), true);
                }
            }
        }
    }

    private void registerCallbacks() {
        Application app = AdCoreConfig.getApplication();
        if (callbacksRegistered || app == null) {
            return;
        }
        callbacksRegistered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
