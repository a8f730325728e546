/*
 * Merges key/value pairs into a URL's query string. Parameters already present are rewritten in
 * place through a regex, and the rest are appended with Uri.Builder in one pass at the end.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

// 参数合并工具类
public class UrlParamUtils {
    public static String mergeQueryParams(String url, Map<String, String> mergeParams) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> missedParamNames = new HashMap<>();
        for (Map.Entry<String, String> entry : mergeParams.entrySet()) {
            String paramName = entry.getKey();
            // Presence is checked on the URL as first parsed. A name that is present but empty
            // returns an empty string, not null, so it is rewritten rather than appended.
            String oldValue = uri.getQueryParameter(paramName);
            if (oldValue == null) {
                missedParamNames.put(paramName, entry.getValue());
                continue;
            }
            url = UrlParamUtils.replaceQueryParam(url, paramName, entry.getValue());
        }
        // Appended parameters are encoded by Uri.Builder, and their order follows HashMap
        // iteration rather than the order of mergeParams.
        if (missedParamNames.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : missedParamNames.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856690L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    private static String replaceQueryParam(String url, String paramName, String paramValue) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            // paramName is placed into the pattern as is, so any regex metacharacters in it act as
            // syntax.
            String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + paramName
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            String replacement = paramName + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramValue;
            // quoteReplacement keeps dollar signs and backslashes in the value literal. The value
            // is not URL-encoded here, unlike the appended ones.
            url = url.replaceAll(regex, Matcher.quoteReplacement(replacement));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856690L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
