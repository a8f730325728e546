/*
 * Saves and loads one JSONObject as a string in a PrefsHelper store. getJson turns an empty stored
 * string into a new empty object and parses anything else. It returns null when parsing fails, so
 * callers face three outcomes: an empty object, the parsed object or null.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private final PrefsHelper store;
    
    public JsonStore() {
        this.store = new PrefsHelper(
            AdCoreConfig.getContext(), 
            StringDecoder.decrypt(new byte[]{}, new byte[]{})
        );
    }
    
    public JSONObject getJson() {
        long startTime = System.currentTimeMillis();
        String jsonString = store.getString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        JSONObject methodResult;
        // An absent or empty entry yields an empty object rather than null, so in that case
        // callers can use the result without a null check.
        if (TextUtils.isEmpty(jsonString)) {
            methodResult = new JSONObject();
        } else {
            try {
                methodResult = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                methodResult = null;
            }
        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856790L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }
    
    public void setJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // json must be non-null, since toString is called on it, and the whole serialized object
        // replaces the previous entry.
        store.putString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), json.toString());
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856790L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
