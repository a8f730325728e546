/*
 * Wraps android.util.Log with a global on/off switch, a per-tag filter, tag prefixing and chunking
 * of long messages. Every log method first asks isLoggable, which needs debugEnabled to be true
 * and LogFilter not to block the tag. It then turns the tag into a final tag with buildTag and
 * skips null messages. Info, debug and verbose split messages longer than MAX_LOG_LENGTH into
 * several calls. Error and info can also append to a shared log file through FileUtil, and
 * createWriter hands out FileLogWriter instances.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.common.Constants;
import com.polestar.core.base.log.LogFilter;
import com.polestar.core.base.utils.FileUtil;

public class LogUtil {
    /**
     * buildTag compares incoming tags against this prefix so that tags which already carry it are
     * not prefixed again.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Enable debug log. */
    private static boolean debugEnabled = false;


    /**
     * 0xfa0 is 4000 characters, the most sent in one Log call by the chunking methods.
     */
    public static final int MAX_LOG_LENGTH = 0xfa0;

    public static void setDebugEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        debugEnabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        final boolean result = debugEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With debug disabled this returns false for every tag, so no public method here writes
     * anything, including to the file.
     */
    private static boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        if (debugEnabled) {
            boolean loggable = !LogFilter.getInstance().isBlocked(tag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135857053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loggable;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * When the throwable has no message, its stack trace goes to standard error through
     * printStackTrace. Otherwise only the message is logged at error level, with no stack trace.
     */
    public static void logThrowable(String tag, Throwable e) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String errorMsg = e.getMessage();
            if (errorMsg == null) {
                e.printStackTrace();
            } else {
                logError(tag, errorMsg);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not chunk, so a long message goes to Log.e in one piece. A null info returns without
     * logging and without writing to the file.
     */
    public static void logError(String tag, String info, boolean toFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagName = buildTag(tag);
            if (null == info) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tagName, info);
            if (toFile) {
                // Each file entry is a decoded lead-in, then the tag, a decoded separator, the
                // message and CRLF.
                FileUtil.writeToFile(Constants.LogFile.PATH, StringDecoder.decode(new byte[]{}, new byte[]{}) + tagName + StringDecoder.decode(new byte[]{}, new byte[]{}) + info + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as the three-argument form with toFile false, so only logcat is written.
     */
    public static void logError(String tag, String info) {
        long startTime = System.currentTimeMillis();
        logError(tag, info, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String tag, String info, boolean toFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagName = buildTag(tag);
            if (null == info) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Worked example: 9000 characters log as 4000, then 4000 inside the loop, and the last
            // 1000 are logged by the Log.i after it. Exactly 4000 characters skip the loop and go
            // out in one call.
            if (info.length() > MAX_LOG_LENGTH) {
                while(info.length() > MAX_LOG_LENGTH) {
                    final String substring = info.substring(0, MAX_LOG_LENGTH);
                    Log.i(tagName, substring);
                    info = info.substring(MAX_LOG_LENGTH);
                }

            }
            Log.i(tagName, info);
            if (toFile) {
                FileUtil.writeToFile(Constants.LogFile.PATH, StringDecoder.decode(new byte[]{}, new byte[]{}) + tagName + StringDecoder.decode(new byte[]{}, new byte[]{}) + info + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String tag, String info) {
        long startTime = System.currentTimeMillis();
        logInfo(tag, info, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chunks like logInfo but has no file option.
     */
    public static void logDebug(String tag, String info) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagName = buildTag(tag);
            if (null == info) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (info.length() > MAX_LOG_LENGTH) {
                while(info.length() > MAX_LOG_LENGTH) {
                    final String substring = info.substring(0, MAX_LOG_LENGTH);
                    Log.d(tagName, substring);
                    info = info.substring(MAX_LOG_LENGTH);
                }
            }
            Log.d(tagName, info);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the throwable to Log.d so that its stack trace is logged with the message. There is
     * no chunking here.
     */
    public static void logDebug(String tag, String info, Throwable t) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagName = buildTag(tag);
            if (null == info) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.d(tagName, info, t);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs warnings in one call, with no chunking and no file option.
     */
    public static void logWarn(String tag, String info) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagName = buildTag(tag);
            if (null == info) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.w(tagName, info);

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same chunking as logInfo at verbose level, with no file option.
     */
    public static void logVerbose(String tag, String info) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagName = buildTag(tag);
            if (null == info) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (info.length() > MAX_LOG_LENGTH) {
                while(info.length() > MAX_LOG_LENGTH) {
                    final String substring = info.substring(0, MAX_LOG_LENGTH);
                    Log.v(tagName, substring);
                    info = info.substring(MAX_LOG_LENGTH);
                }

            }
            Log.v(tagName, info);

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty tag gets a decoded default. A tag already starting with tagPrefix is
     * returned unchanged. Any other tag gets a decoded prefix put in front.
     */
    private static String buildTag(String tag) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135857053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (tag.startsWith(tagPrefix)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135857053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135857053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns a new writer on every call. Two writers built with the same name append to the same
     * file.
     */
    public static FileLogWriter createWriter(String fileName) {
        long startTime = System.currentTimeMillis();
        final FileLogWriter result = new FileLogWriter(fileName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
