/*
 * Raw BaseEvent subtype that carries a String item; each constructor passes its type and item
 * straight to BaseEvent.
 */
package unnamed;

import com.polestar.core.base.common.BaseEvent;

public class StringItemList extends BaseEvent {

    public static final int DEFAULT_TYPE = 0;

    public StringItemList() {
        super();
    }

    public StringItemList(int type) {
        super(type);
    }

    public StringItemList(int type, String item) {
        super(type, item);
    }
}
