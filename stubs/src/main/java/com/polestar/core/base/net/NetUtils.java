/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): host, address joining and the Android id. */
package com.polestar.core.base.net;

import android.content.Context;
import android.provider.Settings;

public final class NetUtils {

    private NetUtils() {
    }

    public static String getHost() {
        return NetUrlUtils.getHost();
    }

    public static String buildUrl(String... parts) {
        return NetUrlUtils.buildUrl(parts);
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
