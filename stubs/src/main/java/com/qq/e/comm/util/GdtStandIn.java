/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): shared plumbing of the stand-in.
 * Answers go to the main looper; ads are plain placeholder views titled with the position id. The callers pass
 * no price with a request (a bid token carries none), so every ad is priced at a fixed plain eCPM of
 * {@link #ECPM_CENTS} cents; its eCPM level is that number as text. */
package com.qq.e.comm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class GdtStandIn {
    public static final int ECPM_CENTS = 100;
    public static final int ERROR_NO_CONTEXT = 4001;
    public static final int ERROR_NO_POSITION_ID = 4002;
    public static final int ERROR_NOT_READY = 4003;
    private static final AtomicInteger SEQ = new AtomicInteger();

    private GdtStandIn() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error a request with this input gets, or null when it can be served. */
    public static AdError invalid(Context context, String posId) {
        if (context == null) {
            return new AdError(ERROR_NO_CONTEXT, "context is null");
        }
        if (TextUtils.isEmpty(posId)) {
            return new AdError(ERROR_NO_POSITION_ID, "position id is empty");
        }
        return null;
    }

    public static View placeholder(Context context, String title) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }

    /** The extra info of a served ad: a request id made from the position id, and the bid token if any. */
    public static Map<String, Object> extraInfo(String posId, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", posId + "-" + SEQ.incrementAndGet());
        if (token != null) {
            map.put("token", token);
        }
        return map;
    }

    public static String ecpmLevel(int ecpm) {
        return String.valueOf(ecpm);
    }
}
