/*
 * Writes request errors and debug payloads as text files under external storage, with one
 * subfolder per day. logWarning and logDebugJson drop URLs whose extracted tag is in IGNORED_TAGS
 * and check GlobalSwitch. They then format a message and pass it through logInfo or logDebug to
 * writeLogFile. Each write runs on a background thread that names the file from the level, part of
 * the URL and the time of day. On that thread, prepareLogDirectory prunes old entries and makes
 * the day folder. The class is a lazily built singleton reached through getInstance.
 */
package com.syvetor.business.crashreport;

import android.os.Environment;

import com.syvetor.base.utils.FileUtils;
import com.syvetor.base.utils.ServerClock;
import com.syvetor.base.utils.date.DateFormatter;
import com.syvetor.base.utils.date.DateStyle;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.GlobalSwitch;

public class CrashLogWriter {

    /**
     * Tags taken from a URL by extractTag that stop both logWarning and logDebugJson from writing;
     * filled once in the static block.
     */
    private static final Set<String> IGNORED_TAGS = new HashSet<>();
    public static final int MIN_LOGGED_ERROR_CODE = 500;

    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private CrashLogWriter() {
    }

    /**
     * Holder idiom: the JVM builds INSTANCE on the first call, once and thread-safely, without
     * explicit locking.
     */
    public static CrashLogWriter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    
    private static class InstanceHolder {

        private static final CrashLogWriter INSTANCE = new CrashLogWriter();
    }

    public void logWarning(String url, String msg, JSONObject errorJson) {

        if (IGNORED_TAGS.contains(extractTag(url))) return;
        // optInt gives 0 when the key is missing or not numeric, so such errors fall below the
        // threshold and are never written.
        int code = errorJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only codes of 500 and up are written: 503 passes, 404 is dropped.
        if (code >= MIN_LOGGED_ERROR_CODE) {
            if (GlobalSwitch.isEnabled()) {
                logInfo(url, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, msg, code));
            }
        }
    }

    public void logDebugJson(String url, String msg, JSONObject errorJson) {
        if (IGNORED_TAGS.contains(extractTag(url))) return;
        if (GlobalSwitch.isEnabled()) {
            logDebug(url, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, msg, errorJson.toString()));
        }
    }

    public void logInfo(String url, String content) {
        writeLogFile(StringDecoder.decode(new byte[]{}, new byte[]{}), url, content);
    }

    public void logDebug(String url, String content) {
        writeLogFile(StringDecoder.decode(new byte[]{}, new byte[]{}), url, content);
    }

    /**
     * Returns the text from six characters past the first marker up to the first occurrence of the
     * second marker, or null when either marker is absent.
     */
    private String extractTag(String url) {
        int start = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            if (url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) < start + 6) return null; // the hidden ("") markers mark no tag
            int s = start + 6;
            return url.substring(s, url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * Uses the same markers as extractTag but starts five characters past the first, and keeps the
     * whole URL when either marker is missing; the result is the level, a separator and that part.
     */
    private String formatLogEntry(String level, String requestUrl) {

        int start = requestUrl.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String uri = requestUrl;
        if (start != -1 && requestUrl.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            int s = start + 5;
            uri = requestUrl.substring(s, requestUrl.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return level + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
    }

    private void writeLogFile(final String level, final String url, final String content) {
        // A new cached pool is made on every call and given one task, so the write runs
        // asynchronously and the caller returns before the file exists.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable() {
            @Override
            public void run() {

                String tag = formatLogEntry(level, url);
                // The day folder follows ServerClock time, while the time of day added to the name
                // below uses the device clock.
                String now = DateFormatter.formatDateWithStyle(new Date(ServerClock.getInstance().getCurrentTimeMillis()), DateStyle.YYYY_MM_DD);
                String sdCardDir = prepareLogDirectory(now);
                // Nothing is written when the log directory cannot be listed.
                if (null == sdCardDir) return;
                tag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, DateFormatter.formatDateWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                // The tag goes through sanitizeMessage before it becomes part of the file path.
                String filePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), sdCardDir, sanitizeMessage(tag));
                FileUtils.writeStringToFile(filePath, content, false);
            }
        });

    }

    private String sanitizeMessage(String msg) {
        // replaceAll treats the first decoded string as a regular expression and replaces every
        // match with the second.
        return msg.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String prepareLogDirectory(String date) {

        String logPath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());

        File logFileDir = new File(logPath);
        if (!logFileDir.exists()) {
            logFileDir.mkdirs();
        }
        // listFiles gives null when the path is not a directory or cannot be read, and that ends
        // the write.
        File[] logFiles = logFileDir.listFiles();
        if (null == logFiles) return null;
        // oldest first
        Arrays.sort(logFiles, new Comparator() {
            public int compare(Object a, Object b) {
                return compareFiles((File) a, (File) b);
            }

            public int compareFiles(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }

        });

        final int maxDate = 3;
        int len = logFiles.length;
        // Keeps the three newest entries: with five, indices 0 and 1 (the two oldest) are deleted.
        // Pruning runs before today's folder is made, so a new day can bring the count to four.
        if (len > maxDate) {
            for (int i = 0; i < len - maxDate; i++) {
                FileUtils.deleteRecursive(logFiles[i].getAbsolutePath());
            }
        }

        // The same path is returned whether mkdirs succeeds, fails, or the folder already existed.
        File todayLogFile = new File(logPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        if (!todayLogFile.exists()) {
            if (todayLogFile.mkdirs()) {
                return todayLogFile.getAbsolutePath();
            }
        }

        return todayLogFile.getAbsolutePath();
    }

}
