/*
 * Reads and writes one string value under a fixed key in a PrefsHelper store, which is opened with
 * AdCoreConfig's context when the object is built.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;

/**
 * 字符串存储辅助类
 */
public class StringStore {
    private final PrefsHelper store;
    
    public StringStore() {
        this.store = new PrefsHelper(
            AdCoreConfig.getContext(), 
            StringDecoder.decrypt(new byte[]{}, new byte[]{})
        );
    }
    
    public String getStringValue() {
        long startTime = System.currentTimeMillis();
        // Returns whatever PrefsHelper.getString gives for a missing key; this class adds no
        // default of its own.
        String methodResult = store.getString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856790L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }
    
    public void setStringValue(String value) {
        long startTime = System.currentTimeMillis();
        // Each call overwrites the previous value under the same key that getStringValue reads.
        store.putString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), value);
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856790L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
