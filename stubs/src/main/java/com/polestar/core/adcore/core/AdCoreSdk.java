/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry). */
package com.polestar.core.adcore.core;

public class AdCoreSdk {
}
