/*
 * Holds a single process-wide boolean flag, read through isEnabled; it is false until setEnabled
 * is called.
 */
package unnamed;

public class GlobalSwitch {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        GlobalSwitch.enabled = enabled;
    }
}
