/*
 * Decides whether a statistics event is kept from upload, using the list of event ids from the
 * scene-ad service and integer fields read from the event info. Three specific event ids each have
 * their own condition. Any other event is filtered when its id is in the list. Events not filtered
 * here are left to the optional next filter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.statistics.support.StatFilter;

import java.util.List;

import org.json.JSONObject;

class EventUploadFilter implements StatFilter {

    private final StatFilter next;

    EventUploadFilter(StatFilter next) {
        this.next = next;
    }

    @Override
    public boolean shouldFilter(String eventId, JSONObject eventInfo) {
        final List<String> fileterList = ServiceLocator.getService(IModuleSceneAdService.class).getFilterUploadEventList();
        // optInt returns 0 for a missing key, so an absent field counts as passed.
        final boolean passed = eventInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        // A null or empty list means no event counts as listed.
        final boolean inWhiteList = (fileterList != null && fileterList.size() > 0 && fileterList.contains(eventId));
        // Only a listed event whose field is not 200 counts as failed.
        final boolean whiteListFailed = inWhiteList && (eventInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200);
        final boolean isListedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventId);
        final boolean isPassedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventId);
        final boolean isFailedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventId);
        // Special events use their own condition; any other event is filtered when it is in the list
        if (!isPassedEvent && !isFailedEvent && !isListedEvent) {
            if (inWhiteList) {
                return true;
            }
        } else if ((isPassedEvent && passed)
                || (isFailedEvent && whiteListFailed)
                || (isListedEvent && inWhiteList)) {
            return true;
        }

        return next != null && next.shouldFilter(eventId, eventInfo);
    }
}
