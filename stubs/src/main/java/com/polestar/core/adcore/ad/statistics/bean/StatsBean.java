/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the base of a statistics record the app reports as JSON (its fields are its own). */
package com.polestar.core.adcore.ad.statistics.bean;

public class StatsBean {
}
