/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * what a worker tells about its loaded ad (obfuscated getters: b() kind of ad, c() position id, d() ecpm). */
package com.polestar.core.adcore.ad.data;

import com.polestar.core.adcore.global.AdSourceType;

public class AdLoadedInfo {
    private final AdSourceType sourceType;
    private final String positionId;
    private final double ecpm;

    public AdLoadedInfo(AdSourceType sourceType, String positionId, double ecpm) {
        this.sourceType = sourceType;
        this.positionId = positionId;
        this.ecpm = ecpm;
    }

    public AdSourceType b() {
        return sourceType;
    }

    public String c() {
        return positionId;
    }

    public double d() {
        return ecpm;
    }
}
