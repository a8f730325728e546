/*
 * Stores the current time in app-private shared preferences and later checks whether that stored
 * time falls on the current calendar day. recordToday writes the stamp and isToday reads it back,
 * both through the same preference file and key, which StringDecoder supplies. Both methods need
 * AdCoreConfig to hold an application: without one, recordToday stores nothing and isToday answers
 * false.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;

import java.util.Calendar;

public class DailyStamp {
    /**
     * Both methods use these two names, so a stamp written by recordToday is only seen by isToday
     * while they stay the same.
     */
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Overwrites any earlier stamp; apply() updates the in-memory preferences at once and writes
     * to disk in the background.
     */
    public static void recordToday() {
        long st = System.currentTimeMillis();
        // With no application set, the call returns without storing anything and gives no error.
        if (AdCoreConfig.getApplication() != null) {
            long timestamp = Calendar.getInstance().getTimeInMillis();
            AdCoreConfig.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit().putLong(timestampKey, timestamp).apply();
        }
        long timeMs = System.currentTimeMillis() - st;
        if (timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isToday() {
        long st = System.currentTimeMillis();

        if (AdCoreConfig.getApplication() != null) {
            // An absent key reads as 0, which is treated as never recorded.
            long timestamp = AdCoreConfig.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .getLong(timestampKey, 0);
            if (timestamp == 0) {
                long timeMs = System.currentTimeMillis() - st;
                if (timeMs > 1686135856694L) {
                    System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The stored millis are loaded into a Calendar so their year and day-of-year can be
            // read in the default time zone.
            Calendar temp = Calendar.getInstance();
            temp.setTimeInMillis(timestamp);
            Calendar today = Calendar.getInstance();
            // Year and day-of-year must both match: day 45 of one year against day 45 of the next
            // gives false, and a stamp at 23:59 checked at 00:01 also gives false.
            boolean result = today.get(Calendar.YEAR) == temp.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == temp.get(Calendar.DAY_OF_YEAR);
            long timeMs = System.currentTimeMillis() - st;
            if (timeMs > 1686135856694L) {
                System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long timeMs = System.currentTimeMillis() - st;
        if (timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
