/*
 * Builds request URLs and the shared JSON parameters sent with requests. The URL builders choose a
 * host through getBaseUrl, getEnvironmentHost or getDefaultTag, then append the path, decoded
 * separators, flags and the current time in milliseconds, so two calls never give exactly the same
 * URL. buildCommonJsonFull collects channel, app, device, account and ad-SDK identifiers and signs
 * them with an MD5 over the product id, device id and the same timestamp. getParams,
 * buildRequestBody and wrapOrderJson then wrap that data in outer objects. Host choice depends on
 * shared state in the ServerSettings singleton and GlobalSwitch.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.Md5Utils;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.PropertyStore;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.MdidInfo;
import com.polestar.core.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ChannelResolver;
import unnamed.DeviceUtils;
import unnamed.GlobalSwitch;
import unnamed.ResourceReader;
import unnamed.RouterServiceManager;

/**
 * 网络请求参数构建工具类
 */
public class NetRequestParams {

    /**
     * 获取 BASE URL，开关打开且服务端配置了地址时优先使用该地址
     */
    public static String getBaseUrl(boolean isDebug) {
        String serverUrl;
        // The configured server URL is used only when isDebug is true and the URL is not empty.
        // Short-circuit evaluation means ServerSettings is not read at all when isDebug is false.
        if (isDebug && !(serverUrl = ServerSettings.getInstance().getServerUrl()).isEmpty()) {
            return serverUrl;
        }
        return AppConstants.BASE_URL;
    }

    /**
     * 以 {@link #getBaseUrl(boolean)} 为前缀拼接请求地址
     */
    public static String buildSignedParam(int dataId, String path, boolean isDebug) {
        return buildSignedParamWithBase(dataId, path, getBaseUrl(isDebug), isDebug);
    }

    /**
     * 以 {@link #getEnvironmentHost(boolean)} 为前缀拼接请求地址
     */
    public static String buildSignedParamAlt(int dataId, String path, boolean isDebug) {
        return buildSignedParamWithBase(dataId, path, getEnvironmentHost(isDebug), isDebug);
    }

    /**
     * 以 {@link #getDefaultTag(boolean)} 为前缀拼接请求地址
     */
    public static String buildSignedParamDefault(int dataId, String path, boolean isDebug) {
        // getDefaultTag ignores its argument, so the prefix here is the same whatever isDebug is.
        return buildSignedParamWithBase(dataId, path, getDefaultTag(isDebug), isDebug);
    }

