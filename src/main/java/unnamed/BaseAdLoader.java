/*
 * Shared base for ad loaders whose requests use the Baidu SDK RequestParameters builder, with
 * helpers that subclasses call around loading and showing. It keeps one piece of state, the eCPM
 * ratio, which parseRatio writes and getRatioDescription reads, so the description reflects a
 * ratio only after a parse. Other helpers build a request carrying bid parameters from
 * BidRecordManager, report show failures to either listener interface and describe a competing
 * winner as a map. They also copy advertiser details into the statistics bean by reflecting on the
 * object that subclasses return from createAdObject.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.core.managers.BidRecordManager;

import com.syvetor.vipgift.StringDecoder;
import java.lang.reflect.Field;
import java.util.HashMap;

abstract class BaseAdLoader extends AdLoader {
    /**
     * Sentinel values for ecpmRatio: -2 after a failed parse, -1 when no ratio text was given.
     */
    private final static double INVALID_RATIO = -2;
    private final static double EMPTY_RATIO = -1;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so it cannot equal
     * either sentinel; it marks a ratio that has never been parsed.
     */
    private final static double DEFAULT_RATIO = Double.MIN_VALUE;
    /**
     * Written by parseRatio and read by getRatioDescription; it stays at DEFAULT_RATIO until
     * parseRatio runs.
     */
    private double ecpmRatio = DEFAULT_RATIO;

    public BaseAdLoader(Context ctx, AdSource mAdSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams requestInfo, String sceneAdId) {
        super(ctx, mAdSource, item, adListener, requestInfo, sceneAdId);
    }

    // a property value of 5 marks a bidding loader
    final boolean isBidding() {
        long startTime = System.currentTimeMillis();
        // Both getRatioDescription and createBaiduRequestBuilder branch on this flag.
        boolean bidding = property == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidding;
    }

    /**
     * Stores and returns the ratio as a fraction, reading the text as a percentage and dividing by
     * 100: "85" gives 0.85 and "150" gives 1.5. Null or empty text stores -1, and unparsable text
     * such as "abc" stores -2. The input "-100" also yields -1, which getRatioDescription then
     * treats as empty.
     */
    final double parseRatio(String ratio) {
        long startTime = System.currentTimeMillis();
        if (ratio == null || ratio.isEmpty()) {
            ecpmRatio = EMPTY_RATIO;
        } else {
            try {
                ecpmRatio = Double.parseDouble(ratio);
                ecpmRatio = ecpmRatio / 100;
            } catch (Exception e) {
                ecpmRatio = INVALID_RATIO;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmRatio;
    }

    /**
     * Picks one of four description strings: empty, never parsed (split by the bidding flag), or
     * anything else. The last branch covers the invalid sentinel and every real parsed value.
     */
    final String getRatioDescription() {
        long startTime = System.currentTimeMillis();
        String desc;
        // Exact double comparison works because the sentinels are assigned constants, not computed
        // values.
        if (ecpmRatio == EMPTY_RATIO) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ecpmRatio == DEFAULT_RATIO) {
            desc = isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports eCPM support for every subclass that does not override this method.
        return true;
    }

    protected void notifyShowFailed(int errCode, String error) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            // IAdListener2 receives the error code and message, while a plain IAdListener gets
            // only the no-argument callback, so the details are dropped. With no listener, nothing
            // is reported.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode, error));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty map when winner is null. Otherwise the winner's eCPM is scaled by 100 and
     * cast to int, which truncates: 12.345 becomes 1234. The winner's source must be non-null,
     * because getSourceType is called on it directly.
     */
    protected HashMap<String, Object> buildLoaderParams(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        if (winner != null) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (winner.getEcpm() * 100));
            String sourceType = winner.getSource().getSourceType();
            // Source types are tested in order and the first match sets code 1, 2, 3, 4, 5 or 9.
            // Any unmatched type, including a null type, gets 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Starts a fresh builder on each call. Bid parameters come from the BidRecordManager
     * singleton, keyed by this loader's positionType and bidding flag.
     */
    protected RequestParameters.Builder createBaiduRequestBuilder() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> baiduParams = BidRecordManager.getInstance().getBaiduParams(positionType, isBidding());
        AdLogger.logVerbose(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidding()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (baiduParams != null ? baiduParams.toString() : ""));
        // With no parameters, the builder comes back without custom extensions and the statistics
        // bean is left untouched. Otherwise four values are copied from the map, and the whole
        // map's text is saved on the statistics bean through setCsjRequestId.
        if (baiduParams != null) {
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiduParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiduParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiduParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiduParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            mStatisticsAdBean.setCsjRequestId(baiduParams.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * This default hook returns null, which makes setAdvertisersEvent write null into all five
     * advertiser fields. Subclasses return the ad object whose fields should be read, and may
     * throw, because the caller catches any Throwable.
     */
    protected Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        String appName = null;
        String appDeveloperName = null;
        String appPackageName = null;
        String desc = null;
        String title = null;
        Object adObject = null;
        try {
            adObject = createAdObject();
        } catch (Throwable throwable) {
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adObject != null) {
            // Six fields are read by name. A value is kept only if it is a String; any other type
            // leaves that local null. The sixth value goes only to the log and is never stored.
            ReflectUtils ru = ReflectUtils.reflect(adObject);
            Object titleValue = ru.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object descValue = ru.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appNameValue = ru.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appPackageNameValue = ru.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appDeveloperNameValue = ru.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object o6 = ru.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            if (titleValue instanceof String) {
                title = (String) titleValue;
            }
            if (descValue instanceof String) {
                desc = (String) descValue;
            }
            if (appNameValue instanceof String) {
                appName = (String) appNameValue;
            }
            if (appPackageNameValue instanceof String) {
                appPackageName = (String) appPackageNameValue;
            }
            if (appDeveloperNameValue instanceof String) {
                appDeveloperName = (String) appDeveloperNameValue;
            }
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appDeveloperName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + o6);
        }
        // All five setters run even when the values are null, so any earlier values on the bean
        // are overwritten.
        mStatisticsAdBean.setAdAppName(appName);
        mStatisticsAdBean.setAdAppDeveloperName(appDeveloperName);
        mStatisticsAdBean.setAdAppPackageName(appPackageName);
        mStatisticsAdBean.setAdDesc(desc);
        mStatisticsAdBean.setAdTitle(title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists the class name, then each field declared directly on the object's class with its
     * current value, one per line, using the line separator read from a system property. Inherited
     * fields are left out because getDeclaredFields omits them. The object must be non-null, since
     * getClass is called on it.
     */
    protected String dumpFields(Object o) {
        long startTime = System.currentTimeMillis();
        Class cls = o.getClass();
        StringBuilder sb = new StringBuilder();
        String nl = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb.append(cls.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(nl);

        for (Field f : cls.getDeclaredFields()) {
            // setAccessible allows private fields to be read. If access still fails, val stays
            // null and the line shows "null".
            f.setAccessible(true);
            sb.append("  ").append(f.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Object val = null;
            try {
                val = f.get(o);
            } catch (IllegalAccessException e) {
                // Not happening...
            }
            sb.append(val).append(nl);
        }
        String result = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
