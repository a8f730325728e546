/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a text describing the device platform. */
package com.polestar.core.base.utils;

import android.os.Build;

public final class PlatformUtils {

    private PlatformUtils() {
    }

    public static String getPlatformInfo() {
        return "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ") " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
