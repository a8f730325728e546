/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): the SDK's shared instance. Its SDK token is
 * made once per process (the SDK is registered with no server here). */
package com.sigmob.windad;

import java.util.UUID;

public final class WindAds {
    private static final WindAds SHARED = new WindAds();
    private final String sdkToken = "sigmob-token:" + UUID.randomUUID();

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return SHARED;
    }

    public String getSDKToken() {
        return sdkToken;
    }
}
