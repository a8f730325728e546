/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the apps ads downloaded: the registered listener is told whether one waits to be installed or opened (none is
 * downloaded here unless reported through onApkState). */
package com.polestar.core.gdtcore.apk;

public final class GdtApkHelper {
    private static GdtApkListener listener;
    private static GdtApkType.Type state = GdtApkType.Type.NO_APP;

    private GdtApkHelper() {
    }

    public static synchronized void register(GdtApkListener l) {
        listener = l;
        if (l != null) {
            l.onFirstCallback(state);
        }
    }

    /** Reports a downloaded app's state to the registered listener. */
    public static synchronized void onApkState(GdtApkType.Type type) {
        state = type;
        if (listener != null) {
            listener.onSecondCallback(type);
        }
    }
}
