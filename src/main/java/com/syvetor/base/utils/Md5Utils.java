/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16 digest bytes as 32 lower-case hex
 * digits; a null text throws.
 */
package com.syvetor.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class Md5Utils {

    /**
     * 字符串（UTF-8）的 MD5，32 位十六进制
     */
    public static String stringMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the shift drops the sign extension, so byte 0xAB (-85) gives the
                // digits a and b; forDigit yields lower case.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
