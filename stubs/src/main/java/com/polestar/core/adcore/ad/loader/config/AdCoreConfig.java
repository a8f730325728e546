/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the loaders' bidding switches. */
package com.polestar.core.adcore.ad.loader.config;

public class AdCoreConfig {
    private static final AdCoreConfig INSTANCE = new AdCoreConfig();
    private volatile boolean admPriceReplaceDisabled;
    private volatile boolean primeRitEnabled;

    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdmPriceReplaceDisabled() {
        return admPriceReplaceDisabled;
    }

    public void setAdmPriceReplaceDisabled(boolean disabled) {
        this.admPriceReplaceDisabled = disabled;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public void setPrimeRitEnabled(boolean enabled) {
        this.primeRitEnabled = enabled;
    }
}
