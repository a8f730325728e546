/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the device's network id (its Android id). */
package com.polestar.core.base.net;

import android.app.Application;

public final class NetIdHelper {

    private NetIdHelper() {
    }

    public static String getId(Application application) {
        return NetUtils.getAndroidId(application);
    }
}
