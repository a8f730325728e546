/*
 * Parses, formats, shifts and inspects date strings whose layout is recognised from the DateStyle
 * enum. detectStyle tries each parseable style strictly against the whole string and, when several
 * match, chooses among the resulting instants with pickClosestTime. Most String overloads then
 * parse with that style, work on a Date through Calendar and format back in a style or pattern.
 * Every parse and format goes through getFormat, which keeps one SimpleDateFormat per thread and
 * re-points it at the requested pattern. Most failures come back as null, 0 or -1 with a printed
 * stack trace rather than as exceptions.
 */
package com.syvetor.base.utils.date;

import android.annotation.SuppressLint;

import com.syvetor.vipgift.StringDecoder;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将日期字符串自动识别然后进行格式化，日期格式必须要日期、时间的完整顺序展示 eg:2018:01:01 不准确
 */
@SuppressLint("SimpleDateFormat")
public class DateFormatter {
    private final static String defaultPattern = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Holds one SimpleDateFormat per thread, so the non-thread-safe formatter is never shared
     * between threads but is reused by every call on the same thread.
     */
    private final static ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();
    private final static Object formatLock = new Object();

    /**
     * Creates the thread's formatter on first use with leniency off, so out-of-range fields such
     * as month 13 fail instead of rolling over; later calls only swap the pattern. Callers must
     * finish with the returned instance before calling getFormat again, because the next call
     * changes its pattern.
     */
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        ThreadLocal<SimpleDateFormat> tl = formatCache;
        SimpleDateFormat format = tl.get();
        if (format == null) {
            synchronized (formatLock) {
                format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                tl.set(format);
            }
        }

