/*
 * Passes every filter decision on to an optional next filter and answers false when there is none,
 * so it never filters anything itself.
 */
package unnamed;

import com.polestar.core.statistics.support.StatFilter;

import org.json.JSONObject;

class ChainedEventFilter implements StatFilter {

    private final StatFilter next;

    ChainedEventFilter(StatFilter next) {
        this.next = next;
    }

    @Override
    public boolean shouldFilter(String eventId, JSONObject eventInfo) {
        return next != null && next.shouldFilter(eventId, eventInfo);
    }
}
