/*
 * Static logging helpers with two paths. logError, logInfo, logWarn and logVerbose are gated only
 * by DEBUG and hand off to Log.e or LogPrinter. log and Tagged.d go through print, which lets an
 * optional LogFilter decide, supply a fallback tag and split long messages. setFilter can swap the
 * filter at any time.
 */
package com.syvetor.business.utils;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import unnamed.GlobalSwitch;
import unnamed.LogConfig;
import unnamed.LogFilter;
import unnamed.LogPrinter;

public class DebugLog {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once at class initialization; later changes in GlobalSwitch do not affect it.
     */
    public static final boolean DEBUG = GlobalSwitch.isEnabled();
    /** 设置后由它决定输出与否，未设置时按 DEBUG 输出 */
    private static volatile LogFilter filter;

    public static void logError(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void logInfo(String msg) {
        if (DEBUG) {
            LogPrinter.info(msg, new Object[0]);
        }
    }

    public static void logWarn(String msg) {
        if (DEBUG) {
            LogPrinter.warn(msg, new Object[0]);
        }
    }

    public static void logVerbose(String msg) {
        if (DEBUG) {
            LogPrinter.verbose(msg);
        }
    }

    public static void setFilter(LogFilter logFilter) {
        filter = logFilter;
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    /**
     * Binds the tag once; Tagged.d then takes the same filtered path as log.
     */
    public static Tagged forTag(String tag) {
        return new Tagged(tag);
    }

    private static void print(int priority, String tag, String msg) {
        // Read the volatile field once, so the check and the config below come from the same
        // filter even if setFilter runs meanwhile.
        LogFilter current = filter;
        // With no filter, output depends on DEBUG; with a filter, its shouldLog alone decides and
        // DEBUG is ignored.
        if (current == null ? !DEBUG : !current.shouldLog(priority, tag)) {
            return;
        }
        LogConfig config = current == null ? null : current.getConfig();
        String printTag = tag;
        int maxLength = 0;
        if (config != null) {
            // The config tag replaces the caller's tag only when that tag is null or empty.
            if (TextUtils.isEmpty(tag) && config.getTag() != null) {
                printTag = config.getTag();
            }
            maxLength = config.getMaxLength();
        }
        // A null message becomes "null", so the length checks cannot throw.
        String text = String.valueOf(msg);
        // A maxLength of 0 or less disables splitting. With 4 and "abcdefghij", the loop prints
        // "abcd" and "efgh", and the final line prints "ij".
        while (maxLength > 0 && text.length() > maxLength) {
            Log.println(priority, printTag, text.substring(0, maxLength));
            text = text.substring(maxLength);
        }
        Log.println(priority, printTag, text);
    }

    /** 固定 tag 的日志输出 */
    public static class Tagged {
        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        public void d(String msg) {
            print(Log.DEBUG, tag, msg);
        }
    }

}
