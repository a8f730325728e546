/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the kinds of ad. */
package com.polestar.core.adcore.global;

public enum AdSourceType {
    SPLASH, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO, OTHER
}
