/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): keeps the framework's statistics events in its local cache (no statistics server here). */
package com.polestar.core.adcore.ad.controller;

import android.content.Context;
import android.util.Log;

import com.polestar.core.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

public class StatisticsController {
    private static volatile StatisticsController instance;
    private final StatCacheNetController cache;

    private StatisticsController(Context context) {
        cache = new StatCacheNetController(context);
    }

    public static StatisticsController getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsController.class) {
                if (instance == null) {
                    instance = new StatisticsController(context);
                }
            }
        }
        return instance;
    }

    public void upload(String event, JSONObject properties) {
        try {
            cache.cacheStat(event, properties);
        } catch (RuntimeException e) {
            Log.w("StatisticsController", "event not cached: " + event, e);
        }
    }
}
