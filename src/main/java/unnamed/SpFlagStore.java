/*
 * FlagStore backed by the tertiary SharedPrefs file, so the flag survives process restarts. It is
 * reached through a lazily created singleton, and the same resolved key is used to read and to
 * write.
 */
package unnamed;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;

public class SpFlagStore implements FlagStore {
    private static class FlagHolder {
        private static final SpFlagStore INSTANCE = new SpFlagStore();
    }

    public static SpFlagStore getInstance() {
        return FlagHolder.INSTANCE;
    }

    @Override
    public boolean getFlag() {
        // The flag reads as false until it has been saved.
        return SharedPrefs.getTertiaryPrefs(AppContextProvider.getContext()).getBoolean(StringDecoder.resolve(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean saveFlag(boolean value) {
        SharedPrefs prefs = SharedPrefs.getTertiaryPrefs(AppContextProvider.getContext());
        prefs.putBoolean(StringDecoder.resolve(new byte[]{}, new byte[]{}), value);
        // Returns the result of commit2, so callers learn whether the write succeeded. Unlike
        // apply, it does not return before the outcome is known.
        return prefs.commit2();
    }
}
