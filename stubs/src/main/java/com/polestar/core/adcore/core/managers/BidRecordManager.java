/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the bid records per position type passed to Baidu requests. */
package com.polestar.core.adcore.core.managers;

import android.util.ArrayMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();
    private final Map<String, ArrayMap<String, String>> records = new ConcurrentHashMap<>();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public void putBaiduParams(int positionType, boolean bidding, ArrayMap<String, String> params) {
        records.put(positionType + ":" + bidding, params);
    }

    /** The records kept for this position type and mode (null when none). */
    public ArrayMap<String, String> getBaiduParams(int positionType, boolean bidding) {
        return records.get(positionType + ":" + bidding);
    }
}