    /**
     * 以指定前缀拼接请求地址，附带 dataId、开关标记与当前毫秒时间戳
     */
    public static String buildSignedParamWithBase(int dataId, String path, String baseUrl, boolean isDebug) {
        // Layout is base, path, two decoded pieces, dataId, decoded piece, flag, decoded piece,
        // literal "0", decoded piece, millis. The flag is inverted: isDebug true writes 0 and
        // false writes 1. For example, dataId 7 with isDebug false puts 7 and then 1 into the
        // string.
        return baseUrl +
                path + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + dataId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (isDebug ? 0 : 1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * 以 {@link #getBaseUrl(boolean)} 为前缀拼接请求地址
     */
    public static String buildUrl(String path, String servicePath, boolean isDebug) {
        // The arguments are handed on in swapped order: the full builder puts servicePath before
        // path.
        return buildSignedParamFull(getBaseUrl(isDebug), path, servicePath, isDebug);
    }

    /**
     * 以指定前缀拼接请求地址，附带开关标记与当前毫秒时间戳
     */
    public static String buildSignedParamFull(String baseUrl, String path, String servicePath, boolean isDebug) {
        // The same shape as buildSignedParamWithBase but without dataId, with servicePath placed
        // ahead of path.
        return baseUrl +
                servicePath + path +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (isDebug ? 0 : 1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    // ======================== 环境相关 URL 构建 ========================

    /**
     * 根据服务端配置的地址选择对应的 host
     */
    public static String getEnvironmentHost(boolean isDebug) {
        // Outside debug mode the alternate base URL is always used. In debug mode the configured
        // URL is tested against three decoded markers in order, the first match picks its host,
        // and no match or an empty URL falls back to the alternate base.
        if (isDebug) {
            String serverUrl;
            if (!(serverUrl = ServerSettings.getInstance().getServerUrl()).isEmpty()) {
                if (serverUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (serverUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (serverUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                else
                    return AppConstants.ALT_BASE_URL;
            } else {
                return AppConstants.ALT_BASE_URL;
            }
        } else {
            return AppConstants.ALT_BASE_URL;
        }
    }

    /**
     * 获取服务端配置的地址（可被替换为另一地址），否则返回默认 BASE URL
     */
    public static String getServerUrlOrDefault(boolean isDebug) {
        String serverUrl;
        // The inner assignment reads the configured URL first. If it equals one decoded value,
        // another decoded value is substituted, and the result is returned only when it is
        // non-empty; otherwise, or when isDebug is false, BASE_URL is returned.
        if (isDebug && !(serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(serverUrl = ServerSettings.getInstance().getServerUrl()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : serverUrl).isEmpty()) {
            return serverUrl;
        }
        return AppConstants.BASE_URL;
    }

    public static String getDefaultTag(boolean isDebug) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 构建完整 URL（baseUrl + 路径）
     */
    public static String appendBaseUrl(String path, boolean isDebug) {
        // Plain concatenation; no separator is inserted between host and path.
        return getBaseUrl(isDebug) + path;
    }

    // ======================== 可选信息 ========================

    /**
     * 通过账号服务获取用户信息
     */
    public static String getAccountUserId() {
        IAccountService accountService = RouterServiceManager.getInstance().getAccountService();
        // Yields the account service's nickname, or null when no account service is available from
        // RouterServiceManager.
        return accountService != null ? accountService.getNickname() : null;
    }

    public static String getOptionalInfoA(Context context) {
        IAccountService accountService = RouterServiceManager.getInstance().getAccountService();
        return null;
    }

    public static String getOptionalInfoB(Context context) {
        IAccountService accountService = RouterServiceManager.getInstance().getAccountService();
        return null;
    }

    // ======================== 公共参数构建 ========================

    public static String getPageHost(Context context) {
        // The context is ignored; the global switch decides whether the configured server URL may
        // be used.
        return getPageHost(GlobalSwitch.isEnabled());
    }

    /**
     * 页面地址使用的 host，即当前的 BASE URL
     */
    public static String getPageHost(boolean isDebug) {
        return getBaseUrl(isDebug);
    }

    /**
     * 构建 common JSONObject
     */
    public static JSONObject buildCommonJson(Context context) {
        // Defaults to no raw device id and an encrypted device id.
        return buildCommonJson(context, false);
    }

    /**
     * 构建 common JSONObject
     */
    public static JSONObject buildCommonJson(Context context, boolean b) {
        return buildCommonJsonFull(context, b, true);
    }

    /**
     * 构建 common JSONObject
     */
    public static JSONObject buildCommonJsonFull(Context context, boolean b, boolean encrypted) {
        // A null context gives back an empty object. A JSONException stops filling midway and the
        // partly filled object is still returned.
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            try {
                // The value depends on the global switch; see getAppChannel.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppChannel());
                // The raw device id is sent only when both flags are true.
                if (b && encrypted) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
                if (encrypted) {
                    try {
                        // If AES encryption throws, the raw device id is stored under the same key
                        // instead, so the field is present either way.
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(getDeviceId(context)));
                    } catch (Exception e) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelResolver.getChannel(context));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RouterServiceManager.getInstance().getAccountService().getUserId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four fields are always sent with a fixed value of -1.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_ID);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.business.utils.DeviceUtils.getTimeZoneName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.business.utils.DeviceUtils.getTimeZoneId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getScreenSize(context));
                if (getOptionalInfoB(context) != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOptionalInfoB(context));
                }
                if (getOptionalInfoA(context) != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOptionalInfoA(context));
                }
                // org.json drops a key whose value is put as null, so this field is absent when
                // there is no account service.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAccountUserId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNetworkType(context));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getChannel(context));
                // The two ad identifiers are added only when the ad core has info and each value
                // is non-null.
                MdidInfo mdidInfo = AdCoreConfig.getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getOaid());
                    }
                    if (mdidInfo.getCdid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                // Uses the app-wide context from AppContextProvider rather than the context passed
                // in.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceReader.getInstance().read(AppContextProvider.getContext().getResources()));
                // One timestamp is used for both the JSON field and the signature so the two
                // always agree.
                long currentTimeMillis = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // 签名：拼接固定字段、设备 ID 与时间戳后取 MD5
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(AppConstants.PRODUCT_ID);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The device id joins the signature only in encrypted mode, matching when the
                // encrypted device id field is sent.
                if (encrypted) {
                    stringBuilder.append(getDeviceId(context));
                }
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(currentTimeMillis);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The signature is the MD5 of the joined string, lowercased.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.stringMd5(stringBuilder.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jSONObject;
    }

    /**
     * 获取设备 ID，开关打开时优先使用本地存储的值
     */
    public static String getDeviceId(Context context) {
        // With the switch on, a non-empty stored id takes priority; otherwise, or when the stored
        // id is empty, the Android ID is used. buildCommonJsonFull may call this up to three times
        // per build.
        if (GlobalSwitch.isEnabled()) {
            String storedId = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(storedId)) {
                return storedId;
            }
        }
        return com.syvetor.business.utils.DeviceUtils.getAndroidId(context);
    }

    /**
     * 封装响应 JSON
     */
    public static JSONObject buildRequestBody(JSONObject jSONObject, boolean b) {
        // Wraps the payload under one key beside two int fields: the first is always 0, and the
        // second is 0 when b is true and 1 otherwise.
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b ? 0 : 1);
            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // Reassigning only after every put succeeds means a failure returns the caller's
            // object unwrapped.
            jSONObject = resultJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 封装有序 JSON 响应
     */
    public static com.syvetor.base.orderjson.OrderedJsonObject wrapOrderJson(com.syvetor.base.orderjson.OrderedJsonObject object, boolean b) {
        // Same wrapping as buildRequestBody, on the ordered JSON type.
        com.syvetor.base.orderjson.OrderedJsonObject resultJson = new com.syvetor.base.orderjson.OrderedJsonObject();
        try {
            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b ? 0 : 1);
            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            object = resultJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    // ======================== 参数构建方法 ========================

    /**
     * 将 common JSONObject 包装一层
     */
    public static JSONObject getBaseParams(Context context) {
        // Encrypted mode is on, and because getParams passes false as the second argument, the raw
        // device id is never added here.
        return getParams(context, true);
    }

    public static JSONObject getParams(Context context, boolean b) {
        JSONObject jSONObject = new JSONObject();
        try {
            // Here b is passed as the encrypted flag, not as the raw device id flag.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildCommonJsonFull(context, false, b));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 以 {@link #getBaseUrl(boolean)} 为前缀拼接请求地址，附带 dataId 与当前毫秒时间戳
     */
    public static String buildSimpleParam(int dataId, String path) {
        // Unlike buildSignedParamWithBase there is no flag or "0" field, and the host is picked
        // from the global switch.
        return getBaseUrl(GlobalSwitch.isEnabled()) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + dataId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * URL 附加当前毫秒时间戳
     */
    public static String appendTimestamp(String url) {
        // The timestamp is appended only when the URL lacks the decoded marker, so a URL already
        // carrying it is not stamped twice; null is returned unchanged.
        if (url != null && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return url;
    }

    public static boolean isModeB() {
        // Each mode check compares the current base URL with one decoded constant for exact
        // equality, so only a matching configured debug URL, or a matching BASE_URL, makes it
        // true.
        return getBaseUrl(GlobalSwitch.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModeC() {
        return getBaseUrl(GlobalSwitch.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModeD() {
        return getBaseUrl(GlobalSwitch.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ======================== 默认配置 ========================

    public static int getAppChannel() {
        // With the switch off this is the build-time constant; with it on, the cached value from
        // AppSettings.
        if (!GlobalSwitch.isEnabled()) {
            return AppConstants.APP_VERSION_CODE;
        }
        return AppSettings.getInstance().getCachedInt();
    }
}
