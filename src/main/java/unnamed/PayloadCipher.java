/*
 * Converts payloads between raw bytes or text and a compressed, Base64-encoded form by way of
 * LzCodec. encryptToBase64 turns a string into bytes, compresses them through encrypt and
 * Base64-encodes the result, while decryptFromBase64 undoes those steps in reverse order through
 * decrypt. Each method records a start time and compares the elapsed milliseconds with a fixed
 * limit before returning.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class PayloadCipher {
    /**
     * The result is whatever LzCodec.compress yields for the given bytes with its second argument
     * fixed at 1; no key is used, and decrypt applies the matching LzCodec.decompress.
     */
    public static byte[] encrypt(byte[] arg) {
        long currentTimeMillis = System.currentTimeMillis();
        arg = com.syvetor.base.utils.LzCodec.compress(arg, 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The message is printed only when the elapsed time exceeds the fixed limit; the returned
        // value does not depend on this check.
        if (currentTimeMillis2 > 1686135856374L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arg;
    }

    public static byte[] decrypt(byte[] arg) {
        long currentTimeMillis = System.currentTimeMillis();
        arg = com.syvetor.base.utils.LzCodec.decompress(arg);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135856374L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arg;
    }

    public static String encryptToBase64(String arg) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Flag 0 is Base64.DEFAULT, so the output may contain line breaks; decryptFromBase64
            // decodes with the same flag, which accepts them.
            arg = Base64.encodeToString(encrypt(arg.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1686135856374L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1686135856374L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arg;
    }

    public static String decryptFromBase64(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2;
        try {
            // Base64 decoding runs before decompression, the reverse of the encoding order; a
            // malformed Base64 string throws IllegalArgumentException, which is not caught here.
            byte[] d = decrypt(Base64.decode(str, 0));
            // The charset name comes from the same StringDecoder.decode call used in
            // encryptToBase64.
            str2 = new String(d, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1686135856374L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1686135856374L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    public static void main(String[] args) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs one decode of a built-in string and prints the resulting text, or null if the
        // charset lookup fails.
        System.out.println(decryptFromBase64(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135856374L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
