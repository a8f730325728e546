/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): shared plumbing: answers go to the main looper, ads are plain placeholder views. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class CsjStandIn {
    static final int ERROR_NO_CODE_ID = 40004;
    static final int ERROR_NO_CONTEXT = 40005;
    private static final AtomicInteger SEQ = new AtomicInteger();

    private CsjStandIn() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Why a request can not be served, or null when it can. */
    static String invalid(Context context, AdSlot slot) {
        if (context == null) {
            return "context is null";
        }
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            return "code id is empty";
        }
        return null;
    }

    static int errorCode(Context context) {
        return context == null ? ERROR_NO_CONTEXT : ERROR_NO_CODE_ID;
    }

    static View placeholder(Context context, String title) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }

    /** The media extra info of a served ad: a request id made from the code id, the bid it was served for. */
    static Map<String, Object> mediaExtra(AdSlot slot) {
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", slot.getCodeId() + "-" + SEQ.incrementAndGet());
        map.put("bid_adm", slot.getBidAdm());
        return map;
    }
}
