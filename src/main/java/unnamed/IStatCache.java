/*
 * Caches stat events as a name plus JSON content until flush is called.
 */
package unnamed;

import org.json.JSONObject;

public interface IStatCache {

    void cacheStat(String eventName, JSONObject content);

    void flush();
}
