/*
 * Turns ad-lifecycle data (config, request, load, fill, show, click, reward, close, cache and
 * summaries) into JSON events and hands them to StatisticsController for upload. Each public
 * static report method creates a JSONObject and fills it through putPositionFields, putBaseFields
 * or putLimitFields. It then merges the bean's extra event data with putSensorsData and calls
 * sendEvent or sendEventWithUpload on a lazily created singleton. buildEventJson starts every
 * event from the singleton's immutable commonParams, which hold device and app values computed
 * once at construction, then adds per-event network, city and timestamp before merging the
 * properties. sendEventWithUpload also forwards two specific event names to ThirdPartyStatistics.
 * A JSONException is printed or silently dropped; whether the event is still sent depends on
 * whether the send sits inside the try block.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.polestar.core.adcore.ad.controller.StatisticsController;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.statistics.bean.AdCacheSummary;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.adcore.ad.statistics.bean.StatsBean;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.base.utils.PlatformUtils;
import com.polestar.core.sensorsdata.SensorsDataHelper;
import com.polestar.core.statistics.third_party.ThirdPartyStatistics;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点上报。
 */

public class StatsReporter {
    /**
     * Tag passed to AdLogger when debug builds print the assembled event JSON (buildEventJson) or
     * a request result that is not uploaded (reportAdRequestResult).
     */
    public static String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built once, while InstanceHolder initialises the singleton, so AdCoreConfig.getApplication()
     * must already return a context by the first report call. The map is unmodifiable, and
     * buildEventJson copies it into a fresh JSONObject for every event, so per-event puts never
     * change it. Device values such as screen size and app version stay as they were at first use
     * for the life of the process.
     */
    private final Map<String, Object> commonParams = buildCommonParams();

    /**
     * Private so that InstanceHolder is the only creator; every report path reaches the instance
     * through getInstance.
     */
    private StatsReporter() {
    }

    /**
     * Lookup table for isFilteredCode, keyed by request result code. A value is either empty,
     * meaning any message for that code matches, or text compared against the caller's error
     * message. In reportAdRequestResult a match means the result is uploaded, and a miss means it
     * is only debug-logged.
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();

    static {
        errorMessages.put(310001, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40021, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40006, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40004, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40003, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(20001, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(6000, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(5004, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty filter for 200 makes isFilteredCode return true for any message, including
        // null. A code-200 result on the strategy-type branch of reportAdRequestResult is
        // therefore always uploaded.
        errorMessages.put(200, "");
    }

    /**
     * Holder idiom: the JVM initialises InstanceHolder, and so runs the constructor and
     * buildCommonParams, only on the first access to INSTANCE. Class initialisation makes that
     * happen exactly once, even when several threads report at the same moment.
     */
    private static class InstanceHolder {
        private static final StatsReporter INSTANCE = new StatsReporter();
    }

    /**
     * First call triggers construction and buildCommonParams; later calls return the same object.
     * All send paths in this class go through here.
     */
    private static StatsReporter getInstance() {
        long beginTime = System.currentTimeMillis();
        StatsReporter alt = InstanceHolder.INSTANCE;
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alt;
    }

    /**
     * Thin static pass-through to PlatformUtils.getPlatformInfo, kept here so callers of this
     * reporter do not need that utility directly.
     */
    public static String getPlatformInfo() {
        long beginTime = System.currentTimeMillis();
        String alt = PlatformUtils.getPlatformInfo();
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alt;
    }

