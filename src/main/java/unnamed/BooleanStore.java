/*
 * Wraps a single boolean flag kept in a PrefsHelper store, opened with the application context
 * from AdCoreConfig when the object is built; getBoolean reads the flag and setBoolean overwrites
 * it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;

/**
 * 布尔值存储辅助类
 */
public class BooleanStore {
    /**
     * Built once in the constructor, so every read and write made through this object goes to the
     * same named store.
     */
    private final PrefsHelper store;
    
    public BooleanStore() {
        this.store = new PrefsHelper(
            AdCoreConfig.getContext(), 
            StringDecoder.decrypt(new byte[]{}, new byte[]{})
        );
    }
    
    public boolean getBoolean() {
        long startTime = System.currentTimeMillis();
        // A key that has never been written reads as true, because true is the default passed to
        // getBooleanWithDefault.
        boolean methodResult = store.getBooleanWithDefault(StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856790L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }
    
    public void setBoolean(boolean value) {
        long startTime = System.currentTimeMillis();
        // Each call replaces the value under the same key that getBoolean reads.
        store.putBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), value);
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856790L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
