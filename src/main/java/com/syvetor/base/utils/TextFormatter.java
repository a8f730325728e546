/*
 * Static text helpers for TextView content, keeping no state between calls. They hard-wrap text to
 * a width by inserting line breaks, clean and match text against patterns, build spanned text with
 * size, color and strikethrough styles, and format prices and counts. setWrappedText runs
 * cleanText before wrapping. formatPrice and formatAmount round to two decimals through
 * BigDecimal, then pass the result through formatDoubleTrimmed.
 */
package com.syvetor.base.utils;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatter {
    /**
     * Passes width 0, so setWrappedText measures the view itself.
     */
    public static void setTextAutoWrap(TextView tv, String content) {
        setWrappedText(tv, content, 0);
    }

    /**
     * Breaks the cleaned content into lines no wider than width pixels, as measured by the view's
     * paint, by inserting newlines, and sets the result on tv.
     */
    public static void setWrappedText(TextView tv, String content, int width) {
        String newContent = cleanText(content);
        Paint paint = tv.getPaint();
        int mTextWidth = width;
        if (mTextWidth == 0) {
            // 未指定宽度时，先测量控件的可用宽度
            tv.setText(content);
            // UNSPECIFIED in both directions lets the view report the width it wants for the raw
            // content, before cleaning, with no parent limit; padding is then subtracted.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(w, w);
            mTextWidth = tv.getMeasuredWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        }
        // A zero or negative width, for example when padding is at least the measured width, shows
        // the raw, uncleaned content unwrapped.
        if (mTextWidth <= 0) {
            tv.setText(content);
            return;
        }
        // Carriage returns are dropped and each existing line is wrapped on its own; split also
        // drops trailing empty lines.
        String[] words = newContent.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String str : words) {
            if (paint.measureText(str) <= mTextWidth) {
                sb.append(str);
            } else { // 如果整行宽度超过控件宽度，则分段
                float width1 = 0f;
                // Widths add up one char at a time. When a char overflows the line, a newline is
                // appended, the running width is reset, and --i retries the same char on the new
                // line. With width 100 and 30-pixel chars, three chars fit (90) and the fourth
                // (120) starts a new line.
                for (int i = 0; i != str.length(); i++) {
                    char c = str.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(c));
                    width1 += charWidth;
                    // Without the second test, a char wider than the line would be retried after
                    // every reset and the loop would never end.
                    if (width1 <= mTextWidth || width1 == charWidth) { // a character wider than the line stands alone
                        sb.append(c);
                    } else {
                        sb.append("\n");
                        width1 = 0;
                        --i;
                    }
                }
            }
            // Every line gets a trailing newline here, including the last one.
            sb.append("\n");
        }
        // 原文不以换行结尾时，删除末尾多加的换行符
        if (!newContent.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        tv.setText(sb.toString());
    }

    /**
     * Applies four regex replacements in sequence, each on the previous result, then deletes every
     * match of a fifth pattern and trims surrounding whitespace. The patterns are compiled on
     * every call, and null content throws NullPointerException.
     */
    public static String cleanText(String content) {
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String reg = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern pattern = Pattern.compile(reg);
        content = pattern.matcher(content).replaceAll("").trim();
        return content;
    }

    /**
     * True only if the whole string matches, since matches() is used rather than find().
     */
    public static boolean matchesPattern(String str) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern.matcher(str).matches();
    }

    /**
     * Formats with String.valueOf(double). When that text ends with the decoded suffix, it is
     * replaced by the int cast of num, which truncates toward zero.
     */
    public static String formatDoubleTrimmed(double num) {
        String price0 = String.valueOf(num);
        if (price0.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            price0 = String.valueOf((int) num);
        }
        return price0;
    }

    /**
     * Applies one AbsoluteSizeSpan, sized in pixels, over the whole text; text of length 0 or 1 is
     * returned without a span.
     */
    public static SpannableStringBuilder applyAbsoluteSize(final CharSequence charSequence, int absoluteSize) {
        // 使用SpannableStringBuilder拼接，对不同小的文字进行大小片设置
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(charSequence));
        if (builder.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(absoluteSize);
            builder.setSpan(absoluteSizeSpan, 0, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * left gets the first size and right, starting at left.length(), the second; the spans are
     * added only when the combined length is over 1.
     */
    public static SpannableStringBuilder applyTwoSizeSpans(final CharSequence left, int absoluteSizeLeft, CharSequence right, int absoluteSizeRight) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(left)).append(SpannableString.valueOf(right));
        if (builder.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(absoluteSizeLeft);
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(absoluteSizeRight);
            builder.setSpan(absoluteSizeSpan1, 0, left.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan2, left.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 指定位置颜色
     * 假设长度为10，colorPosition == 5， 0-4位置使用color1,5-9使用color2
     */
    public static SpannableStringBuilder applyTwoColorSpans(final CharSequence charSequence, int colorPosition, int color1, int color2) {
        // colorPosition must lie between 0 and the length, or setSpan throws
        // IndexOutOfBoundsException; a sequence of 0 or 1 chars gets no spans.
        SpannableStringBuilder span = SpannableStringBuilder.valueOf(charSequence);
        if (charSequence.length() > 1) {
            ForegroundColorSpan leftSpan = new ForegroundColorSpan(color1);
            ForegroundColorSpan rightSpan = new ForegroundColorSpan(color2);
            span.setSpan(leftSpan, 0, colorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(rightSpan, colorPosition, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Joins both parts as plain strings, so spans already on cs1 or cs2 are lost, and strikes
     * through only the cs2 part: "$" and "9" give "$9" with only "9" struck. A result of length 0
     * or 1 comes back unstyled.
     */
    public static CharSequence strikethroughConcat(final CharSequence cs1, final CharSequence cs2) {
        CharSequence result = "" + cs1 + cs2;
        if (result.length() > 1) {
            SpannableString spanableInfoFlag = new SpannableString(result);
            StrikethroughSpan span = new StrikethroughSpan();
            spanableInfoFlag.setSpan(span, cs1.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanableInfoFlag;
        } else {
            return result;
        }
    }

    public static CharSequence formatPrice(double price) {
        // The negated test maps NaN to 0, along with zero and negatives.
        if (!(price > 0)) {
            price = 0;
        }
        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored slightly
        // below, rounds HALF_UP to 2.67, not 2.68.
        BigDecimal b = new BigDecimal(price);
        price = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDoubleTrimmed(price);
    }

    /**
     * Unlike formatPrice, negatives are kept; NaN or infinity makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public static CharSequence formatAmount(double amount) {
        /*使用和formatPrice相同的方法 四舍五入 保留两位*/
        BigDecimal b = new BigDecimal(amount);
        amount = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDoubleTrimmed(amount);
    }

    /**
     * Parses count as an int and scales it before formatting with a decoded pattern: by a million
     * from 1,000,000 up, or by ten thousand from 10,000 up. For example "25000" passes 2.5 and
     * "1500000" passes 1.5. Smaller counts return unchanged; null, non-numeric or out-of-int-range
     * input returns an empty string.
     */
    public static String formatCountShort(String count) {
        try {
            int numInt = Integer.parseInt(count);
            if (numInt >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (double) numInt / 1000000);
            }
            if (numInt >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (double) numInt / 10000);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Works like formatCountShort without the million tier, so "1500000" passes 150.0 to the
     * pattern.
     */
    public static String formatTenThousand(String count) {
        try {
            int numInt = Integer.parseInt(count);
            if (numInt >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (double) numInt / 10000);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
