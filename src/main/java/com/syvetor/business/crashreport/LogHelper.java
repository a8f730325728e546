/*
 * Thin wrapper over android.util.Log that checks each logging call against one shared
 * LogLevelConfig before writing and rewrites the tag through buildTag. The priority constants
 * equal Log's numeric values, so they can be passed straight to Log.println and compared with the
 * config's threshold. Overloads taking a caller object put that object's class name and the
 * calling method's name in front of the tag. Throwable overloads hand the exception to Log so its
 * stack trace is printed.
 */
package com.syvetor.business.crashreport;

import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

public final class LogHelper {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built once when the class loads; the threshold it picks in its constructor stays fixed for
     * the process, since nothing here reloads it.
     */
    private static LogLevelConfig config = new LogLevelConfig();

    /**
     * Asks Android's own per-tag check with the raw tag, ignoring both config and buildTag.
     */
    public static final boolean isLoggable(String tag, int level) {
    	return Log.isLoggable(tag, level);
    }

    public static final boolean isTracing() {
        return config.isTracing();
    }

    public static final boolean isEnabled() {
        return config.isEnabled();
    }

    /**
     * Returns what Log.println reports as bytes written, or -1 when the priority is below the
     * threshold, so a caller can tell a filtered message from a written one.
     */
    public static final int println(final int priority, final String tag, final String msg) {
        if (config.isLevelEnabled(priority)) {
        	return Log.println(priority, buildTag(tag, null), msg);
        }
        return -1;
    }
    
    public static final String getStackTrace(final Throwable tr) {
    	return Log.getStackTraceString(tr);
    }

    public static final void verbose(final String tag, final String msg) {
        if (config.isLevelEnabled(VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    /**
     * Passing a Throwable as the third argument selects the Throwable overload instead, since that
     * parameter type is more specific; callerObj changes only the tag, never the message.
     */
    public static final void verbose(final String tag, final String msg, Object callerObj) {
        if (config.isLevelEnabled(VERBOSE)) {
            Log.v(buildTag(tag, callerObj), msg);
        }
    }

    public static final void verbose(final String tag, final String msg, final Throwable tr) {
        if (config.isLevelEnabled(VERBOSE)) {
            Log.v(buildTag(tag, null), msg, tr);
        }
    }

    public static final void debug(final String tag, final String msg) {
        if (config.isLevelEnabled(DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    public static final void debug(final String tag, final String msg, final Throwable tr) {
        if (config.isLevelEnabled(DEBUG)) {
            Log.d(buildTag(tag, null), msg, tr);
        }
    }

    public static final void debug(final String tag, final String msg, Object callerObj) {
        if (config.isLevelEnabled(DEBUG)) {
            Log.d(buildTag(tag, callerObj), msg);
        }
    }

    public static final void info(final String tag, final String msg) {
        if (config.isLevelEnabled(INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void info(final String tag, final String msg, Object callerObj) {
        if (config.isLevelEnabled(INFO)) {
            Log.i(buildTag(tag, callerObj), msg);
        }
    }

    public static final void info(final String tag, final String msg, final Throwable tr) {
        if (config.isLevelEnabled(INFO)) {
            Log.i(buildTag(tag, null), msg, tr);
        }
    }

    public static final void warn(final String tag, final String msg) {
        if (config.isLevelEnabled(WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warn(final String tag, final String msg, Object callerObj) {
        if (config.isLevelEnabled(WARN)) {
            Log.w(buildTag(tag, callerObj), msg);
        }
    }

    public static final void warn(final String tag, final String msg, final Throwable tr) {
        if (config.isLevelEnabled(WARN)) {
            Log.w(buildTag(tag, null), msg, tr);
        }
    }

    public static final void error(final String tag, final String msg) {
        if (config.isLevelEnabled(ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void error(final String tag, final String msg, Object callerObj) {
        if (config.isLevelEnabled(ERROR)) {
            Log.e(buildTag(tag, callerObj), msg);
        }
    }

    public static final void error(final String tag, final String msg, final Throwable tr) {
        if (config.isLevelEnabled(ERROR)) {
            Log.e(buildTag(tag, null), msg, tr);
        }
    }

    /**
     * Builds a decoded prefix and, when callerObj is given, appends class name, separator, method
     * name and separator, then the tag. Index 2 of the stack trace is the method that called the
     * public logging method: 0 is buildTag and 1 is, say, debug. This holds only while buildTag is
     * called directly from those methods. So debug("Net", "x", this) inside Foo.run yields prefix
     * + "Foo" class name + separator + "run" + separator + "Net". Any exception, such as a shorter
     * stack, is dropped and the partial tag is returned, and a null tag appends "null".
     */
    private static final String buildTag(final String tag, Object callerObj) {
        String rst = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (callerObj != null) {
                rst += callerObj.getClass().getName();
                rst += StringDecoder.decode(new byte[]{}, new byte[]{});
                rst += new Exception().getStackTrace()[2].getMethodName();
                rst += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            rst += tag;
        } catch (Exception e) {
        }
        return rst;
    }
}
