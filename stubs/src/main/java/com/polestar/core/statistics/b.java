/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): records ad-config failures of a position (obfuscated name). */
package com.polestar.core.statistics;

import android.content.Context;

import com.polestar.core.adcore.ad.controller.StatisticsController;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    private final Context context;

    private b(Context context) {
        this.context = context;
    }

    public static b a(Context context) {
        return new b(context);
    }

    /** Records one event: its kind, the position, two ids and a message. */
    public void a(int kind, String positionId, String sourceId, String placementId, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("kind", kind);
            json.put("positionId", positionId);
            json.put("sourceId", sourceId);
            json.put("placementId", placementId);
            json.put("message", message);
        } catch (JSONException e) {
            // plain keys: cannot happen
        }
        if (context != null) {
            StatisticsController.getInstance(context).upload("ad_config", json);
        }
    }
}
