/*
 * BaseEvent subtype whose payload is a KeyValuePair; each constructor passes its type and pair
 * straight to BaseEvent.
 */
package unnamed;

import com.polestar.core.base.common.BaseEvent;

public class KeyValuePairList extends BaseEvent<KeyValuePair> {

    public static final int DEFAULT_TYPE = 0;

    public KeyValuePairList() {
        super();
    }

    public KeyValuePairList(int type) {
        super(type);
    }

    public KeyValuePairList(int type, KeyValuePair kv) {
        super(type, kv);
    }
}
