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

    @Override
    protected String getUrl(String path) {
        return NetUrlUtils.getUrl(getBaseUrl(), getEndpoint(), path);
    }
}
