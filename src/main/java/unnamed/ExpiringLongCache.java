/*
 * Keeps one long value both in a PrefsHelper store and in memory, and rereads the store only when
 * the memory copy looks stale. setLastTime writes both copies. getLastTime returns the memory copy
 * unless the current clock is more than 30000 ms past that value itself.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;

public class ExpiringLongCache {
    /**
     * Measured against the stored value itself, not against the moment it was last read.
     */
    private static final int CACHE_TIMEOUT_MS = 30000;
    private final PrefsHelper store;
    /**
     * Starts at 0, so the first getLastTime call always reads the store.
     */
    private long lastTime;
    
    public ExpiringLongCache() {
        this.store = new PrefsHelper(
            AdCoreConfig.getContext(), 
            StringDecoder.decrypt(new byte[]{}, new byte[]{})
        );
        this.lastTime = 0L;
    }
    
    public void setLastTime(long time) {
        long startTime = System.currentTimeMillis();
        store.putLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}), time);
        lastTime = time;
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856789L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    public long getLastTime() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // The check treats the value as a millisecond timestamp: one set 10 s ago is served from
        // memory, while one 40 s old triggers a read, and every later call rereads until a newer
        // value is set.
        if (currentTime - lastTime > CACHE_TIMEOUT_MS) {
            lastTime = store.getLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856789L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return lastTime;
    }
    
    /**
     * Returns the same 30000 ms window that getLastTime uses.
     */
    public long getCacheTimeout() {
        long startTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856790L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return CACHE_TIMEOUT_MS;
    }
}
