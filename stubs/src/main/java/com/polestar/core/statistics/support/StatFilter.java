/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): decides whether an event is kept out of the upload (two names for the one question). */
package com.polestar.core.statistics.support;

import org.json.JSONObject;

public interface StatFilter {
    boolean shouldFilter(String eventName, JSONObject properties);

    default boolean isFilteredOut(String eventName, JSONObject properties) {
        return shouldFilter(eventName, properties);
    }
}
