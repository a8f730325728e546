/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): the entry point. Its load manager is always
 * there (nothing in this project initialises the SDK, and the stand-in needs no set-up). */
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
