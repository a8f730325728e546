/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the application context the framework was given. */
package com.polestar.core.base;

import android.content.Context;

import com.polestar.core.adcore.core.AdCoreConfig;

public final class ContextHolder {

    private ContextHolder() {
    }

    public static Context getContext() {
        return AdCoreConfig.getContext();
    }
}
