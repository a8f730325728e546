/*
 * Looks up one value by key in a text file on external storage, creating the file if it is absent.
 * When no value is found, it falls back to the Android ID from DeviceInfo and appends that under
 * the key. The result is held in one static field for the life of the process, so later calls
 * return it without reading the file, whatever key they pass.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class KeyValueCache {
    private final static String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built lazily on the first call from the external storage root plus decoded path segments,
     * then reused.
     */
    private static String filePath = null;
    private static volatile String cachedValue;

    public static String getValue(Context context, String key) {
        long A = System.currentTimeMillis();
        if (filePath == null) {
            filePath = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String result;
        if (cachedValue == null) {
            // Double-checked locking: the volatile field lets the outer check skip the lock once a
            // value is set, and the inner check stops a second waiting thread from reading the
            // file again.
            synchronized (KeyValueCache.class) {
                if (cachedValue == null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // Failures of mkdirs and createNewFile are ignored. If the file still does
                        // not exist, FileReader throws, the catch below swallows it, and
                        // cachedValue stays null, which leads to the Android ID fallback.
                        file.getParentFile().mkdirs();
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                    try (BufferedReader sreader = new BufferedReader(new FileReader(file))) {
                        String _line;
                        while ((_line = sreader.readLine()) != null) {
                            // This is a prefix match, so with key "id" a line starting "idx" also
                            // matches. Each match overwrites the value, so the last matching line
                            // with at least two fields wins.
                            if (_line.startsWith(key)) {
                                String[] kvStr = _line.split(separator);
                                if (kvStr.length >= 2) {
                                    // Only the second field is kept; anything after a further
                                    // separator is dropped.
                                    cachedValue = kvStr[1];
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // An empty value triggers the fallback just as null does, so an empty stored
                    // entry is replaced by a newly appended line.
                    if (TextUtils.isEmpty(cachedValue)) {
                        cachedValue = DeviceInfo.getAndroidId(context);
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                            // The file is opened in append mode and newLine comes first, so the
                            // entry starts on its own line even when the file has no trailing
                            // newline. Older lines stay in place.
                            writer.newLine();
                            writer.write(key + separator + cachedValue);
                            writer.flush();
                        } catch (Exception e) {
                        }

                    }
                }
            }

        }
        result = cachedValue;
        final long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857050L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
