/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): shared plumbing of the stand-in. Answers go to
 * the main looper; ads are plain placeholder views titled with the position id. An ad's eCPM (in cents) is the
 * one the scene's bid response carries (its "bidEcpm" or "ecpm" field); a scene without one is priced at a fixed
 * plain {@link #DEFAULT_ECPM_CENTS} cents. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class KsStandIn {
    static final int DEFAULT_ECPM_CENTS = 100;
    static final int ERROR_INVALID_POS_ID = 40003;
    private static final Pattern ECPM = Pattern.compile("\"(?:bidEcpm|ecpm)\"\\s*:\\s*\"?(\\d+)");
    private static final AtomicInteger SEQ = new AtomicInteger();

    private KsStandIn() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Why a scene can not be served, or null when it can. */
    static String invalid(KsScene scene) {
        if (scene == null || scene.getPosId() <= 0) {
            return "position id is invalid";
        }
        return null;
    }

    static int count(KsScene scene) {
        return Math.max(1, scene.getAdNum());
    }

    static int ecpm(KsScene scene) {
        String bid = scene.getBidResponse();
        if (!TextUtils.isEmpty(bid)) {
            Matcher m = ECPM.matcher(bid);
            if (m.find()) {
                try {
                    return Integer.parseInt(m.group(1));
                } catch (NumberFormatException ignored) {
                    // too large for an int: fall through to the plain price
                }
            }
        }
        return DEFAULT_ECPM_CENTS;
    }

    static View placeholder(Context context, String title) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }

    /** The media extra info of a served ad: a request id made from the position id. */
    static Map<String, Object> mediaExtra(KsScene scene) {
        Map<String, Object> map = new HashMap<>();
        map.put("llsid", scene.getPosId() + "-" + SEQ.incrementAndGet());
        return map;
    }
}
