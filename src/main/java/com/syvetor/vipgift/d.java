package com.syvetor.vipgift;

/** Same as {@link StringDecoder}: the bytes back as text, untouched. */
public final class d {

    private d() {
    }

    public static String a(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
