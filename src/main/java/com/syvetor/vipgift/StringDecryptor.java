/*
 * Single entry point that delegates to StringDecoder.decode, so its result and its null handling
 * are the same.
 */
package com.syvetor.vipgift;

/** Same as {@link StringDecoder}: the bytes back as text, untouched. */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
