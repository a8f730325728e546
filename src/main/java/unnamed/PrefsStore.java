/*
 * Singleton implementation of PrefsContract. The flag lives only in an in-memory map, so it resets
 * when the process restarts. Everything else is kept in two SharedPrefs files: the secondary file
 * holds the update time and the list that addItem and containsItem work on, and the tertiary file
 * holds the set used by countNewItems and saveItems. Each key is resolved through StringDecoder on
 * every call. Writes use apply, which stores the value in memory at once and persists it to disk
 * asynchronously.
 */
package unnamed;

import com.syvetor.base.utils.ServerClock;
import com.syvetor.base.utils.date.DateFormatter;
import com.syvetor.base.utils.date.DateStyle;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrefsStore implements PrefsContract {

    private Map<String, Boolean> flagValues = new HashMap<>();

    private PrefsStore() {}

    /**
     * The holder class is only initialised on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class StoreHolder {
        private static final PrefsStore INSTANCE = new PrefsStore();
    }

    public static PrefsStore getInstance() {
        return StoreHolder.INSTANCE;
    }

    /**
     * Returns the default both when the key is missing and when it maps to null, so unboxing a
     * null Boolean never throws.
     */
    private boolean getBoolean(String key, boolean defValue) {
        boolean flag = true;
        if (!flagValues.containsKey(key)) {
            return defValue;
        } else if(flagValues.get(key) == null) {
            flag = defValue;
        }  else {
            flag = flagValues.get(key);
        }
        return flag;
    }

    @Override
    public void setFlag(boolean value) {
        flagValues.put(StringDecoder.resolve(new byte[]{}, new byte[]{}), value);
    }

    @Override
    public boolean getFlag() {
        // The flag reads as true until setFlag has been called in this process.
        return getBoolean(StringDecoder.resolve(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void saveUpdateTime() {
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // The timestamp comes from ServerClock, not from the device clock, and is stored as
        // formatted text.
        String value = DateFormatter.formatDateWithStyle(new Date(ServerClock.getInstance().getCurrentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS);
        prefs.putString(StringDecoder.resolve(new byte[]{}, new byte[]{}), value);
        prefs.apply();
    }

    @Override
    public int countNewItems(Set<String> items) {
        Set<String> oldSet = SharedPrefs.getTertiaryPrefs(AppContextProvider.getContext()).getStringSet(StringDecoder.resolve(new byte[]{}, new byte[]{}), new HashSet<>());
        int count = 0;
        if (items != null) {
            // removeAll changes the caller's set. For example, given {a, b, c} with {b} stored,
            // the method returns 2 and leaves the caller holding {a, c}. A null argument returns
            // 0.
            items.removeAll(oldSet);
            count = items.size();
        }
        return count;
    }

    @Override
    public void saveItems(Set<String> items) {
        // A null set is ignored, so the stored set is never cleared through this method.
        if (items == null) {
            return;
        }
        SharedPrefs prefs = SharedPrefs.getTertiaryPrefs(AppContextProvider.getContext());
        prefs.putStringSet(StringDecoder.resolve(new byte[]{}, new byte[]{}), items);
        prefs.apply();
    }

    @Override
    public String getStoredValue() {
        // Returns an empty string when nothing has been stored under the key.
        return SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext()).getString(StringDecoder.resolve(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void addItem(String newItem) {
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // This is a read-modify-write of the whole set. Two calls running at once could each read
        // the old set, and then one write would replace the other.
        Set<String> items = prefs.getStringSet(StringDecoder.resolve(new byte[]{}, new byte[]{}), new HashSet<>());
        items.add(newItem);
        prefs.putStringSet(StringDecoder.resolve(new byte[]{}, new byte[]{}), items);
        prefs.apply();
    }

    @Override
    public boolean containsItem(String item) {
        Set<String> items = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext())
                .getStringSet(StringDecoder.resolve(new byte[]{}, new byte[]{}), new HashSet<>());
        return items.contains(item);
    }
}
