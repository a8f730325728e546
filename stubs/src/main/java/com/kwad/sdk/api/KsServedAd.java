/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): what every served ad keeps: its scene, its
 * media extra info and its price (see KsStandIn). */
package com.kwad.sdk.api;

import java.util.Map;

abstract class KsServedAd {
    final KsScene scene;
    private final Map<String, Object> mediaExtra;
    private final int ecpm;

    KsServedAd(KsScene scene) {
        this.scene = scene;
        this.mediaExtra = KsStandIn.mediaExtra(scene);
        this.ecpm = KsStandIn.ecpm(scene);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public int getECPM() {
        return ecpm;
    }
}
