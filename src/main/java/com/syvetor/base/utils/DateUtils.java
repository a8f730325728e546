/*
 * Formats and parses dates through SimpleDateFormat, using patterns from StringDecoder and
 * creating a new formatter on every call, so no formatter instance is shared between threads.
 * getServerDateTime and getServerDate format ServerClock's current time instead of the device
 * clock. The remaining helpers do plain millisecond arithmetic on durations and date differences.
 */
package com.syvetor.base.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.syvetor.vipgift.StringDecoder;

public class DateUtils {

    public static String getCurrentDateTime() {
        Date date = new Date();
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getServerDateTime() {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new SimpleDateFormat(pattern).format(ServerClock.getInstance().getCurrentTimeMillis());
    }

    public static String getServerDate() {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new SimpleDateFormat(pattern).format(ServerClock.getInstance().getCurrentTimeMillis());
    }

    public static String formatDate(Date date) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDateWithPattern(Date date) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getCurrentDate() {
        Date date = new Date();
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getCurrentTime() {
        Date date = new Date();
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new SimpleDateFormat(pattern).format(date);
    }

    public static boolean isSameDay(long time1, long time2) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Compares the two instants as formatted text, so the answer is true exactly when both
        // produce the same string under the decoded pattern in the default time zone.
        return sdf.format(time1).equals(sdf.format(time2));
    }

    public static Date parseDate(String strDate) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The ParsePosition overload returns null on unparseable text instead of throwing
        // ParseException.
        return sdf.parse(strDate, new ParsePosition(0));
    }

    public static long parseDateToMillis(String strDate) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = sdf.parse(strDate, new ParsePosition(0));
        // A failed parse is reported as 0.
        return date == null ? 0 : date.getTime();
    }

    public static String formatMillis(long millis) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(millis));
    }

    public static String formatMinutesPart(long millis) {
        // Drops whole days, then whole hours, then counts whole minutes. Example: 90,061,000 ms
        // minus one day leaves 3,661,000, minus one hour leaves 61,000, giving "1".
        long left = millis - millis / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
        left -= left / (60 * 60 * 1000) * (60 * 60 * 1000);
        long minutes = left / (1000 * 60);

        return minutes + "";
    }

    /** 计算两个日期之间相差的天数 */
    public static int daysBetween(Date smdate, Date bdate) {
        // Integer division truncates toward zero: dates 36 hours apart give 1, and a bdate earlier
        // than smdate gives a negative count.
        long between_days = (bdate.getTime() - smdate.getTime()) / (1000 * 3600 * 24);

        return (int) between_days;
    }
}
