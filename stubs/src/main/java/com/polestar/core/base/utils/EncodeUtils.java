/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): Base64 of UTF-8 text. */
package com.polestar.core.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
