/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the request header the framework sends (app, version, channel, device ids). */
package com.polestar.core.base.net;

import android.content.Context;
import android.os.Build;

import com.polestar.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHeaderHelper {

    private RequestHeaderHelper() {
    }

    public static JSONObject getHeaderJson(Context context) {
        JSONObject head = new JSONObject();
        try {
            head.put("pkg", context != null ? context.getPackageName() : null);
            head.put("versionCode", AdCoreConfig.getVersionCode());
            head.put("channel", AdCoreConfig.getCurrentChannel(context));
            head.put("productId", AdCoreConfig.getProductId());
            head.put("deviceId", NetUtils.getAndroidId(context));
            head.put("oaid", AdCoreConfig.getMdidInfo().getOaid());
            head.put("model", Build.MODEL);
            head.put("sdkVersion", AdCoreConfig.getSdkVersionName());
            head.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            // keys are plain strings: cannot happen
        }
        return head;
    }
}
