/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * reads the channel written into the app: the "channel" meta-data of the application, else null. */
package com.polestar.core.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReader {
    public static final String META_KEY = "channel";

    private ChannelReader() {
    }

    public static String readChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = info.metaData != null ? info.metaData.get(META_KEY) : null;
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getChannel(Context context) {
        return readChannel(context);
    }
}
