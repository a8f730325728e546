/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the extra reward under its plain name. */
package com.polestar.core.adcore.core.bean;

public class AdExtraReward extends a {
}
