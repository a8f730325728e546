/*
 * Shares one encoder and one decoder. Encoding goes through getEncoder().getBase64().encode, and
 * decoding goes through getDecoder().decode.
 */
package unnamed;

import android.util.Base64;

// Base64 编解码
public class CodecHelper {
    private static final Encoder ENCODER = new Encoder();
    private static final Decoder DECODER = new Decoder();

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static class Encoder {
        private final Base64Codec base64 = new Base64Codec();

        public Base64Codec getBase64() {
            return base64;
        }
    }

    public static class Base64Codec {
        public String encode(byte[] data) {
            // NO_WRAP keeps the output on a single line, with no line breaks inserted.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }

    public static class Decoder {
        public byte[] decode(String text) {
            // Invalid Base64 makes Android's decoder throw IllegalArgumentException. Nothing here
            // catches it.
            return Base64.decode(text, Base64.NO_WRAP);
        }
    }
}
