/*
 * Contract for the app's stored preferences: an in-memory boolean flag, the last update time, and
 * two sets of string ids. The key constants are resolved through StringDecoder when the interface
 * is initialised, and PrefsStore is the implementation.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Set;

public interface PrefsContract {

    String flagKey = StringDecoder.resolve(new byte[]{}, new byte[]{});
    String enabledKey = StringDecoder.resolve(new byte[]{}, new byte[]{});
    String updateTimeKey = StringDecoder.resolve(new byte[]{}, new byte[]{});
    String idSetKey = StringDecoder.resolve(new byte[]{}, new byte[]{});

    void setFlag(boolean value);

    boolean getFlag();

    void saveUpdateTime();

    /**
     * Returns how many of the given items are not in the stored set.
     */
    int countNewItems(Set<String> items);

    void saveItems(Set<String> items);

    String getStoredValue();

    void addItem(String newItem);

    boolean containsItem(String item);
}
