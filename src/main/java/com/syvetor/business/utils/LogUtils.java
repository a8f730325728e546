/*
 * Every public method funnels into print with a priority and tag, and the forms without a tag use
 * the class's simple name. print drops everything while GlobalSwitch is off and otherwise writes
 * to logcat in chunks.
 */
package com.syvetor.business.utils;

import android.util.Log;

import unnamed.GlobalSwitch;

/**
 * 业务层日志：仅在调试开关（GlobalSwitch）打开时输出到 logcat，超长内容分段输出。
 */
public class LogUtils {
    private static final String DEFAULT_TAG = LogUtils.class.getSimpleName();
    /** logcat 单条日志的安全长度，超出分段输出 */
    private static final int MAX_LOG_LENGTH = 0xfa0;

    private LogUtils() {
    }

    public static void log(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    /** 埋点/事件类日志 */
    public static void logEvent(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void error(String tag, Throwable throwable) {
        // The throwable becomes its full stack trace text before printing.
        print(Log.ERROR, tag, Log.getStackTraceString(throwable));
    }

    public static void logAssert(String tag, String msg) {
        print(Log.ASSERT, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (!GlobalSwitch.isEnabled()) {
            return;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        String text = String.valueOf(msg);
        // With the 0xfa0 (4000) limit, a 9000-character message prints as chunks of 4000, 4000 and
        // 1000. Chunks are cut at fixed positions, even in the middle of a line.
        while (text.length() > MAX_LOG_LENGTH) {
            Log.println(priority, tag, text.substring(0, MAX_LOG_LENGTH));
            text = text.substring(MAX_LOG_LENGTH);
        }
        Log.println(priority, tag, text);
    }
}
