/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the channel the framework was configured with. */
package com.polestar.core.adcore.core;

public final class AdCoreSdk {

    private AdCoreSdk() {
    }

    public static String getChannelCode() {
        return AdCoreConfig.getCurrentChannel(AdCoreConfig.getContext());
    }

    public static i getConfig() {
        return j.b();
    }
}
