/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): an API client with its own base address. */
package com.polestar.core.base.net;

import android.content.Context;

public class BaseNetClient extends BaseNetController {

    protected BaseNetClient(Context context) {
        super(context);
    }

    protected String getBaseUrl() {
        return getControllerHost();
    }

    /** The address of a service's path under this client's base address. */
    protected String buildUrl(String service, String path) {
        return NetUrlUtils.buildUrl(getBaseUrl(), service, path);
    }

    @Override
    protected String getUrl(String path) {
        return NetUrlUtils.getUrl(getBaseUrl(), getEndpoint(), path);
    }
}
