/*
 * Formats times as text: elapsed time relative to now in minute, hour and day buckets, zero-padded
 * numbers, and durations split into hours, minutes and seconds. Every literal text and pattern
 * comes from StringDecoder.decode, and formatDuration builds on formatTwoDigits.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils2 {
    /**
     * Bucket bounds: 60,000 ms, 3,600,000 ms and 86,400,000 ms.
     */
    public static final long MINUTE_MILLIS = 60 * 1000L;
    public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String formatRelativeTime(long timeMillis) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // Timestamps in the future give a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() - timeMillis;
        if (diff < MINUTE_MILLIS) {
            String returnString = com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135856404L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return returnString;
        } else if (diff < HOUR_MILLIS) {
            // Integer division truncates: 150,000 ms gives 2, and 3,599,999 ms gives 59.
            long minutes = diff / 1000 / 60;
            String returnString = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), (int) minutes);
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135856404L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return returnString;
        } else if (diff < DAY_MILLIS) {
            // 7,200,000 ms gives 2; the largest diff reaching here, 86,399,999 ms, gives 23.
            long hours = diff / 1000 / 60 / 60;
            String returnString = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), (int) hours);
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135856404L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return returnString;
        } else {
            // A diff of a day or more shows the absolute time. It uses a new SimpleDateFormat
            // built on each call with the default locale, so no formatter instance is shared
            // between threads.
            String returnString = new SimpleDateFormat(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {})).format(timeMillis);
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135856404L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return returnString;
        }
    }

    public static String formatTwoDigits(int value) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // Only values below 10 go through the decoded pattern, negatives included; 12 and 125 come
        // back as plain digits.
        String returnString = value < 10
                ? String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), value)
                : Integer.toString(value);
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135856404L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return returnString;
    }

    public static String formatDuration(long millis) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // Zero and negative durations return one fixed decoded string instead of a computed time.
        if (millis <= 0) {
            String returnString = com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135856404L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return returnString;
        }
        // Hours are not capped at 24: 90,061,000 ms yields 25 h, 1 min and 1 s, and leftover
        // milliseconds under a second are dropped.
        int hours = (int) (millis / HOUR_MILLIS);
        int minutes = (int) ((millis % HOUR_MILLIS) / MINUTE_MILLIS);
        int seconds = (int) ((millis % MINUTE_MILLIS) / 1000);
        // Locale.CHINA is fixed rather than taken from the device; the three parts arrive already
        // formatted as strings.
        String returnString = String.format(Locale.CHINA, com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}),
                formatTwoDigits(hours), formatTwoDigits(minutes), formatTwoDigits(seconds));
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135856404L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return returnString;
    }
}