        // Needed on every call because the cached instance may still carry the pattern of an
        // earlier call.
        format.applyPattern(pattern);
        return format;
    }

    /**
     * Returns 0 for a null date instead of failing, so the field getters below yield 0 (or 1 for
     * getMonth) for unparseable input.
     */
    private static int getField(Date date, int field) {
        int result = 0;

        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            result = calendar.get(field);
        }
        return result;
    }

    /**
     * Keeps the input's own layout: the shifted date is formatted back in the style it was
     * detected with, and an unrecognised string yields null.
     */
    private static String shiftDateString(String datetime, int field, int amount) {
        DateStyle dateStyle = detectStyle(datetime);
        if (dateStyle != null) {
            Date date = parseDateWithStyle(datetime, dateStyle);
            date = shiftDate(date, field, amount);
            return formatDateWithStyle(date, dateStyle);
        }
        return null;
    }

    private static Date shiftDate(Date date, int calendarField, int amount) {
        Date result = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add carries into larger fields, so adding 1 hour to 23:30 moves to 00:30 of
            // the next day.
            calendar.add(calendarField, amount);

            result = calendar.getTime();
        }
        return result;
    }

    /**
     * Given candidate instants from different styles, finds the pair with the smallest absolute
     * gap and returns the one of that pair with the larger absolute value. A single candidate is
     * returned as is; an empty or null list, or a chosen value of 0, gives null.
     */
    private static Date pickClosestTime(List<Long> times){
        long time = 0;
        Map<Long, long []>deltaTimes = new HashMap<>();
        List<Long>deltas = new ArrayList<>();
        if (times != null && times.size() > 0){
            if (times.size() > 1){
                for (int i = 0; i < times.size(); i++) {
                    for (int j = i+1; j < times.size(); j++) {
                        // Every pair is compared once (j starts after i), so n candidates produce
                        // n*(n-1)/2 gaps.
                        long current = Math.abs(times.get(i) - times.get(j));
                        deltas.add(current);
                        long deltaTimeArr [] = new long[2];
                        deltaTimeArr[0] = times.get(i);
                        deltaTimeArr[1] = times.get(j);
                        // Keyed by the gap, so when two pairs share a gap the later pair replaces
                        // the earlier one.
                        deltaTimes.put(current, deltaTimeArr);
                    }
                }
                long deltaTime = -1;
                if (!deltas.isEmpty()){
                    deltaTime = deltas.get(0);
                    for (int i = 1; i < deltas.size(); i++) {
                        if (deltaTime > deltas.get(i)){
                            deltaTime = deltas.get(i);
                        }
                    }
                }
                if (deltaTime != -1){
                    long [] getTimes = deltaTimes.get(deltaTime);
                    time = getTimes[0];
                    // Ties go to the second element of the pair, e.g. times 5000 and 5000 return
                    // the second.
                    if (Math.abs(time) <= Math.abs(getTimes[1])){
                        time = getTimes[1];
                    }
                }
            }else{
                time = times.get(0);
            }
        }

        Date date = null;
        if (time != 0){
            date = new Date(time);
        }

        return date;
    }

    public static boolean isDate(String datetime){
        if (datetime == null){
            return false;
        }
        if (detectStyle(datetime) != null){
            return true;
        }
        return false;
    }

    /**
     * Returns null for null input, for input no style matches in full, or when pickClosestTime
     * yields no date. Several matching styles are narrowed by comparing their parsed instants
     * rather than by enum order.
     */
    public static DateStyle detectStyle(String datetime){
        Date date = null;
        Map<Long,DateStyle>dateStyles = new HashMap<>();
        List<Long>times = new ArrayList<>();
        for (DateStyle dateStyle : DateStyle.values()) {
            // Styles marked show-only serve only as output layouts and are never tried when
            // recognising input.
            if (dateStyle.isShowOnly()) continue;
            if (datetime != null) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    date = getFormat(dateStyle.getValue()).parse(datetime, pos);
                    // A style counts only when it consumes the entire string; a parse that stops
                    // early, e.g. a date-only pattern on a date-time string, is discarded.
                    if (pos.getIndex() != datetime.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    date = null;
                }
            }else{
                date = null;
            }
            if (date != null){
                long time = date.getTime();
                times.add(time);
                // Styles producing the same instant share one key, so the last such style in enum
                // order is the one that can be returned.
                dateStyles.put(time, dateStyle);
            }
        }
        date = pickClosestTime(times);
        if (date != null){
            return dateStyles.get(date.getTime());
        }
        return null;
    }

    /**
     * A string no style recognises gives a null style and therefore a null date.
     */
    public static Date parseDate(String datetime) {
        DateStyle style = detectStyle(datetime);
        return parseDateWithStyle(datetime,style);
    }

    public static Date parseDateWithPattern(String datetime, String pattern) {
        Date result = null;
        if (datetime != null) {
            try {
                // DateFormat.parse(String) throws when nothing can be parsed from the start; that
                // exception is caught and null is returned.
                result = getFormat(pattern).parse(datetime);
            } catch (Exception e) {
                e.printStackTrace();
			/* Ignore Exception */
            }
        }
        return result;
    }

    public static Date parseDateWithStyle(String datetime, DateStyle style) {
        Date result = null;
        if (style != null) {
            result = parseDateWithPattern(datetime, style.getValue());
        }
        return result;
    }

    /**
     * A null date or an invalid pattern gives null.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        String result = null;
        if (date != null) {
            try {
                result = getFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
			/* Ignore Exception */
            }
        }
        return result;
    }

    public static String formatDateWithStyle(Date date, DateStyle style) {
        String result = null;
        if (style != null) {
            result = formatDateWithPattern(date, style.getValue());
        }
        return result;
    }

    /**
     * Detects the source style automatically, then reformats into an arbitrary pattern; null when
     * the source is unrecognised.
     */
    public static String convertPattern(String datetime, String dstPattern) {
        DateStyle style = detectStyle(datetime);
        return reformatFromStyle(datetime, style, dstPattern);
    }

    /**
     * Same as convertPattern but with the target given as a DateStyle.
     */
    public static String convertToStyle(String datetime, DateStyle dstDateStyle) {
        DateStyle style = detectStyle(datetime);
        return reformatStyles(datetime, style, dstDateStyle);
    }

    /**
     * Parses with one pattern and formats with another; a failed parse leaves date null, which
     * formatDateWithPattern turns into null.
     */
    public static String reformatPattern(String datetime, String srcPattern, String dstPattern) {
        Date date = parseDateWithPattern(datetime, srcPattern);
        return formatDateWithPattern(date, dstPattern);
    }

    public static String reformatFromStyle(String datetime, DateStyle srcDateStyle, String dstPattern) {
        String result = null;
        if (srcDateStyle != null) {
            result = reformatPattern(datetime, srcDateStyle.getValue(), dstPattern);
        }
        return result;
    }

    public static String reformatToStyle(String datetime, String srcPattern, DateStyle dstDateStyle) {
        String result = null;
        if (dstDateStyle != null) {
            result = reformatPattern(datetime, srcPattern, dstDateStyle.getValue());
        }
        return result;
    }

    public static String reformatStyles(String datetime, DateStyle srcDateStyle, DateStyle dstDateStyle) {
        String result = null;
        if (srcDateStyle != null && dstDateStyle != null) {
            result = reformatPattern(datetime, srcDateStyle.getValue(), dstDateStyle.getValue());
        }
        return result;
    }

    // ==================== Shift Date ====================

    public static String addYears(String datetime, int years) {
        // The String shift overloads return null for unrecognised input, the Date overloads return
        // null for a null date.
        return shiftDateString(datetime, Calendar.YEAR, years);
    }

    public static Date addYears(Date date, int years) {
        return shiftDate(date, Calendar.YEAR, years);
    }

    public static String addMonths(String datetime, int months) {
        return shiftDateString(datetime, Calendar.MONTH, months);
    }

    public static Date addMonths(Date date, int months) {
        return shiftDate(date, Calendar.MONTH, months);
    }

    public static String addDays(String datetime, int days) {
        return shiftDateString(datetime, Calendar.DATE, days);
    }

    public static Date addDays(Date date, int days) {
        return shiftDate(date, Calendar.DATE, days);
    }

    public static String addHours(String datetime, int hours) {
        return shiftDateString(datetime, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addHours(Date date, int hours) {
        return shiftDate(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static String addMinutes(String datetime, int minutes) {
        return shiftDateString(datetime, Calendar.MINUTE, minutes);
    }

    public static Date addMinutes(Date date, int minutes) {
        return shiftDate(date, Calendar.MINUTE, minutes);
    }

    public static String addSeconds(String datetime, int seconds) {
        return shiftDateString(datetime, Calendar.SECOND, seconds);
    }

    public static Date addSeconds(Date date, int seconds) {
        return shiftDate(date, Calendar.SECOND, seconds);
    }

    // ==================== Retrieve Field ====================

    public static int getYear(String datetime) {
        Date date = parseDate(datetime);
        return getYear(date);
    }

    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    public static int getMonth(String datetime) {
        Date date = parseDate(datetime);
        return getMonth(date);
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so 1 is added to give 1 for January through 12 for
        // December.
        return getField(date, Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(String datetime) {
        Date date = parseDate(datetime);
        return getDayOfMonth(date);
    }

    public static int getDayOfMonth(Date date) {
        return getField(date, Calendar.DAY_OF_MONTH);
    }

    public static int getHour(String datetime) {
        Date date = parseDate(datetime);
        return getHour(date);
    }

    /**
     * Extracts hour value from {@link Date}. it will be a value range in 0-23.
     */
    public static int getHour(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(String datetime) {
        Date date = parseDate(datetime);
        return getMinute(date);
    }

    /**
     * Extracts minute value from {@link Date}. it will be a value range in 0-59.
     */
    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    /**
     * Extracts second value from {@link Date}. it will be a value range in 0-59.
     */
    public static int getSecond(String datetime) {
        Date date = parseDate(datetime);
        return getSecond(date);
    }

    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }

    /**
     * Re-renders any recognised date string as its date part only; unrecognised input gives null.
     */
    public static String toDateString(String datetime) {
        return convertToStyle(datetime, DateStyle.YYYY_MM_DD);
    }

    /**
     * Converts to date time String with format 'yyyy-MM-dd'.
     */
    public static String toDateString(Date datetime) {
        return formatDateWithStyle(datetime, DateStyle.YYYY_MM_DD);
    }

    public static String toTimeString(String datetime) {
        return convertToStyle(datetime, DateStyle.HH_MM_SS);
    }

    /**
     * Delegates unchanged to convertToStyle.
     */
    public static String convertToStyle2(String datetime, DateStyle dstDateStyle) {
        return convertToStyle(datetime, dstDateStyle);
    }

    /**
     * Converts to time String with format 'HH:mm:ss'.
     */
    public static String toTimeString(Date datetime) {
        return formatDateWithStyle(datetime, DateStyle.HH_MM_SS);
    }

    public static Week getWeek(String datetime) {
        Week week = null;
        DateStyle style = detectStyle(datetime);
        if (style != null) {
            Date date = parseDateWithStyle(datetime, style);
            week = getWeek(date);
        }
        return week;
    }

    /**
     * The date must not be null, since Calendar.setTime reads it.
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Sunday to
        // case 0 and Saturday to case 6.
        int weekNumber = c.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weekNumber) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    // ==================== Compare ====================

    /**
     * 两个时间相差的天数
     */
    public static int daysBetween(String smdate, String bdate) {
        // Each string is parsed with its own detected style, so the two inputs may use different
        // layouts.
        return daysBetween(parseDate(smdate), parseDate(bdate));
    }

    /**
     * Counts whole calendar days between two dates regardless of argument order, ignoring the time
     * of day.
     */
    public static int daysBetween(Date smdate, Date bdate) {

        // Formatting to a date-only string and parsing back drops the time, so 2018-01-01 23:00
        // and 2018-01-02 01:00 become two midnights one day apart instead of 2 hours.
        Date date1 = parseDateWithStyle(toDateString(smdate), DateStyle.YYYY_MM_DD);
        Date date2 = parseDateWithStyle(toDateString(bdate), DateStyle.YYYY_MM_DD);

        long time1 = 0;
        long time2 = 0;
        if (date1 != null && date2 != null) {
            time1 = date1.getTime();
            time2 = date2.getTime();
        } else {
            // A null date on either side gives -1, which callers can tell apart from a valid count
            // of 0 or more.
            return -1;
        }
        // The absolute difference is divided by 86400000 ms and truncated toward zero.
        return (int) (Math.abs(time1 - time2) / (1000 * 3600 * 24));
    }


    /**
     * 毫秒转换为天
     */
    public static long millis2Days(long l) {
        // Truncates toward zero, so 1.5 days of milliseconds gives 1 and a negative input gives a
        // negative count.
        return l / (1000 * 60 * 60 * 24);
    }


    /**
     * 将毫秒数转为天、时、分、秒
     *
     * @return 返回值长度是四个，第一个是天，第二个是小时，第三个是分钟，第四个是秒
     */
    public static long[] millis2DaysHoursMinSec(long l) {
        // Each unit takes the remainder left by the next larger unit, e.g. 90061000 ms yields {1,
        // 1, 1, 1}.
        long day = l / (1000 * 60 * 60 * 24);
        long hour = l % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long min = l % (1000 * 60 * 60) / (1000 * 60);
        long sec = l % (1000 * 60) / 1000;
        return new long[]{day, hour, min, sec};
    }

    /**
     * 将毫秒数按固定格式格式化后再解析回毫秒数，出错时返回原值
     */
    public static long toDayTime(long l) {
        long result = l;
        try {
            // The pattern comes from StringDecoder; whatever the format drops from the instant is
            // lost on the round trip. Any exception leaves the original value in result.
            SimpleDateFormat formatter = getFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
            String time = formatter.format(new Date(l));
            result = formatter.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 两个毫秒数相差的天数
     * @param l 毫秒
     * @param compare2 被比较的毫秒数
     */
    public static int millis2DayDeffent(long l, long compare2) {
        // Signed and truncated toward zero: l before compare2 gives a negative count, and 36 hours
        // gives 1.
        return (int) ((l - compare2) / (1000 * 60 * 60 * 24));
    }

}
