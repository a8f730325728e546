/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): shared plumbing of the stand-in. Answers go
 * to the main looper; ads are plain placeholders titled with the ad place id. The callers pass no price with a
 * request (the custom extras they add are their own bid records), so every ad's eCPM level is a fixed plain
 * {@link #ECPM_LEVEL} (cents). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

final class BaiduStandIn {
    /**
     * Every ad here reports this same level. In the SDK, each served ad carries its own price.
     */
    static final String ECPM_LEVEL = "100";
    static final int ERROR_NO_CONTEXT = 1040001;
    static final int ERROR_NO_AD_PLACE_ID = 1040002;

    private BaiduStandIn() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Why a request can not be served, or null when it can. */
    static String invalid(Context context, String adPlaceId) {
        if (context == null) {
            return "context is null";
        }
        if (TextUtils.isEmpty(adPlaceId)) {
            return "ad place id is empty";
        }
        return null;
    }

    static int errorCode(Context context) {
        return context == null ? ERROR_NO_CONTEXT : ERROR_NO_AD_PLACE_ID;
    }

    static View placeholder(Context context, String title) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }
}
