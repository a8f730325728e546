/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the framework's clock. */
package com.polestar.core.base.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }
}
