/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the global ad configuration. */
package com.polestar.core.adcore.ad.loader.config;

public class GlobalConfigBean {
    public AdFrequencyConfig adFrequencyConfig;
    public boolean installCheckEnabled;

    public boolean isInstallCheckEnabled() {
        return installCheckEnabled;
    }

    /** The ad frequency limit (status 1 = on). */
    public static class AdFrequencyConfig {
        public int status;
    }
}
