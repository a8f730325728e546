/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): JSON helpers. */
package com.polestar.core.base.net;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static JSONObject deepCopy(JSONObject source) {
        if (source == null) {
            return null;
        }
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
