/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): makes the loaders and the bidding tokens. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A token naming the slot's code id and the ad type asked for; "" when the slot has no code id. */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        if (adSlot == null || TextUtils.isEmpty(adSlot.getCodeId())) {
            return "";
        }
        // The token is a readable string here, while the real SDK's token is opaque.
        return "csj-token:" + adSlot.getCodeId() + ":" + adType + (isExpress ? ":express" : ":native");
    }
}
