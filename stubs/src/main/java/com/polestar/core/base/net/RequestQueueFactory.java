/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): one Volley queue for the application. */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.polestar.core.adcore.core.AdCoreConfig;

public final class RequestQueueFactory {
    private static RequestQueue queue;

    private RequestQueueFactory() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            Context ctx = context != null ? context : AdCoreConfig.getContext();
            queue = Volley.newRequestQueue(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
        }
        return queue;
    }
}
