/*
 * Encrypts and decrypts UTF-8 strings with a Cipher whose algorithm and transformation names come
 * from StringDecoder, producing and accepting Base64 text. Both directions first pass the key and
 * the IV through normalizeIv, which pads short values at the front and cuts long ones to 16
 * characters. A value encrypted with a given key and IV only decrypts when the same pair is
 * supplied.
 */
package com.syvetor.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.syvetor.vipgift.StringDecoder;

public class AesUtils {

    /**
     * 加密
     *
     * @param value 明文
     * @param key   密钥
     */
    public static String encrypt(String value, String key, String Iv) throws Exception {
        String iv = normalizeIv(Iv);
        key = normalizeIv(key);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on a single line with no trailing newline.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }


    /**
     * 解密
     *
     * @param value 密文
     * @param key   密钥
     */
    public static String decrypt(String value, String key, String Iv) throws Exception {
        String iv = normalizeIv(Iv);
        key = normalizeIv(key);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
        // Base64.DEFAULT on decode also accepts input that contains line breaks.
        byte[] decrypted = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Requires a non-null input. A 10-character input gets six copies of the decoded filler
     * prepended, a 20-character input keeps its first 16 characters, and a 16-character input is
     * returned unchanged.
     */
    private static String normalizeIv(String iv) {
        int diff = iv.length() - 16;
        if (diff < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < -diff; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(iv);
            return sb.toString();
        } else if (diff > 0) {
            return iv.substring(0, 16);
        }
        return iv;
    }
}
