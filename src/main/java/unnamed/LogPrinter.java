/*
 * All the static helpers end in println under the class's own tag. info and warn format the
 * message first, while verbose and print pass their text unformatted.
 */
package unnamed;

import android.util.Log;

/**
 * 把调试内容输出到 logcat；带参数时按 String.format 格式化，超长内容分段输出。
 */
public class LogPrinter {
    private static final String TAG = LogPrinter.class.getSimpleName();
    /** logcat 单条日志的安全长度，超出分段输出 */
    private static final int MAX_LOG_LENGTH = 0xfa0;

    private LogPrinter() {
    }

    public static void info(String msg, Object... args) {
        println(Log.INFO, format(msg, args));
    }

    public static void warn(String msg, Object... args) {
        println(Log.WARN, format(msg, args));
    }

    public static void verbose(String msg) {
        println(Log.VERBOSE, msg);
    }

    public static void print(Object content) {
        println(Log.DEBUG, String.valueOf(content));
    }

    private static String format(String msg, Object... args) {
        // With no arguments the message is returned untouched, so a literal percent sign in it is
        // never read as a format specifier.
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        return String.format(msg, args);
    }

    private static void println(int priority, String msg) {
        String text = String.valueOf(msg);
        // 0xfa0 is 4000, so a 9000-character message prints as chunks of 4000, 4000 and 1000. A
        // null message prints as the text null.
        while (text.length() > MAX_LOG_LENGTH) {
            Log.println(priority, TAG, text.substring(0, MAX_LOG_LENGTH));
            text = text.substring(MAX_LOG_LENGTH);
        }
        Log.println(priority, TAG, text);
    }
}
