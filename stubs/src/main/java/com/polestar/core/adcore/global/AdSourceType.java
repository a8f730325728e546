/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the kinds of ad. */
package com.polestar.core.adcore.global;

public enum AdSourceType {
    SPLASH(1), FEED(2), INTERACTION(3), REWARD_VIDEO(4), FULL_VIDEO(5), OTHER(0);

    public final int type;

    AdSourceType(int type) {
        this.type = type;
    }
}
