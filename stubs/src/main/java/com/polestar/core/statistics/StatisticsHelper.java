/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the statistics parameters the pages pass and the usage records. */
package com.polestar.core.statistics;

import com.polestar.core.adcore.ad.controller.StatisticsController;
import com.polestar.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticsHelper {
    private static volatile String params;

    private StatisticsHelper() {
    }

    public static void setParams(String p) {
        params = p;
    }

    public static String getParams() {
        return params;
    }

    public static void recordUsage(long durationMs, int dailyShowCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", durationMs);
            json.put("dailyShowCount", dailyShowCount);
        } catch (JSONException e) {
            // plain keys: cannot happen
        }
        if (AdCoreConfig.getContext() != null) {
            StatisticsController.getInstance(AdCoreConfig.getApplication()).upload("usage", json);
        }
    }
}
