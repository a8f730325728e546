/*
 * Numeric helpers: a digit check, readable file sizes built by repeated division by 1024, a
 * maximum search, BigDecimal rounding and String.format wrappers whose patterns come from
 * StringDecoder.
 */
package com.syvetor.base.utils;

import java.math.BigDecimal;

import com.syvetor.vipgift.StringDecoder;

public class NumberUtils {

    // 判断字符串是否全部由数字字符组成
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // An empty string passes because the loop never runs; Character.isDigit also accepts
        // non-ASCII Unicode digits.
        for (int i = 0; i < str.length(); i++) {
            char curChar = str.charAt(i);
            if (!Character.isDigit(curChar)) {
                return false;
            }
        }
        return true;
    }

    public static String formatFileSize(double size, int scale) {
        double result = size;
        result = size / 1024.0;
        // Below 1024 the raw double is printed without scaling, so 500 becomes "500.0" followed by
        // the decoded suffix.
        if (result < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        result = result / 1024.0;
        if (result < 1) {
            return new BigDecimal(Double.toString(size / 1024.0)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Example: 1,572,864 gives 1536 and then 1.5, neither below 1, and then about 0.0015, so
        // this branch prints 1,572,864/1024/1024 = 1.5 at the requested scale.
        result = result / 1024.0;
        if (result < 1) {
            return new BigDecimal(Double.toString(size / 1024.0 / 1024.0)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        }

        result = result / 1024.0;
        if (result < 1) {
            return new BigDecimal(Double.toString(size / 1024.0 / 1024.0 / 1024.0)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        } else {
            // This branch builds the BigDecimal from the double itself rather than from its
            // Double.toString text, so rounding sees the exact binary value.
            return new BigDecimal(size / 1024.0 / 1024.0 / 1024.0 / 1024.0).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int getMax(int[] x) {
        // Requires at least one element, since x[0] seeds the maximum.
        int max = x[0];
        for (int y : x) {
            if (y > max)
                max = y;
        }
        return max;
    }

    public static String formatDouble(double d) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(pattern, d);
    }

    public static String formatDoubleWithPattern2(double d) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(pattern, d);
    }

    public static String formatDoubleWithPattern3(double d) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(pattern, d);
    }

    public static double roundToOneDecimal(double d) {
        // new BigDecimal(d) keeps the exact binary value before HALF_UP rounding; 0.25 is exact
        // and becomes 0.3.
        BigDecimal bd = new BigDecimal(d);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
