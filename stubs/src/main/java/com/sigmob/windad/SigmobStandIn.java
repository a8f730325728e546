/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): shared plumbing of the stand-in. Answers go
 * to the main looper; ads are plain placeholders titled with the placement id. The callers read no price from a
 * Sigmob ad (the price comes from their own bidding), so the ads carry none. */
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class SigmobStandIn {

    private SigmobStandIn() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error a request for this placement gets, or null when it can be served. */
    public static WindAdError invalid(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return new WindAdError(WindAdError.ERROR_PLACEMENT_ID_EMPTY, "placement id is empty");
        }
        return null;
    }

    public static View placeholder(Context context, String title) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }
}
