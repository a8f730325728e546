/*
 * Fills channel and app-name placeholders in display text and maps numeric channel codes to
 * configured values. replaceInString and replaceInTextView both substitute placeholderPattern with
 * getChannelName, which resolves the name once from AdCoreSdk and keeps it in the static
 * cachedChannel. replacePackageName does the same for the app label, using cachedPackageName.
 * mapCodeToValue and isSpecialChannel parse a channel code as an integer and test it against fixed
 * inclusive ranges. Every method times itself with System.currentTimeMillis and prints the cost
 * only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.polestar.core.adcore.core.AdCoreSdk;
import com.syvetor.vipgift.StringDecoder;

// 工具类，用于将渠道兑换为对应的渠道名
public class ChannelReplacer {
    // 渠道占位符
    public static final   String placeholderPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Pattern that replacePackageName replaces with the app label; like placeholderPattern, it is
     * matched as a regular expression, not as a literal.
     */
    public static final   String packagePlaceholderPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * App label cached by replacePackageName; it is fetched again only while empty, so later calls
     * with another Context still get the first label.
     */
    private static String  cachedPackageName;

    /**
     * Resolved channel name shared by all callers; it is public and non-final, and getChannelName
     * returns it unchanged whenever it is non-empty.
     */
    public static String cachedChannel;

    /**
     * The range targets used by mapCodeToValue are public and non-final, so each call reads their
     * current values and reassigning one changes later results.
     */
    public static   String channelFor15100Range  = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static   String channelFor14000Range  = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static   String channelFor15000Range  = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static   String channelForLowRange  = StringDecoder.decode(new byte[]{}, new byte[]{});

    public  static   String channelFor17400Range  = StringDecoder.decode(new byte[]{}, new byte[]{});


    // 在TextView中替换掉渠道的占位符
    public static void replaceInTextView(TextView textView) {
        long startTime = System.currentTimeMillis();
        if (textView == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CharSequence text = textView.getText();
        // Only plain String text is rewritten; a Spanned or other CharSequence is left as is,
        // keeping any spans it carries.
        if (text instanceof String) {
            String noticeText = (String)text;
            textView.setText(noticeText.replaceAll(placeholderPattern, ChannelReplacer.getChannelName()));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 在字符串中替换掉渠道的占位符
    public static String replaceInString(String str) {
        long startTime = System.currentTimeMillis();
        // Null and empty input are returned unchanged without touching the channel cache.
        if (TextUtils.isEmpty(str)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String result = str.replaceAll(placeholderPattern, ChannelReplacer.getChannelName());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取渠道名称
    public static String getChannelName() {
        long startTime = System.currentTimeMillis();
        String fallbackChannel;
        // A non-empty cache short-circuits the lookup; an empty result would be resolved again on
        // the next call.
        if (!TextUtils.isEmpty(ChannelReplacer.cachedChannel)) {
            fallbackChannel = cachedChannel;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackChannel;
        }
        String code = AdCoreSdk.getChannelCode();
        fallbackChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Priority: the SDK config's channel if non-empty, else a fixed value when the channel
        // code equals a fixed code, else the default set just above. A null config or a null
        // channel counts as empty.
        String configChannel = AdCoreSdk.getConfig() != null ? AdCoreSdk.getConfig().getChannel() : "";
        if (!TextUtils.isEmpty(configChannel)) {
            fallbackChannel = configChannel;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            fallbackChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The result is cached even when it is the default, so later SDK config changes are not
        // seen while the cache is non-empty.
        cachedChannel = fallbackChannel;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackChannel;
    }

    public static String replacePackageName(Context activity, String originText) {
        long startTime = System.currentTimeMillis();
        if (activity == null || TextUtils.isEmpty(originText)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return originText;
        }
        if (TextUtils.isEmpty(cachedPackageName)) {
            cachedPackageName = PackageUtils.getAppLabel(activity, activity.getPackageName());
        }
        String result = originText.replaceAll(packagePlaceholderPattern, cachedPackageName);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 将渠道的对应的code转换成需要的值
    public static String mapCodeToValue(String code) {
        long startTime = System.currentTimeMillis();
        // Null, empty or whitespace-only codes skip parsing and are returned as given.
        if (!StringUtils.isTrimEmpty(code)) {
            try {
                // parseInt rejects surrounding spaces and non-digits; the exception is caught
                // below and the original code is returned. Example: "15050" fails the 14000 and
                // 15100 tests and maps to channelFor15000Range, while "16000" matches no range and
                // comes back unchanged.
                int codeNum = Integer.parseInt(code);
                // Bounds are inclusive and the ranges do not overlap, so the order of the tests
                // does not change the result.
                if (14000 <= codeNum && codeNum <= 14499) {
                    code = channelFor14000Range;
                } else if (15100 <= codeNum && codeNum <= 15999) {
                    code = channelFor15100Range;
                } else if (15000 <= codeNum && codeNum <= 15099) {
                    code = channelFor15000Range;
                } else if (17400 <= codeNum && codeNum <= 17499) {
                    code = channelFor17400Range;
                }else if (-1 <= codeNum && codeNum <= 1499) {
                    code = channelForLowRange;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    // 当前渠道号是否在14000到14499之间
    public static boolean isSpecialChannel() {
        long startTime = System.currentTimeMillis();
        int code = 0;
        try {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric code, and
            // that is reported as false. The range is the same as the first branch of
            // mapCodeToValue.
            code = Integer.valueOf(AdCoreSdk.getChannelCode());
            boolean result = 14000 <= code && code <= 14499;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        catch (NumberFormatException e) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
