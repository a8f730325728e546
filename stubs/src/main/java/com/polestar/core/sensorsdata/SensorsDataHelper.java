/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): helpers for the statistics properties. */
package com.polestar.core.sensorsdata;

import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class SensorsDataHelper {

    private SensorsDataHelper() {
    }

    /** Copies every key of source into dest. */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                dest.put(key, source.get(key));
            } catch (JSONException e) {
                // key came from source: cannot happen
            }
        }
    }

    public static String getSystemName() {
        return "Android";
    }

    /** The screen width in portrait terms for the rotation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        return turned ? height : width;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        return turned ? width : height;
    }
}