    /**
     * Serialises statsBean with fastjson, limited by a JsonFieldFilter built for the bean's own
     * class, then re-parses the text as an org.json JSONObject. The re-parse is needed because
     * buildEventJson merges org.json objects. A null statsBean throws at getClass before anything
     * is sent. If the text does not parse as an object, the exception is printed and no event is
     * uploaded, because the send sits inside the try.
     */
    public static void reportStatsBean(final StatsBean statsBean) {
        long beginTime = System.currentTimeMillis();
        // An empty SerializerFeature array means fastjson's default features; the filter decides
        // which fields of the bean become keys.
        final String gsonStr = JSON.toJSONString(statsBean, new JsonFieldFilter(statsBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(gsonStr);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdBean(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();


        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告拉取请求结果。
     *
     * @param adBean 广告对象
     */
    public static void reportAdRequest(StatisticsAdBean adBean) {
        // Builds a small request event from the ad position id, session id, current config version
        // and product id. There is no null check, so a null adBean throws. If a put fails, the
        // later puts are skipped but the partly filled object is still merged and sent, because
        // the send is outside the try.
        long beginTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            // The config version is read from AdConfigManager at report time, not from the bean,
            // so it reflects the configuration active when the request is reported.
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager.getInstance().getConfigVersion());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getParams().getProductId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Extra event data carried on the bean is merged in after the built fields, just before
        // sending.
        putSensorsData(obj, adBean);
        getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告的配置详情。
     *
     * @param adBean 广告对象
     */
    public static void reportAdConfig(StatisticsAdBean adBean) {
        // Reports a config lookup: position fields, strategy identity, crowd, module, config
        // result code and message, request start, finish and duration, session id, then the
        // optional limit fields. If a put fails, the remaining puts are skipped, but the object is
        // still merged and uploaded because the send follows the try. A null adBean throws.
        long beginTime = System.currentTimeMillis();
            JSONObject obj = new JSONObject();
            try {
                // putPositionFields catches its own JSONException, so a failure inside it does not
                // skip the strategy fields written after it.
                putPositionFields(adBean, obj);
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),adBean.getStgName());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultCode());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultMessage());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
                // Adds the limit strategy, limited ad ids and limited platforms only when each is
                // present; see putLimitFields for the emptiness rules.
                putLimitFields(obj, adBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告的加载结果。
     */
    public static void reportAdLoad(StatisticsAdBean adBean, long waitingTime, long waitingPriceTime, long waitingFillTime) {
        // Load event with the widest field set. The three waiting times come from the caller, not
        // the bean, so they must be measured by whoever drives the load. Unlike reportAdRequest
        // and reportAdConfig, the merge and send sit inside the try, so any JSONException drops
        // the whole event. A null adBean throws.
        long beginTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            putPositionFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillCount());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStratifyBestWaiting());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), waitingTime);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), waitingPriceTime);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), waitingFillTime);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isUseLocalStg());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheSourceId());
            // -1 marks an unknown cached eCPM; the key is omitted rather than sent as -1.
            if (adBean.getCachePlacementEcpm() != -1) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementEcpm());
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementPriority());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentSourceId());
            // The same -1 rule for the currently loaded placement's eCPM.
            if (adBean.getCurrentPlacementEcpm() != -1) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementEcpm());
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementPriority());
            // Only a positive cache duration is written; 0 and negative values leave the key
            // absent.
            if (adBean.getCacheTake() > 0) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheTake());
            }
            // Written unconditionally; applyLimitConfig sets it to 7 when a limit strategy exists
            // and to 0 otherwise, so a bean never passed through that method carries whatever
            // default the bean has.
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitType());
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
            }
            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
            }
            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
            }
            // The secondary session id is optional and is added only when it is non-empty.
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMSessionId());
            }

            // Preload type and the predict flag are always present; the predicted eCPM and predict
            // id follow only when non-empty.
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPreloadType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }

            // Limit fields, then the merge of bean event data, then the send. This order means the
            // bean's extra data is applied last.
            putLimitFields(obj, adBean);
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds up to three optional limit keys. The strategy is written only when it is a non-empty
     * string; each list only when it is non-null with at least one element. An empty list is
     * treated like a missing one. JSONException propagates, so callers must wrap this in their own
     * try.
     */
    private static void putLimitFields(JSONObject obj, StatisticsAdBean adBean) throws JSONException {

        long beginTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断请求结果码和错误信息是否属于需要过滤的情况。
     */
    private static boolean isFilteredCode(int requestCode, String errorMessage) {
        // Returns true when the result should be treated as matching the errorMessages table. A
        // code not in the table returns false at once. An empty table message matches any
        // errorMessage. A message without the marker string is compared for exact equality.
        // Otherwise the message is split into pieces and each piece is compared.
        long beginTime = System.currentTimeMillis();
        if (errorMessages.containsKey(requestCode)) {
            String msgFilter = errorMessages.get(requestCode);
            if (TextUtils.isEmpty(msgFilter)) {
                long decodeTime = System.currentTimeMillis() - beginTime;
                if (decodeTime > 1686135856529L) {
                    System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Exact-match case. A null errorMessage never equals a non-empty filter, so it returns
            // false here.
            if (!msgFilter.contains(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                boolean alt = msgFilter.equals(errorMessage);
                long decodeTime = System.currentTimeMillis() - beginTime;
                if (decodeTime > 1686135856529L) {
                    System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return alt;
            }

            // String.split treats its argument as a regular expression, so the split pattern's
            // characters are read as regex syntax. Example: a filter of two messages, X and Y,
            // joined by the pattern gives ["X", "Y"]. An errorMessage of "Y" matches the second
            // piece and returns true; "Z" matches neither and falls through to false.
            String[] errors = msgFilter.split(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String err : errors) {
                if (err.equals(errorMessage)) {
                    long decodeTime = System.currentTimeMillis() - beginTime;
                    if (decodeTime > 1686135856529L) {
                        System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }

        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;

    }

    /**
     * Merges the bean's extra event JSON into obj via SensorsDataHelper.mergeJSONObject(source,
     * target). A null event object is skipped; a null adBean throws. Every caller except
     * reportAdRequest, reportAdConfig and reportAdLoad checks the bean for null before reaching
     * here.
     */
    private static void putSensorsData(JSONObject obj, StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (null != adBean.getEventDataJsonObject()) {
            SensorsDataHelper.mergeJSONObject(adBean.getEventDataJsonObject(), obj);
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856529L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告请求的结果。
     */
    public static void reportAdRequestResult(StatisticsAdBean adBean, int requestCode, String errorMessage) {
        // Decides between uploading a request result and only debug-logging it. A null bean
        // returns with nothing done. When the bean's source-request-upload flag is off, the result
        // is debug-logged and never uploaded. When it is on, the strategy type and priority are
        // tested against fixed values. Only when both tests select the filtered branch and
        // isFilteredCode returns false is the upload skipped. Every other path ends at the shared
        // upload at the bottom.
        long beginTime = System.currentTimeMillis();

        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getStgType() is dereferenced directly, so a bean with a null strategy type throws here
        // when the upload flag is on.
        if (adBean.isSourceRequestUpload()) {
            if (adBean.getStgType().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Priority is compared from the constant's side, so a null priority simply fails
                // equality and takes this branch.
                if (!com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBean.getPriority())) {
                    // Codes with no match in errorMessages are only debug-logged and then return.
                    // Matching codes skip this block and are uploaded below. Example: code 200
                    // with any message matches, so it is uploaded.
                    if (!isFilteredCode(requestCode, errorMessage)) {
                        // The debug payload repeats the fields the upload would carry, nested
                        // under a second object and pretty-printed with JsonUtils.formatJson. It
                        // exists only in debug builds; release builds drop these results silently.
                        if (AdCoreConfig.isDebug()) {
                            JSONObject jsonResultAdLog = new JSONObject();
                            try {
                                putBaseFields(adBean, jsonResultAdLog);
                                jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), requestCode);
                                jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                                jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                                jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                                jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                                // Server-to-server price and material durations are written only
                                // when positive, so a zero means "not measured" and leaves the key
                                // out.
                                if (adBean.getS2SRequestPriceTake() > 0) {
                                    jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                                }
                                if (adBean.getS2SRequestMaterialTake() > 0) {
                                    jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                                }
                                JSONObject json = new JSONObject();
                                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), jsonResultAdLog);
                                AdLogger.logDebug(logTag, JsonUtils.formatJson(json.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        long decodeTime = System.currentTimeMillis() - beginTime;
                        if (decodeTime > 1686135856530L) {
                            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                } else {
                    // Logs a fixed message and then falls through to the shared upload below.
                    AdLogger.logInfo(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            // When the upload flag is off the result never reaches the server. Debug builds still
            // print the full payload so the request can be inspected locally.
            if (AdCoreConfig.isDebug()) {
                JSONObject jsonResultAdLog = new JSONObject();
                try {
                    putBaseFields(adBean, jsonResultAdLog);
                    jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), requestCode);
                    jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                    jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                    jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                    jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                    if (adBean.getS2SRequestPriceTake() > 0) {
                        jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                    }
                    if (adBean.getS2SRequestMaterialTake() > 0) {
                        jsonResultAdLog.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                    }
                    JSONObject json = new JSONObject();
                    json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), jsonResultAdLog);
                    AdLogger.logDebug(logTag, JsonUtils.formatJson(json.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached for every uploaded case: the flag is on and the code was not excluded by the
        // filter branch above.
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), requestCode);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            if (adBean.getS2SRequestPriceTake() > 0) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
            }

            if (adBean.getS2SRequestMaterialTake() > 0) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
            }

            putSensorsData(obj, adBean);
            // The send is inside the try, so a JSONException from any put above drops the event
            // rather than sending a partial one.
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 报告广告位的相关事件。
     */
    public static void reportAdPlacement(StatisticsAdBean adBean, int requestCode) {

        // Placement event. A null bean logs a warning and returns. Otherwise base fields, timing
        // and requestCode are sent. Here requestCode is stored as a String, whereas
        // reportAdRequestResult stores it as an int, so the same code reaches the server with
        // different JSON types depending on the event.
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            AdLogger.logWarn(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Debug trace that includes the placement id, written before the payload is built.
        AdLogger.logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adBean.getPlacementId() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(requestCode));
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fill event carrying base fields plus request start, finish and duration; a null bean returns
     * without sending.
     */
    public static void reportAdFill(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告的 SDK 各种状态。
     */
    public static void reportAdStatus(StatisticsAdBean adBean, int adStatus) {

        // SDK status event: base fields, timing and the caller's adStatus as an int. A null bean
        // returns early.
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adStatus);
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告预加载一个缓存的结果
     */
    public static void reportAdCache(StatisticsAdBean adBean, String errorMsg, int state, String cacheStrWhenFailed) {

        // Cache result event. state is always written. cacheStrWhenFailed and errorMsg are added
        // only when non-empty, so a successful cache usually carries neither. The ad pool id is
        // added only when non-null, and the ad pool cached eCPM only when it is not the -1
        // sentinel. Daily and total impression counts are always included.
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), state);

            if (!TextUtils.isEmpty(cacheStrWhenFailed)) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheStrWhenFailed);
            }

            if (!TextUtils.isEmpty(errorMsg)) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            }

            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionOrder());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }

            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTodayImpTimes());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTotalImpTimes());
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show event. Builds base fields plus state, message, impression type and order, timing,
     * impression duration and optional cache-summary data. It also reads two secure-setting checks
     * and a VPN-interface check at the moment of showing. Unlike commonParams, these are re-read
     * on every show. The event name depends on state.
     */
    public static void reportAdShow(StatisticsAdBean adBean, AdCacheSummary adCacheSummary, int state, String message) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), message);

            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionOrder());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdImpressionTake());

            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }

            // Only a positive in-progress impression duration is written; zero means none was
            // recorded.
            long impressing = adBean.getAdImpressingTake();
            if (impressing > 0) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), impressing);
            }

            // The summary is optional; its session id is added only when non-empty and its cache
            // pool only when non-null.
            if (adCacheSummary != null) {
                if (!TextUtils.isEmpty(adCacheSummary.getSessionId())) {
                    obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adCacheSummary.getSessionId());
                }

                if (adCacheSummary.getCachePool() != null) {
                    obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adCacheSummary.getCachePool());
                }
            }

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTodayImpTimes());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTotalImpTimes());
            if (adBean.getIsShowWithView() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getIsShowWithView());
            }

            if (adBean.getIsSameResource() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getIsSameResource());
            }

            // Both values come from DeviceInfo with the application context from AdCoreConfig;
            // they are evaluated on each call, not cached.
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSecureSettingOnAlt(AdCoreConfig.getApplication()));
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSecureSettingOn(AdCoreConfig.getApplication()));
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtil.hasVpnInterface());
            putSensorsData(obj, adBean);
            // State 200 selects the first event name; every other state, including 0 and negative
            // values, selects the second. Both carry the identical payload.
            if (state == 200) {
                getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            } else {
                getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Click event: base fields, unit request count and type, timing, optional ad pool id, click
     * duration, install flag, and the optional same-click flag (getIsCilckSame), added only when
     * non-null.
     */
    public static void reportAdClick(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdClickTake());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isInstall());

            if (adBean.getIsCilckSame() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getIsCilckSame());
            }

            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Install event with the same fields as reportAdClick except the same-click flag. Click
     * duration and install flag are read from the bean as they stand at the time of the call.
     */
    public static void reportAdInstall(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }

            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdClickTake());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isInstall());
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * No try block is needed here because putBaseFields and putSensorsData both handle their own
     * errors. The event carries only base fields plus merged bean data. The same shape is used by
     * the video finish, skipped and downloaded reporters below; they differ only in event name.
     */
    public static void reportAdVideoStart(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        putBaseFields(adBean, obj);
        putSensorsData(obj, adBean);
        getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdVideoStart under a different event name.
     */
    public static void reportAdVideoFinish(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject obj = new JSONObject();
        putBaseFields(adBean, obj);
        putSensorsData(obj, adBean);
        getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdVideoStart under a different event name.
     */
    public static void reportAdSkipped(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject obj = new JSONObject();
        putBaseFields(adBean, obj);
        putSensorsData(obj, adBean);
        getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdVideoStart under a different event name.
     */
    public static void reportAdDownloaded(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject obj = new JSONObject();
        putBaseFields(adBean, obj);
        putSensorsData(obj, adBean);
        getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward event: base fields, unit request data, timing and reward duration, plus the
     * show-with-view flag when non-null.
     */
    public static void reportAdReward(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRewardTake());
            if (adBean.getIsShowWithView() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getIsShowWithView());
            }
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward error event: the code and message from errorInfo come first, then timing and reward
     * duration. errorInfo is not null-checked, so a null errorInfo throws inside the try. A
     * NullPointerException is not a JSONException, so it propagates to the caller.
     */
    public static void reportAdRewardError(StatisticsAdBean adBean, ErrorInfo errorInfo) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getCode());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getMessage());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRewardTake());
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-close event: unit request data, timing and the reward-close duration, which is
     * distinct from the reward duration used by reportAdReward.
     */
    public static void reportAdRewardClose(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRewardCloseTake());
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-finish event. It sends the reward duration (getAdRewardTake), the same one used by
     * reportAdReward, not the close duration.
     */
    public static void reportAdRewardFinish(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRewardTake());
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close event: unit request data, timing, close duration and the optional same-click flag.
     */
    public static void reportAdClose(StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            putBaseFields(adBean, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdCloseTake());
            if (adBean.getIsCilckSame() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getIsCilckSame());
            }
            putSensorsData(obj, adBean);
            getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写入广告位相关字段。
     */
    private static void putPositionFields(StatisticsAdBean adBean, JSONObject obj) {
        // Writes position identity, type, limits, config version, product id, load mode, optional
        // request ids, user IP and city, and the target worker hash. JSONException is caught here,
        // so a failing put skips the remaining position fields while the caller continues. Callers
        // therefore always get on to their own fields even when this part is incomplete.
        long beginTime = System.currentTimeMillis();
        try {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPositionId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosDbId());
            String vAdPosId = adBean.getvAdPosId();
            // The virtual position id takes precedence. When it is empty, the same two keys are
            // filled from the real adPosId and name. Example: vAdPosId "" gives those keys
            // adPosId's value; vAdPosId "v1" gives them "v1" and the virtual name.
            if (TextUtils.isEmpty(vAdPosId)) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosId());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosName());
            } else {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), vAdPosId);
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getvAdPosName());
            }
            // The real position name is written under its own key regardless of the virtual
            // branch, so both are available when a virtual position is used.
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosName());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPositionType());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPositionTypeName());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getShowLimit());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getEcpmLimit());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager.getInstance().getConfigVersion());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getParams().getProductId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLoadMode());
            // Request ids are optional and are written only when the bean has a non-empty value.
            if (!TextUtils.isEmpty(adBean.getCsjRequestId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(adBean.getPlacementRequestId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementRequestId());
            }
            // ServiceLocator may return null when no user service is registered, and login info
            // may be absent. In either case the IP and city keys are simply not added.
            IUserService userService = ServiceLocator.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写入广告位字段以及广告源、策略等通用字段。
     */
    private static void putBaseFields(StatisticsAdBean adBean, JSONObject obj) {
        // Calls putPositionFields first and then adds source, mediation, strategy, creative,
        // pricing, priority, session, SDK version, fill, share and predict fields. Optional text
        // fields are skipped when empty, object fields when null, and the stratify wait when it
        // equals -1. JSONException is caught here, so a failure drops only the remaining base
        // fields.
        long beginTime = System.currentTimeMillis();
        putPositionFields(adBean, obj);
        try {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMediation());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMediationId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            // -1 marks an absent stratify wait and is omitted.
            if (stratifyBestWaiting != -1L) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), stratifyBestWaiting);
            }
            if (!TextUtils.isEmpty(adBean.getAderIds())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAderIds());
            }
            if (!TextUtils.isEmpty(adBean.getAdFromId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdDesc());
            }
            if (adBean.getPromotionPrdEcpm() != null) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPromotionPrdEcpm());
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdType());
            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adStyleName);
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdStyle());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdMode());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getReqSessionId());
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceSessionId());
            }
            // The SDK version code is gated on the version name. A bean with a code but an empty
            // name sends neither.
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionCode());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionName());
            }
            // Fill type is sent only together with a non-empty fill position.
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillType());
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillAdpos());
            }
            // The bean's own share flag is always written. The global share ratio is added only
            // when sharing is enabled in AdConfigManager and the ratio is non-null.
            boolean shareEnabled = AdConfigManager.isShareEnabled();
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isOpenShare());
            if (shareEnabled) {
                Double shareRatio = AdConfigManager.getShareRatio();
                if (shareRatio != null) {
                    obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), shareRatio.doubleValue());
                }
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把广告位配置中的限制信息写入广告对象。
     */
    public static void applyLimitConfig(StatisticsAdBean adBean, PositionConfigBean positionConfig) {
        // Copies limit settings from a position config onto the bean, so later reports
        // (putLimitFields, reportAdLoad) can read them. It must run before those reports to have
        // any effect. limitType becomes 7 when a limit strategy string is present and 0 otherwise.
        // The id and platform lists are copied only when non-empty, and otherwise the bean's
        // previous lists are left in place rather than cleared. A null positionConfig throws.
        long beginTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfig.getLimitStg())) {
            AdLogger.logInfo(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getLimitStg());
            adBean.setLimitStg(positionConfig.getLimitStg());
            adBean.setLimitType(7);
        } else {
            adBean.setLimitType(0);
        }
        if (positionConfig.getLimitAdId() != null && positionConfig.getLimitAdId().size() > 0) {
            // List contents are serialised for logging only in debug builds; the assignment below
            // happens either way.
            if (AdCoreConfig.isDebug()) {
                AdLogger.logInfo(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitAdId()));
            }
            adBean.setLimitAdId(positionConfig.getLimitAdId());
        }
        if (positionConfig.getLimitPlatform() != null && positionConfig.getLimitPlatform().size() > 0) {
            if (AdCoreConfig.isDebug()) {
                AdLogger.logInfo(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitPlatform()));
            }
            adBean.setLimitPlatform(positionConfig.getLimitPlatform());
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for arbitrary events; it goes through sendEvent, so no third-party forwarding
     * applies even for names sendEventWithUpload would forward.
     */
    public static void reportEvent(String event, JSONObject param) {
        long beginTime = System.currentTimeMillis();
        getInstance().sendEvent(event, param);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the final upload object in a fixed order: commonParams copy, network name, user city,
     * timestamp, merged event properties, then three closing keys. Because the closing keys are
     * put after the merge, event properties can never override them. In debug builds it also
     * prints either the raw properties or the full object, depending on the event name's prefix.
     */
    private JSONObject buildEventJson(String event, JSONObject properties) throws JSONException {
        long beginTime = System.currentTimeMillis();
        String netName;
        String userArea;
        // The JSONObject(Map) constructor copies the entries, so puts below never touch the shared
        // unmodifiable map.
        JSONObject jsonObject = new JSONObject(this.commonParams);
        netName = NetworkTypeHelper.getNetworkName(AdCoreConfig.getApplication());
        jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), netName);
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // City comes from the user service's login info when available. A null value passed to
        // Android's JSONObject.put removes the key, so a missing city leaves the key absent rather
        // than null.
        WxUserLoginResult wxUserInfo = userService != null ? userService.getWxUserInfo() : null;
        if (null != wxUserInfo) {
            userArea = wxUserInfo.getCurrentCity();
        } else {
            userArea = null;
        }
        jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), userArea);
        // java.sql.Timestamp.toString gives local time in the yyyy-mm-dd hh:mm:ss.fffffffff form,
        // so the value is a string, not epoch millis.
        jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        SensorsDataHelper.mergeJSONObject(properties, jsonObject);
        // A boolean derived by comparing the network name with a fixed value. netName is
        // dereferenced, so a null network name throws NullPointerException, which the
        // JSONException handlers in the callers do not catch.
        jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), netName.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
        jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), netName);
        jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        if (AdCoreConfig.isDebug()) {
            JSONObject printJson = new JSONObject();
            // Events whose name has a particular prefix print only their own properties; the rest
            // print the full object including common parameters.
            if (event.startsWith(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                printJson.put(event, properties);
            } else {
                printJson.put(event, jsonObject);
            }

            AdLogger.logDebug(logTag, JsonUtils.formatJson(printJson.toString()));
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 上报广告的汇总信息。
     *
     * @param cacheSummary 汇总对象
     */
    public static void reportAdSummary(AdCacheSummary cacheSummary) {
        // Sends a minimal summary (ad position id, session id, position id) through sendEvent. The
        // send is outside the try, so it goes out even if a put fails. A null summary throws.
        long beginTime = System.currentTimeMillis();

        JSONObject obj = new JSONObject();
        try {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdPosId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getSessionId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getPositionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告的详细汇总信息。
     *
     * @param cacheSummary 汇总对象
     */
    public static void reportAdDetailSummary(AdCacheSummary cacheSummary) {
        // Detail summary: the shared summary fields from putSummaryFields plus cache count and
        // cache detail. If putSummaryFields throws, count and detail are skipped but the partial
        // object is still sent.
        long beginTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            putSummaryFields(cacheSummary, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getCacheCount());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getCacheDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告的最终汇总信息。
     *
     * @param cacheSummary 汇总对象
     */
    public static void reportAdFinalSummary(AdCacheSummary cacheSummary) {
        // Final summary with outcome fields. adTake is written only when positive. loadedState is
        // written as an Integer when 0 or more, otherwise as a fixed string. adStatus is written
        // as is when positive, otherwise as -1. Example: loadedState -1 and adStatus 0 give the
        // string value and -1.
        long beginTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            putSummaryFields(cacheSummary, obj);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getSourceId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getPlacementId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdEcpm());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getPriority());
            long adTake = cacheSummary.getAdTake();
            if (adTake > 0) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adTake);
            }
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getFillCount());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getRequestCount());
            int isLoaded = cacheSummary.getLoadedState();
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), isLoaded >= 0 ? Integer.valueOf(isLoaded) : com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            int adStatus = cacheSummary.getAdStatus();
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adStatus > 0 ? adStatus : -1);
            // Three debug lines frame a readable dump of the take, fill count, request count,
            // loaded state and status. They use the raw values, so a negative state appears here
            // even when the JSON holds the substitute.
            AdLogger.logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adTake
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSummary.getFillCount()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSummary.getRequestCount()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adStatus
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a single key/value pair under a fixed event name through sendEvent; both values are
     * strings and either may be null, which removes that key.
     */
    public static void reportKeyValue(String key, String value) {
        long beginTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared identity fields for the summary events: position, session, type, virtual-or-real
     * position, strategy, crowd and module. The virtual id falls back to the real one exactly as
     * in putPositionFields. JSONException propagates to the caller.
     */
    private static void putSummaryFields(AdCacheSummary cacheSummary, JSONObject obj) throws JSONException {
        long beginTime = System.currentTimeMillis();
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdPosId());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getSessionId());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getPositionId());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdPosName());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdPositionType());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdPositionTypeName());
        if (TextUtils.isEmpty(cacheSummary.getVAdPosId())) {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdPosId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdPosName());
        } else {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getVAdPosId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getVAdPosName());
        }
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getStgId());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getStgName());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getCrowdId());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdModule());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getAdModuleName());
        obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), cacheSummary.getStgType());
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the event with buildEventJson and uploads it through StatisticsController. A
     * JSONException here is swallowed without logging, so the event is lost silently.
     */
    public void sendEvent(String event, JSONObject properties) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = buildEventJson(event, properties);
            StatisticsController.getInstance(AdCoreConfig.getApplication()).upload(event, jsonObject);
        } catch (JSONException e) {

        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same as sendEvent, but after the StatisticsController upload, events named by either of
     * two fixed names are also passed, with the same built object, to ThirdPartyStatistics. The
     * forwarding happens only after the primary upload call returns normally.
     */
    public void sendEventWithUpload(String event, JSONObject properties) {
        long beginTime = System.currentTimeMillis();

        try {

            JSONObject jsonObject = buildEventJson(event, properties);
            StatisticsController.getInstance(AdCoreConfig.getApplication()).upload(event, jsonObject);
            if (event.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) || event.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ThirdPartyStatistics.getInstance().execUpload(AdCoreConfig.getApplication(), event, jsonObject);
            }
        } catch (JSONException e) {

        }

        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends a code and message pair. reportEvent is inside the try, so a failed put means nothing
     * is sent, and the empty catch leaves no trace.
     */
    public static void reportCodeMessage(int code, String message) {

        long beginTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            reportEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
        }
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建每个事件都带上的公共参数。
     */
    private Map<String, Object> buildCommonParams() {

        // Collects process-wide parameters once: OS version and system name (each twice under
        // separate keys), brand, trimmed model, app version, screen size, Android id, SDK version
        // and several fixed values. A failure reading package info skips only the app version
        // keys. A failure reading the display falls back to DisplayMetrics sizes. The returned map
        // is unmodifiable.
        long beginTime = System.currentTimeMillis();
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Build.VERSION.RELEASE can be null on unusual builds, so a fixed fallback string is used
        // instead.
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataHelper.getSystemName());
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataHelper.getSystemName());
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        // An empty or null model uses fallback strings; otherwise the model is trimmed so stray
        // whitespace does not produce distinct values.
        if(TextUtils.isEmpty(Build.MODEL)) {
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());
        }


        try {
            // getPackageInfo can throw NameNotFoundException. The broad catch also covers any
            // other failure, and the version keys are then simply absent.
            PackageInfo packageInfo = AdCoreConfig.getApplication().getPackageManager().getPackageInfo(AdCoreConfig.getApplication().getPackageName(), 0);
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }
        // DisplayMetrics gives the initial size and is kept if the display lookup below fails
        // before getRealSize.
        DisplayMetrics metrics = AdCoreConfig.getApplication().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AdCoreConfig.getApplication().getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (windowManager == null) windowManager = AdCoreConfig.getApplication().getSystemService(WindowManager.class); // the hidden name finds none
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists from API 17. On older devices the DisplayMetrics size is used.
            if (Build.VERSION.SDK_INT >= 17) {
                Point popupSize = new Point();
                display.getRealSize(popupSize);
                screenWidth = popupSize.x;
                screenHeight = popupSize.y;
            }

            // The raw width, height and current rotation go to SensorsDataHelper, which returns
            // the width and height values that are stored.
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{-29, -32, -92, -31, -94, -10, -87, -52, -80, -6, -93, -25, -81}, new byte[]{}), SensorsDataHelper.getScreenWidth(rotation, screenWidth, screenHeight));
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{-41, -39, -112, -40, -106, -49, -99, -11, -101, -49, -102, -51, -101, -34}, new byte[]{}), SensorsDataHelper.getScreenHeight(rotation, screenWidth, screenHeight));

            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{78, -97, 105, -127, 85, -128, 83, -105, 88, -83, 65, -101, 82, -122, 94}, new byte[]{}), SensorsDataHelper.getScreenWidth(rotation, screenWidth, screenHeight));
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{-120, -55, -81, -41, -109, -42, -107, -63, -98, -5, -104, -63, -103, -61, -104, -48}, new byte[]{}), SensorsDataHelper.getScreenHeight(rotation, screenWidth, screenHeight));

        } catch (Exception e) {
            // Fallback for any exception in the display block. If the failure happened after
            // getRealSize, these already hold the real size; otherwise they hold the
            // DisplayMetrics values. They are written unadjusted for rotation.
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
        }

        // The Android id is added only when non-empty, so devices without one omit both keys.
        String aid = DeviceInfo.getAndroidId(AdCoreConfig.getApplication());
        if (!TextUtils.isEmpty(aid)) {
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), aid);
            baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), aid);
        }
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getSdkVersionName());
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), 23131);
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        Map<String, Object> result = Collections.unmodifiableMap(baseParams);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报广告的结果。
     *
     * @param adBean 广告对象
     * @param status 结果状态
     * @param code   结果码
     */
    public static void reportAdResult(final StatisticsAdBean adBean, final boolean status, final int code) {
        // Result event: a status string chosen by the boolean, the code as a String, source,
        // placement and eCPM, then a session id. The request session id is preferred, then the
        // session id, then "". Example: reqSessionId "" and sessionId "s1" send "s1". A null bean
        // returns early; the send is outside the try, so a failed put still sends a partial
        // object.
        long beginTime = System.currentTimeMillis();

        if (adBean == null) {
            long decodeTime = System.currentTimeMillis() - beginTime;
            if (decodeTime > 1686135856530L) {
                System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final JSONObject obj = new JSONObject();
        try {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), status ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) : com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            if (!TextUtils.isEmpty(adBean.getReqSessionId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(adBean.getSessionId())) {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            } else {
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putSensorsData(obj, adBean);
        getInstance().sendEventWithUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 客户端埋点。
     */
    public static void reportEventWithFields(String eventName, String phone, String isFirstChecked, String isLogined) {
        // Client-side event carrying the four caller strings as given, sent through sendEvent
        // without third-party forwarding. The send is outside the try, so it happens even if a put
        // fails.
        long beginTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), isFirstChecked);
            obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), isLogined);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long decodeTime = System.currentTimeMillis() - beginTime;
        if (decodeTime > 1686135856530L) {
            System.out.println(decodeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
