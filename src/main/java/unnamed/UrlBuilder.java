/*
 * Builds the app's request and page URLs and opens two router destinations. Most builders read the
 * current page host from NetRequestParams through the application context. They append one of the
 * decoded path or parameter constants and any arguments, URL-encode that whole address, and put
 * another decoded constant in front. The result is an outer link that carries the inner address as
 * one encoded value. The signed builders and buildFormattedUrl also append a second, fully encoded
 * copy of the address. The static fields are decoded once, at class initialization, and are shared
 * by every method; the methods keep no other state.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    /**
     * Private path segments, each decoded once when the class is initialized. Each builder below
     * joins one of them to the page host before encoding, so changing a value here changes every
     * URL that uses it.
     */
    private static final String apiPathV = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathW = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathX = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathY = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathZ = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathA = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathB = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathC = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathD = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    /**
     * Public path segment that buildIndexedUrl joins to the page host, ahead of a decoded
     * separator and the index.
     */
    public static final String VERSION_PATH = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathE = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathF = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathG = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathH = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathI = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathJ = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    /**
     * Public segment that getEncodedBUrl appends to the page host; other classes may read it
     * directly.
     */
    public static final String apiPathBase = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    /**
     * Public parameter segments, decoded at class initialization like the private paths. Most are
     * joined to the page host by their matching getEncoded or build method. containsT tests
     * incoming text against tParam.
     */
    public static final String cParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String dParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String eParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String fParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    public static final String gParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String hParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String iParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String jParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String kParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    public static final String lParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String mParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String nParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String oParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String pParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String qParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String rParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String sParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String tParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    /**
     * Further private paths used by getEncodedKParamUrl, buildSignedLUrl, buildMUrl,
     * getEncodedNUrlAlt, buildOUrl and buildEncodedUriWithTime.
     */
    private static final String apiPathK = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String uParam = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathL = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathM = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathN = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathO = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static final String apiPathP = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    /**
     * 根据默认编码选择主域名
     */
    public static String getDefaultUrl() {
        // equals is an exact, case-sensitive match between the current page host and the decoded
        // value, and only that match selects the first domain.
        if (NetRequestParams.getPageHost(AppContextProvider.getContext()).equals(
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
    }

    public static String getFallbackUrl() {
        // Picks between two fixed decoded addresses by the mode flag, without reading the page
        // host. Unlike buildDefaultSuffixedUrl, the chosen value is returned without URL encoding.
        if (NetRequestParams.isModeB()) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
    }

    /**
     * The single-argument URLEncoder.encode uses the platform default charset and turns characters
     * such as ':' and '/' into %3A and %2F. The inner address therefore reaches the outer link as
     * one opaque value.
     */
    public static String getEncodedMUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + mParam);
    }

    /**
     * Same shape as getEncodedMUrl, but with apiPathBase as the path. The host is fetched again on
     * each call rather than kept in a field.
     */
    public static String getEncodedBUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathBase);
    }

    /**
     * 构建 URL 并打印日志
     */
    public static String buildLoggedUrl() {
        // The protocol prefix stays unencoded. Only the host and path after it are encoded.
        String protocol = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String url = NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathW;
        // Logs at error level the same string the method returns. The encoding is computed twice,
        // with the same input, so the logged and returned values match.
        Log.e(StringDecoder.decode(
            new byte[]{},
            new byte[]{}),
              StringDecoder.decode(
             new byte[]{},
             new byte[]{}) +
              protocol + URLEncoder.encode(url));
        return protocol + URLEncoder.encode(url);
    }

    public static String getEncodedCUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathC);
    }

    /**
     * The index is joined as decimal text after VERSION_PATH and a decoded separator, all inside
     * the encoded part. For example, -1 appears as "-1", since URLEncoder leaves '-' unchanged.
     */
    public static String buildIndexedUrl(int index) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + VERSION_PATH
                + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + index);
    }

    /**
     * 拼接编码后的路径，并追加一份带前缀的完整路径编码
     */
    public static String buildSignedIndexedUrl(int index) {
        // Returns the prefix followed by the encoded host path, then a decoded marker and a second
        // copy. In that copy the protocol is encoded together with the path, so the full address
        // is carried twice.
        String protocol = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String urlPath = NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathD + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + index;
        // Here the protocol is inside the encoded text. This differs from the first part of the
        // result, where it stays raw.
        String encodedPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + URLEncoder.encode(protocol + urlPath);
        return protocol + URLEncoder.encode(urlPath) + encodedPath;
    }

    /**
     * Builds exactly the same string as buildSignedIndexedUrl from the same steps and constants.
     * If either one is changed, callers of the other keep the old form.
     */
    public static String buildSignedIndexedUrlCopy(int index) {
        String protocol = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String urlPath = NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathD + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + index;
        String encodedPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + URLEncoder.encode(protocol + urlPath);
        return protocol + URLEncoder.encode(urlPath) + encodedPath;
    }

    /**
     * Appends apiPathY, the same path that getEncodedYParamUrl uses.
     */
    public static String getEncodedYUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathY);
    }

    /**
     * Encodes the raw address from buildEncodedBase, so both methods stay tied to apiPathE.
     */
    public static String getEncodedIUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(buildEncodedBase());
    }

    /**
     * Returns the host and apiPathE unencoded and without a prefix. The prefix and encoding are
     * added by getEncodedIUrl.
     */
    public static String buildEncodedBase() {
        return NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathE;
    }

    /**
     * Unlike most builders, this one names the charset explicitly with the two-argument
     * URLEncoder.encode, which declares a checked UnsupportedEncodingException.
     */
    public static String getEncodedFUrl() {
        String urlPrefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String encoded = null;
        try {
            encoded = URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathF,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // The failure is only printed, so execution goes on with encoded still null and the
            // prefix is returned joined with that null reference.
            e.printStackTrace();
        }
        return urlPrefix + encoded;
    }

    /**
     * Constants.PATH_VALUE is appended after apiPathG, inside the encoded part.
     */
    public static String getEncodedGNUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathG + Constants.PATH_VALUE);
    }

    /**
     * Does not read the page host. The inner address is two decoded pieces around
     * Constants.PATH_VALUE, encoded together.
     */
    public static String getEncodedNUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + Constants.PATH_VALUE +
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    public static String getEncodedIUrlAlt() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathI);
    }

    /**
     * The double is turned into text by Java string concatenation, so 2.5 gives "2.5" and 3 gives
     * "3.0" before encoding.
     */
    public static String buildValueUrl(double value) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathJ + value);
    }

    public static String getEncodedZUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathZ);
    }

    public static String getEncodedAUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathA);
    }

    /**
     * name is inserted between decoded pieces without any encoding, so its characters reach the
     * result as they are. A null name is appended as the text "null". Only the host, apiPathB and
     * index part is encoded.
     */
    public static String buildNamedIndexUrl(String name, int index) {
        return new StringBuffer(StringDecoder.decode(
                new byte[]{},
            new byte[]{}))
            .append(name)
            .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            .append(URLEncoder.encode(
                NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathB + index))
            .toString();
    }

    /**
     * Joins the host, apiPathH and four values, each after a decoded separator, then encodes the
     * whole address once. The int values appear as decimal text and p4 appears as "true" or
     * "false".
     */
    public static String buildDetailedUrl(String p1, int p2, int p3, boolean p4) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(URLEncoder.encode(
                new StringBuffer(NetRequestParams.getPageHost(AppContextProvider.getContext()))
                    .append(apiPathH)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p1)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p2)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p3)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p4).toString()))
            .toString();
    }

    /**
     * Same layout as buildDetailedUrl with the same apiPathH and separators. Only the coordinate
     * types differ: StringBuffer.append(double) writes 1.0 as "1.0", never "1".
     */
    public static String buildCoordinateUrl(String p1, double p2, double p3, boolean p4) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(URLEncoder.encode(
                new StringBuffer(NetRequestParams.getPageHost(AppContextProvider.getContext()))
                    .append(apiPathH)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p1)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p2)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p3)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(p4).toString()))
            .toString();
    }

    public static String getEncodedCParamUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + cParam);
    }

    public static String getEncodedDParamUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + dParam);
    }

    public static String getEncodedEUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + eParam);
    }

    public static String getEncodedFParamUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + fParam);
    }

    /**
     * p1 follows fParam and a decoded separator inside the encoded part, so any reserved
     * characters in p1 are escaped too.
     */
    public static String buildSuffixedFUrl(String p1) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + fParam
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + p1);
    }

    public static String getEncodedKUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + kParam);
    }

    /**
     * Same pattern as buildSuffixedFUrl, with kParam as the base.
     */
    public static String buildSuffixedKUrl(String p1) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + kParam + StringDecoder.decode(new byte[]{},
                new byte[]{}) + p1);
    }

    public static String getEncodedGUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + gParam);
    }

    public static String getEncodedHUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + hParam);
    }

    public static String getEncodedIParamUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + iParam);
    }

    public static String getEncodedJUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + jParam);
    }

    /**
     * flag 以 1/0 拼接
     */
    public static String buildFlaggedUrl(int num, boolean flag) {
        // num goes in as decimal text. For example, num 5 with flag true puts "5" and then "1"
        // after the separators, before the whole address is encoded.
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + lParam + StringDecoder.decode(new byte[]{},
                new byte[]{}) + num + StringDecoder.decode(new byte[]{},
                new byte[]{}) + (flag ? 1 : 0));
    }

    public static String getEncodedNParamUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + nParam);
    }

    /**
     * The id follows oParam directly, with no separator between them.
     */
    public static String buildNumberedOUrl(int id) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + oParam + id);
    }

    /**
     * str follows qParam with no separator. A null str becomes the text "null" before encoding.
     */
    public static String buildQUrl(String str) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + qParam + str);
    }

    /**
     * Same as buildQUrl, but with pParam.
     */
    public static String buildPUrl(String str) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + pParam + str);
    }

    public static String buildDefaultSuffixedUrl() {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // Chooses between two decoded addresses by the mode flag, then encodes the chosen one.
        // This differs from getFallbackUrl, which returns its choice unencoded.
        String encodedPath = NetRequestParams.isModeB()
                ? StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        return prefix + URLEncoder.encode(encodedPath);
    }

    /**
     * Passing null takes the empty-path branch of buildFormattedUrl.
     */
    public static String getDefaultFormattedUrl() {
        return buildFormattedUrl(null);
    }

    /**
     * path 为空时不拼接路径参数
     */
    public static String buildFormattedUrl(String path) {
        String base;
        // TextUtils.isEmpty treats both null and "" as empty, so either gives the address with no
        // path part.
        if (TextUtils.isEmpty(path)) {
            base = URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + UrlBuilder.sParam);
        } else {
            base = URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + UrlBuilder.sParam +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) + path);
        }
        // base has already been URL-encoded once before it is placed into the decoded format
        // string.
        String str = String.format(StringDecoder.decode(
            new byte[]{},
            new byte[]{}),
            base);
        // str is encoded again here, so base's escapes get escaped a second time in this copy. For
        // example, ':' becomes %3A in base and %253A in this suffix.
        String encoded = StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + URLEncoder.encode(str);
        // The result is the formatted link followed by the marker and its fully encoded copy, the
        // same pairing the signed builders use.
        return str + encoded;
    }

    public static String getEncodedTUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + tParam);
    }

    /**
     * Builds an ARouter postcard for a decoded route, puts the two ints under decoded keys in that
     * order, and starts navigation at once. Nothing is returned.
     */
    public static void navigateWithInts(int p1, int p2) {
        ARouter.getInstance()
            .build(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
            .withInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), p1)
            .withInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), p2)
            .navigation();
    }

    /**
     * Despite its name, this method uses apiPathK, not kParam. getEncodedKUrl is the one that uses
     * kParam.
     */
    public static String getEncodedKParamUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathK);
    }

    /**
     * Same two-part layout as buildSignedIndexedUrl: a raw protocol with the encoded path, then a
     * marker and the fully encoded address. The path here is uParam with no index.
     */
    public static String buildSignedUUrl() {
        String protocol = StringDecoder.decode(
             new byte[]{},
             new byte[]{});
        String urlPath = NetRequestParams.getPageHost(AppContextProvider.getContext()) + uParam;
        String encodedPath = StringDecoder.decode(
             new byte[]{},
             new byte[]{}) + URLEncoder.encode(protocol + urlPath);
        return protocol + URLEncoder.encode(urlPath) + encodedPath;
    }

    /**
     * Same layout as buildSignedUUrl, with apiPathL as the path.
     */
    public static String buildSignedLUrl() {
        String protocol = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String urlPath = NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathL;
        String encodedPath = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + URLEncoder.encode(protocol + urlPath);
        return protocol + URLEncoder.encode(urlPath) + encodedPath;
    }

    /**
     * 注意拼接顺序：先 str2，后 str
     */
    public static String buildMUrl(String str, String str2) {
        // Both strings are joined raw before one encoding of the whole address. If the arguments
        // are swapped, their order in the URL is swapped too.
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext())
                + apiPathM + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + str2
                + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + str);
    }

    /**
     * Uses apiPathN. This differs from getEncodedNUrl, which does not read the host, and from
     * getEncodedNParamUrl, which uses nParam.
     */
    public static String getEncodedNUrlAlt() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathN);
    }

    /**
     * Sets three boolean extras to fixed values, true, false and true, under separate decoded
     * keys. The caller's string is added last, then navigation starts.
     */
    public static void navigateWithString(String p1) {
        ARouter.getInstance()
            .build(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
            .withBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), true)
            .withBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), false)
            .withBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), true)
            .withString(StringDecoder.decode(
                new byte[]{},
            new byte[]{}), p1)
            .navigation();
    }

    /**
     * A plain substring test against tParam. p1 must not be null, since calling contains on null
     * throws NullPointerException.
     */
    public static boolean containsT(String p1) {
        return p1.contains(tParam);
    }

    /**
     * Returns the raw host, apiPathO and p1, with no prefix and no encoding.
     */
    public static String buildOUrl(String p1) {
        return NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathO + p1;
    }

    /**
     * The decoded format string takes five arguments: host, apiPathP, n1, n2 and the long source.
     * Uri.encode is used here instead of URLEncoder, so a space becomes %20 rather than "+".
     */
    public static String buildEncodedUriWithTime(String n1, String n2, long source) {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
            + Uri.encode(String.format(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                NetRequestParams.getPageHost(AppContextProvider.getContext()),
                apiPathP, n1, n2, source));
    }

    /**
     * Produces its encoded part from the same host and apiPathY as getEncodedYUrl; only the
     * decoded prefix is read separately.
     */
    public static String getEncodedYParamUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext()) + apiPathY);
    }

    /**
     * The host is followed by a decoded suffix rather than by one of the named fields, and the two
     * are encoded together.
     */
    public static String getEncodedSuffixUrl() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{})
                + URLEncoder.encode(NetRequestParams.getPageHost(AppContextProvider.getContext())
                + StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }
}
