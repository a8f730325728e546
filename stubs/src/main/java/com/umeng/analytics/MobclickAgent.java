/** Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served by any registry): keeps the page
 * collection mode and whether the process was told it is about to be killed; it sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private static volatile PageMode pageMode = PageMode.AUTO;
    private static volatile boolean killed;

    public static void setPageCollectionMode(PageMode mode) {
        if (mode != null) {
            pageMode = mode;
        }
    }

    /** Called just before the app kills its own process: nothing is pending here, so it only notes it. */
    public static void onKillProcess(Context context) {
        killed = true;
    }
}
