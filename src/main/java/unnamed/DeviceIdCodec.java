/*
 * Converts between device ids and URL-safe Base64 text, treating both as UTF-8. It never returns
 * null: empty or undecodable input gives an empty string.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

// 设备 id 编解码：调试面板以 URL 安全的 Base64 显示设备 id，输入的编码还原为设备 id（无法还原时为空串）
public class DeviceIdCodec {
    /**
     * Used both ways. For example, "ab" encodes to "YWI", with no trailing "=".
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String encode(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return Base64.encodeToString(deviceId.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String decode(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        try {
            // Surrounding whitespace is trimmed first, so pasted codes still decode.
            return new String(Base64.decode(code.trim(), FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
