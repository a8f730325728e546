/*
 * Resolves the app's distribution channel once and caches it in a static field. getChannel first
 * asks ChannelReader. If that gives an empty result, it scans the installed APK's zip entries once
 * for an entry name with a fixed prefix and takes the second split segment of that name. The
 * fallback value is kept only when it parses as an int; otherwise the channel becomes empty. An
 * empty result is not cached, so a later call repeats the ChannelReader lookup but not the zip
 * scan.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {
    /**
     * Cached result; because it is public and static, any non-empty value stored here makes every
     * later getChannel call return it at once.
     */
    public static String channel;
    private static final String markerPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the last matching zip entry: null means the APK has not been scanned, and an empty
     * string means it was scanned with no match or with an I/O error.
     */
    private static String markerEntry = null;

    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856687L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return channel;
        }
        
        channel = com.polestar.core.channel.library.ChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)){
            if (markerEntry == null){
                scanApkForChannel(context);
            }
            // The segment at index 1 becomes the channel: a name split into three pieces yields
            // the middle one, and a name with no separator (or the empty marker) gives one piece,
            // leaving the channel empty.
            String[] strings = markerEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (strings.length >= 2){
                channel = strings[1];
            }
            try {
                // Only integer-parsable values survive; "abc" or a number outside the int range
                // resets the channel to empty.
                Integer.parseInt(channel);
            }catch (Exception e){
                channel = "";
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856687L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    /**
     * Synchronized so that concurrent first callers do not scan the archive at the same time.
     */
    private synchronized static void scanApkForChannel(Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries =  zipfile.entries();
            while (entries.hasMoreElements()){
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // Each match overwrites the previous one, so the last matching entry in the
                // archive's order wins.
                if (entryName.startsWith(prefix)) {
                    markerEntry =entryName;
                }
            }
            
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set to empty even after an IOException, so the split in getChannel never sees null
            // and the scan is not repeated.
            if (markerEntry == null){
                markerEntry = "";
            }

        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856687L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
