/** Stand-in for the Umeng crash SDK (com.umeng.umcrash, not served by any registry): keeps the version data
 * and the callback the app registers; crash capture itself stays with the app's own crash reporter. */
package com.umeng.umcrash;

public class UMCrash {

    private static volatile String appVersion;
    private static volatile String subVersion;
    private static volatile String buildId;
    private static volatile UMCrashCallback callback;

    public static void setAppVersion(String version, String sub, String build) {
        appVersion = version;
        subVersion = sub;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
