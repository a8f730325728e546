/*
 * Starts enabled, and the flag is volatile so every thread reads the latest value.
 */
package unnamed;

// 外部存储读写的总开关
public class StorageSwitch {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
