/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry). */
package com.polestar.core.adcore.ad.loader.config;

public class AdCoreConfig {
}
