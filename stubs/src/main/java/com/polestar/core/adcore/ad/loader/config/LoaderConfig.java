/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the loaders' settings (bidding mode 1 = server to server). */
package com.polestar.core.adcore.ad.loader.config;

public class LoaderConfig {
    private static final LoaderConfig INSTANCE = new LoaderConfig();
    private volatile int biddingMode;

    public static LoaderConfig getInstance() {
        return INSTANCE;
    }

    public int getBiddingMode() {
        return biddingMode;
    }

    public void setBiddingMode(int biddingMode) {
        this.biddingMode = biddingMode;
    }
}
