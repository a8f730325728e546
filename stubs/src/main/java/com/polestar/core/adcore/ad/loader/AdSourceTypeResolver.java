/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the kind of ad of a loader, from its position's ad type. */
package com.polestar.core.adcore.ad.loader;

import com.polestar.core.adcore.global.AdSourceType;

public final class AdSourceTypeResolver {

    private AdSourceTypeResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        if (loader == null || loader.getPositionConfigItem() == null) {
            return AdSourceType.OTHER;
        }
        switch (loader.getPositionConfigItem().getAdType()) {
            case 8:
            case 12:
                return AdSourceType.SPLASH;
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 10:
            case 11:
            case 23:
                return AdSourceType.FEED;
            case 9:
            case 13:
                return AdSourceType.INTERACTION;
            case 6:
                return AdSourceType.REWARD_VIDEO;
            case 22:
                return AdSourceType.FULL_VIDEO;
            default:
                return AdSourceType.OTHER;
        }
    }
}
