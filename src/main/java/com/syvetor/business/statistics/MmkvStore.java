package com.syvetor.business.statistics;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

public class MmkvStore {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void save(String value) {
        MMKV mmkv = MMKV.mmkvWithID(storeId);
        if (mmkv != null) {
            mmkv.encode(storeKey, value);
        }
    }

    public static String load() {
        MMKV mmkv = MMKV.mmkvWithID(storeId);
        String savedValue = "";

        if (mmkv != null) {
            savedValue = mmkv.decodeString(storeKey, "");
        }

        return savedValue;
    }
}
