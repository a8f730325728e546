/*
 * Formats dates and millisecond times into strings and compares dates against a fixed cutoff, all
 * through one shared cache of SimpleDateFormat instances. Every public method resolves its
 * pattern, falling back to defaultPattern when the pattern is empty, and asks getFormat for a
 * formatter. getFormat keeps one ThreadLocal per pattern, so each thread reuses its own instance.
 * The failures these methods catch become an empty string or false rather than an exception. Each
 * method also times itself and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 处理日期格式化的工具类
 */
public class DateFormatter {
    /**
     * Decoded once when the class is initialized, in the same way as defaultPattern.
     */
    public static final String emptyDate = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
    );
    /**
     * 日期格式化 默认格式
     */
    public static final String defaultPattern = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
    );
    /**
     * 日期格式化 缓存
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * 获取日期格式化
     *
     * @param pattern 格式化字符串
     * @param locale  为 null 时使用系统默认 locale
     * @return 日期格式化
     */
    private static synchronized SimpleDateFormat getFormat(String pattern, Locale locale) {
        // The method is synchronized, so lookups and inserts on the plain HashMap happen under the
        // class lock; the returned SimpleDateFormat is used outside that lock, which is why each
        // thread gets its own instance through ThreadLocal.
        long time = System.currentTimeMillis();
        // The cache key is the pattern alone: once a ThreadLocal is stored for a pattern, later
        // calls with another locale reuse it and get formatters built with the locale captured by
        // the first call.
        ThreadLocal<SimpleDateFormat> currentFormat = formatCache.get(pattern);
        if (null == currentFormat) {
            // The anonymous ThreadLocal captures pattern and locale; initialValue runs lazily,
            // once per thread, the first time that thread calls get().
            currentFormat = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long time = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = createFormat();
                    long dur = System.currentTimeMillis() - time;
                    // Elapsed-time check: the construction time is printed only when it exceeds
                    // the fixed threshold, and the formatter is returned either way.
                    if (dur > 1686135856790L) {
                        System.out.println(dur + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return simpleDateFormat;
                }

                protected SimpleDateFormat createFormat() {
                    long time = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // A null locale falls back to the system default; if SimpleDateFormat
                        // rejects the pattern, the exception is swallowed and null is returned.
                        simpleDateFormat = null == locale
                                ? new SimpleDateFormat(pattern, Locale.getDefault())
                                : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long dur = System.currentTimeMillis() - time;
                    if (dur > 1686135856790L) {
                        System.out.println(dur + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return simpleDateFormat;
                }
            };
            // This get() builds the formatter for the calling thread, and the ThreadLocal is
            // cached only if that succeeded, so a rejected pattern is never stored and every call
            // with it builds a fresh ThreadLocal and returns null.
            if (currentFormat.get() != null) {
                formatCache.put(pattern, currentFormat);
            }
        }
        // On a cache hit from a thread that has not used this pattern yet, this call runs
        // initialValue for that thread; on a miss it returns the instance already built by the
        // check above.
        SimpleDateFormat simpleDateFormat = currentFormat.get();
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return simpleDateFormat;
    }

    /**
     * 获取指定时间的 格式化后的字符串
     *
     * @param timeMillis 指定时间毫秒数
     * @param pattern    指定格式
     * @return 格式化后的字符串
     */
    public static String formatMillis(long timeMillis, String pattern) {
        long time = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both select defaultPattern; this method
        // always uses the system default locale.
        pattern = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        SimpleDateFormat format = getFormat(pattern, Locale.getDefault());
        // A null formatter means the pattern could not be turned into a SimpleDateFormat, and the
        // caller gets an empty string rather than an exception.
        if (null == format) {
            long dur = System.currentTimeMillis() - time;
            if (dur > 1686135856791L) {
                System.out.println(dur + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return "";
        }
        String string = "";
        try {
            // The long is boxed and passed to DateFormat.format(Object), which accepts a Number as
            // epoch milliseconds; an IllegalArgumentException leaves the result as the empty
            // string.
            string = format.format(timeMillis);
        } catch (IllegalArgumentException e) {
        }
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return string;
    }


    /**
     * 将日期格式化字符串
     * 默认格式 {@link DateFormatter#defaultPattern}  使用当前系统 {@link Locale#getDefault()}}
     *
     * @param date Date 类型
     * @return 格式化后的字符串
     * @see DateFormatter#formatDate(Date, String, Locale)
     */
    public static String formatDate(Date date) {
        long time = System.currentTimeMillis();
        // Delegates to the two-argument overload, which adds the default locale and ends in
        // formatDate(Date, String, Locale); this method's timing covers the whole chain.
        String date1 = formatDate(date, defaultPattern);
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return date1;
    }

    /**
     * 将日期格式化字符串
     * 使用当前系统 {@link Locale#getDefault()}}
     *
     * @param date    Date 类型
     * @param pattern 格式化字符串
     * @return 格式化后的字符串
     * @see DateFormatter#formatDate(Date, String, Locale)
     */
    public static String formatDate(Date date, String pattern) {
        long time = System.currentTimeMillis();
        String date1 = formatDate(date, pattern, Locale.getDefault());
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return date1;
    }

    /**
     * 将日期格式化字符串
     * 使用默认格式 {@link DateFormatter#defaultPattern}
     *
     * @param date   Date 类型
     * @param locale 指定 locale
     * @return 格式化后的字符串
     * @see DateFormatter#formatDate(Date, String, Locale)
     */
    public static String formatDate(Date date, Locale locale) {
        long time = System.currentTimeMillis();
        // Passes defaultPattern explicitly; a null locale still reaches getFormat, where it means
        // the system default.
        String date1 = formatDate(date, defaultPattern, locale);
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return date1;
    }

    /**
     * 将 Date 转成字符串格式
     *
     * @param date    date 类型
     * @param pattern 指定格式
     * @return 格式化后的字符串
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        long time = System.currentTimeMillis();
        // A null or empty pattern falls back to defaultPattern, the same rule formatMillis
        // applies.
        String pattern1 = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        SimpleDateFormat format = getFormat(pattern1, locale);
        if (null == format) {
            long dur = System.currentTimeMillis() - time;
            if (dur > 1686135856791L) {
                System.out.println(dur + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return "";
        }
        String string = "";
        try {
            // Formatting uses the per-thread instance, so concurrent callers never share one
            // SimpleDateFormat's mutable state.
            string = format.format(date);
        } catch (IllegalArgumentException e) {
        }
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return string;
    }


    /**
     * 判断日期是否在固定的截止日期之后
     *
     * @param date 参数日期
     * @return 日期是否在截止日期之后
     */
    public static boolean isAfterCutoff(Date date) {
        long time = System.currentTimeMillis();
        try {
            // The cutoff string is decoded and parsed on every call with the default pattern and
            // locale, so it has to match defaultPattern; otherwise the ParseException path returns
            // false.
            Date parse = getFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // The comparison is strict: a date equal to the cutoff gives false.
            boolean after = date.after(parse);
            long dur = System.currentTimeMillis() - time;
            if (dur > 1686135856791L) {
                System.out.println(dur + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return after;
        } catch (ParseException e) {
        }
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }

    /**
     * 判断固定的截止日期是否早于指定时间
     *
     * @param timestamp 参数日期 毫秒
     * @return 截止日期是否早于指定时间
     */
    public static boolean isBeforeTimestamp(long timestamp) {
        long time = System.currentTimeMillis();
        try {
            Date date = getFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // Returns false if parsing produced no date, before getTime is read.
            if (null == date) {
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return false;
            }
            long time_1 = date.getTime();
            // Strict comparison: with a cutoff of 1000 ms, a timestamp of 1500 gives true and a
            // timestamp of 1000 gives false.
            boolean before = time_1 < timestamp;
            long dur = System.currentTimeMillis() - time;
            if (dur > 1686135856791L) {
                System.out.println(dur + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return before;
        } catch (ParseException e) {
        }
        // Reached only after a ParseException, in which case the method reports false.
        long dur = System.currentTimeMillis() - time;
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }
}
