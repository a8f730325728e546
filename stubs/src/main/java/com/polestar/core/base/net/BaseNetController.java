/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the base of the project's API clients: it joins the host, the service name and the path into the address and
 * gives a JSON request builder. */
package com.polestar.core.base.net;

import android.content.Context;

import org.json.JSONObject;

public class BaseNetController {
    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context;
    }

    protected String getTag() {
        return getClass().getSimpleName();
    }

    protected String getControllerHost() {
        return NetUrlUtils.getHost();
    }

    protected String getServiceName() {
        return "";
    }

    protected String getEndpoint() {
        return getServiceName();
    }

    protected String getRequestUrl(String path) {
        return NetUrlUtils.getUrl(getControllerHost(), getServiceName(), path);
    }

    protected String getUrl(String path) {
        return NetUrlUtils.getUrl(getControllerHost(), getEndpoint(), path);
    }

    protected NetRequest.Builder<JSONObject> requestBuilder() {
        return new NetRequest.Builder<JSONObject>(context, RequestQueueFactory.getRequestQueue(context));
    }
}
