/** Stand-in for the Umeng crash SDK (com.umeng.umcrash, not served by any registry): the hook that adds the
 * app's own text to a crash report. */
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
