/*
 * Wraps PosterBase with a type code, one of TYPE_1 to TYPE_16, and reads one integer out of a JSON
 * string held as its data. getJsonInt parses the data, takes a nested object under a decoded name,
 * and returns the integer under a second decoded name.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonIntValue extends PosterBase {
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;
    public final static int TYPE_3 = 3;
    public final static int TYPE_4 = 4;
    public final static int TYPE_5 = 5;
    public final static int TYPE_6 = 6;
    public final static int TYPE_7 = 7;
    public final static int TYPE_8 = 8;
    public final static int TYPE_9 = 9;
    public final static int TYPE_10 = 10;
    public final static int TYPE_11 = 11;
    public final static int TYPE_12 = 12;
    public final static int TYPE_13 = 13;
    public final static int TYPE_14 = 14;
    public final static int TYPE_15 = 15;
    public final static int TYPE_16 = 16;

    public JsonIntValue() {
    }

    public JsonIntValue(int type) {
        super(type);
    }

    public JsonIntValue(int type, Object data) {
        super(type, data);
    }

    /**
     * The data must be a String holding a JSON object. Invalid JSON, or a missing or mistyped name
     * at either level, makes getJSONObject or getInt throw JSONException, which is caught and ends
     * in null.
     */
    public Integer getJsonInt(){
        try {
            JSONObject jsonObject = new JSONObject((String) getData());
            JSONObject sub = jsonObject.getJSONObject(StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
            ));
            if (sub==null) {
                return null;
            }
            return sub.getInt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
