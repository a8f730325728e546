/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): string helpers. */
package com.polestar.core.base.utils;

public final class StringUtil {

    private StringUtil() {
    }

    public static String safeString(String s) {
        return s != null ? s : "";
    }
}
