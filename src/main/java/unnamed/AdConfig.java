/*
 * Holds a global on switch and four integer state codes as compile-time constants.
 */
package unnamed;

public class AdConfig {
    public static final boolean ENABLED = true;

    public interface StatusCodes {
        int STATE_IDLE = 0;
        int STATE_PENDING = 5;
        int STATE_INSTALLED = 6;
        int STATE_FAILED = 7;
    }
}
