/*
 * Static helpers for the stats pipeline. createStat turns an event name and its JSON content into
 * a Stat record stamped with the current session and time. buildUploadJson packs a list of these
 * records into one request body, and parseEventNames reads the event names back out of such a
 * body. createHandler starts a dedicated HandlerThread and returns a Handler bound to its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.utils.SessionUtils;
import com.polestar.core.base.utils.TimeUtils;
import com.polestar.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    /**
     * The events array is added to requestBody only after the loop finishes, so any JSONException
     * leaves the body without that key and the method returns null instead of a partial batch. An
     * empty list still produces a body with an empty array.
     */
    public static JSONObject buildUploadJson(List<Stat> uploadStats, long uploadTime) {

        long __st = System.currentTimeMillis();
        try {
            JSONObject requestBody = new JSONObject();
            JSONArray eventsJsonArray = new JSONArray();

            try {
                // Read once per batch, so every event in it shares the same current time and
                // session id.
                long currentTime = TimeUtils.getTime();
                String sessionId = SessionUtils.getSessionId();
                for (Stat stat : uploadStats) {
                    JSONObject eventJson = new JSONObject();
                    eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                    eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                    JSONObject contentJson;
                    // Null or empty content becomes a fresh object; content that is not valid JSON
                    // throws here and aborts the whole batch.
                    if (TextUtils.isEmpty(stat.content)) {
                        contentJson = new JSONObject();
                    } else {
                        contentJson = new JSONObject(stat.content);
                    }
                    // Each event's content gets three added values: the current session id, the
                    // uploadTime argument, and the session id recorded when the event was cached.
                    // The two session ids differ if the event was cached in an earlier session.
                    contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                    contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                    contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                    eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                    // The event's age: for example, cached at 1000 and built at 4000 gives 3000,
                    // in whatever unit TimeUtils.getTime returns.
                    eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - stat.statCacheTime);
                    eventsJsonArray.put(eventJson);
                }

                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventsJsonArray);
            } catch (JSONException e) {
                // The exception is swallowed, because log discards its message; the missing key
                // below is the only sign of failure.
                log(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
            }

            if (requestBody.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return requestBody;
            } else {
                return null;
            }
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856172L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, not an empty list, for a null body or a missing or empty events array, so
     * callers must check for null. Each entry should be a JSON object; a missing name becomes an
     * empty string.
     */
    public static List<String> parseEventNames(JSONObject body) {

        long __st = System.currentTimeMillis();
        try {
            if (body == null) {
                return null;
            }

            JSONArray events = body.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (events == null || events.length() == 0) {
                return null;
            }

            List<String> uploadEvents = new ArrayList<>(events.length());
            for (int i = 0; i < events.length(); i++) {
                uploadEvents.add(events.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return uploadEvents;
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856172L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a null callback, messages go only to posted Runnables or to subclass handling.
     */
    public static Handler createHandler(String name) {

        long __st = System.currentTimeMillis();
        try {
            return createHandler(name, null);
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856172L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every call starts a new thread that keeps running until its looper is quit. getLooper blocks
     * until the thread has prepared that looper, so the returned Handler can be used at once.
     */
    public static Handler createHandler(String name, Handler.Callback callback) {

        long __st = System.currentTimeMillis();
        try {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            return new Handler(thread.getLooper(), callback);
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856172L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null content is stored as an empty string, which buildUploadJson later treats as an empty
     * object. Both upload flags start false, so a new record is neither enabled for nor marked as
     * uploaded.
     */
    public static Stat createStat(String eventName, JSONObject content) {

        long __st = System.currentTimeMillis();
        try {
            Stat stat = new Stat();
            stat.sessionId = SessionUtils.getSessionId();
            stat.eventName = eventName;
            stat.content = (content == null) ? "" : content.toString();
            stat.statCacheTime = TimeUtils.getTime();
            stat.uploadEnable = false;
            stat.uploadSuccess = false;
            return stat;
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856172L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Logging is disabled; the message is discarded.
    public static void log(String message) {

        long __st = System.currentTimeMillis();
        try {
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856172L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
