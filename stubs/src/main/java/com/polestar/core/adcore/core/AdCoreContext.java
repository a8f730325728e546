/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the application the framework runs in. */
package com.polestar.core.adcore.core;

import android.app.Application;

public final class AdCoreContext {

    private AdCoreContext() {
    }

    public static Application getApplication() {
        return AdCoreConfig.getApplication();
    }
}
