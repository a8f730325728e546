/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): logs a failed request. */
package com.polestar.core.base.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

public final class NetErrorHandler {

    private NetErrorHandler() {
    }

    public static void handleError(Context context, VolleyError error) {
        int status = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        Log.w("NetErrorHandler", "request failed, status " + status + ": " + (error != null ? error.getMessage() : null));
    }
}
