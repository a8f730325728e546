/*
 * Resolves the distribution channel as a numeric string and caches it in the public static channel
 * field. When GlobalSwitch is enabled, getChannel reads the value from PropertyStore on every
 * call. Otherwise it returns the cached value, then tries ChannelReader, and finally scans the
 * APK's zip entries for a name with a known prefix and takes the second segment of that name.
 * Whatever the source, a result that Integer.parseInt rejects is replaced by the default id.
 * setChannel stores an int in the default SharedPreferences, and getChannel never reads that
 * preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvetor.business.utils.PropertyStore;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.channel.library.ChannelReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelResolver {
    public static String channel;

    private static String channelEntry;

    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultChannel = AppConstants.defaultChannelId;

    public static String getChannel(Context context) {
        // With the switch on, the cached channel is ignored and the store is queried again each
        // time.
        if (GlobalSwitch.isEnabled()) {
            channel = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } else {
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }

            channel = ChannelReader.readChannel(context);


            if (TextUtils.isEmpty(channel)) {
                // A null channelEntry means the APK has not been scanned yet. readChannelFromApk
                // always leaves the field non-null, even after a failure, so later calls skip the
                // scan and the split below cannot see null.
                if (channelEntry == null) {
                    readChannelFromApk(context);
                }

                String[] sp = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For example, a split giving ["x", "42"] yields "42". An entry name without the
                // separator gives a single element, so the channel becomes empty and is then
                // replaced by the default below.
                if (sp.length >= 2) {
                    channel = sp[1];
                } else {
                    channel = "";
                }
            }
        }

        // An empty, null, non-numeric or out-of-range value such as "abc" or "99999999999" makes
        // parseInt throw. The catch then substitutes the default channel id.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = String.valueOf(defaultChannel);
        }

        return channel;
    }

    private static synchronized void readChannelFromApk(Context context) {
        final String applicationPath = context.getApplicationInfo().sourceDir;
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(applicationPath);
            Enumeration<? extends ZipEntry> entries = zipFile
                    .entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();

                // A matching entry name aborts the whole scan through the exception. The catch
                // only logs it, so channelEntry keeps whatever prefixed entry was found before
                // that point.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // If several entries start with the prefix, the last one in the zip's order wins.
                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This runs in finally, so a failed open or read still leaves an empty string. That
            // stops getChannel from rescanning or splitting null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }


    // if the second parameter is -1, restore to the default channel.
    public static void setChannel(Context context, int rid) {
        // Any other value, including other negatives, is stored unchanged.
        if (rid == -1) {
            saveDefaultChannel(context, defaultChannel);
        } else {
            saveDefaultChannel(context, rid);
        }
    }

    private static void saveDefaultChannel(Context context, int rid) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putInt(channelPrefKey, rid);
        editor.apply();
    }

    /**
     * This returns defaultChannel when nothing has been stored under channelPrefKey.
     */
    private static int loadDefaultChannel(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context).getInt(channelPrefKey, defaultChannel);
    }
}
