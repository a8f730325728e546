/*
 * Exposes four entry points that all funnel into decode, so they return identical strings for
 * identical input.
 */
package com.syvetor.vipgift;

import java.nio.charset.StandardCharsets;

/**
 * Holder of the code's hidden literals. It decodes nothing: each method hands the bytes back as text,
 * untouched (the second array is not used).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Throws on a null data array. Invalid UTF-8 sequences become replacement characters
        // rather than errors. For example, bytes 0x68 0x69 give "hi".
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeOp(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String resolve(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
