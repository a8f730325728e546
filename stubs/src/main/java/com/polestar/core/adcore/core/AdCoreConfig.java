/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the framework's static facade. It keeps what the app gives it (context, configuration, channel, ids), answers the
 * privacy agreement as agreed and activates the device locally (DeviceActivateManager keeps the nature flag);
 * sign-in through WeChat/Alipay is not available here and answers a failure. */
package com.polestar.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.ActivityUtils;
import com.polestar.core.adcore.ad.loader.config.GlobalConfigBean;
import com.polestar.core.adcore.web.CommonWebViewActivity;
import com.polestar.core.base.beans.ali.IAliCallback;
import com.polestar.core.base.beans.wx.IWxCallback;
import com.polestar.core.base.beans.wx.WxLoginResult;
import com.polestar.core.debugtools.DebugToolsManager;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.polestar.core.deviceActivate.DeviceActivateCallback;
import com.polestar.core.deviceActivate.DeviceActivateManager;
import com.polestar.core.privacyAgreement.PrivacyAgreementCallback;
import com.polestar.core.standard.a;

import java.util.Map;

public class AdCoreConfig {
    public static final String DEFAULT_VERSION = "1";
    private static final AdCoreConfig INSTANCE = new AdCoreConfig();
    private static final MdidInfo MDID_INFO = new MdidInfo();
    private static final GlobalConfigBean GLOBAL_CONFIG = new GlobalConfigBean();
    private static volatile Context context;
    private static volatile i params;
    private static volatile String channel;
    private static volatile String startFrom;
    private static volatile String version;
    private static volatile String configUrl;
    private static volatile String appId;
    private static volatile boolean debug;
    private static volatile boolean privacyAgreed;
    private static volatile AdConfig adConfig = new AdConfig();
    private static volatile RequestQueue requestQueue;

    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    static void attach(Context ctx) {
        context = ctx;
    }

    static void applyConfig(i cfg) {
        params = cfg;
        if (cfg.getChannel() != null && channel == null) {
            channel = cfg.getChannel();
        }
    }

    // ---- context ----

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        Context ctx = context;
        if (ctx instanceof Application) {
            return (Application) ctx;
        }
        return ctx != null && ctx.getApplicationContext() instanceof Application
                ? (Application) ctx.getApplicationContext() : null;
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null && context != null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    // ---- configuration ----

    public static i getParams() {
        return params;
    }

    public static GlobalConfigBean getConfig() {
        return GLOBAL_CONFIG;
    }

    public static AdConfig getAdConfig() {
        return adConfig;
    }

    public static void setAdConfig(AdConfig config) {
        adConfig = config != null ? config : new AdConfig();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static String getProductId() {
        return params != null ? params.getProductId() : null;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public String getBaiduAppSid() {
        return params != null ? params.A() : null;
    }

    public String getAppSid() {
        return getBaiduAppSid();
    }

    public boolean isAdmPriceReplaceDisabled() {
        return false;
    }

    public boolean isPrimeRitEnabled() {
        return false;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String v) {
        version = v;
    }

    public static String getDefaultVersion() {
        return DEFAULT_VERSION;
    }

    /** Keeps the address of the configuration the page asked for. */
    public static void updateConfigValue(String url) {
        configUrl = url;
    }

    public static String getConfigUrl() {
        return configUrl;
    }

    public static String getSdkVersionName() {
        return a.b();
    }

    public static int getVersionCode() {
        Context ctx = context;
        if (ctx == null) {
            return 0;
        }
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- channel and origin ----

    public static void setChannel(String ch) {
        channel = ch;
    }

    public static String getCurrentChannel(Context ctx) {
        return channel;
    }

    public static void setStartFrom(String from) {
        startFrom = from;
    }

    public static String getStartFrom() {
        return startFrom;
    }

    // ---- device ids ----

    public static MdidInfo getMdidInfo() {
        return MDID_INFO;
    }

    public static MdidInfo getDeviceIdentifiers() {
        return MDID_INFO;
    }

    public static MdidInfo getOaidInfo() {
        return MDID_INFO;
    }

    public static MdidInfo getUserInfo() {
        return MDID_INFO;
    }

    public static void setCdid(String cdid) {
        MDID_INFO.setCdid(cdid);
    }

    /** Forgets the cached ids and values (the key names one kept value; "" all of them). */
    public static void clearCache(String key) {
        Map<String, Object> values = params != null ? params.getValues() : null;
        if (key == null || key.isEmpty()) {
            MDID_INFO.setCdid(null);
        } else if (values != null) {
            values.remove(key);
        }
    }

    // ---- start flow ----

    /** No agreement dialog here: the user is taken as having agreed. */
    public static void showPrivacyAgreement(Activity activity, PrivacyAgreementCallback callback) {
        privacyAgreed = true;
        if (callback != null) {
            callback.onAgreed();
        }
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /** Activates the device locally (no server): the manager answers with its own values and code 200. */
    public static void activateDevice(int permission, DeviceActivateCallback callback) {
        DeviceActivateManager.getInstance().activate(permission, channel, callback);
    }

    // ---- pages ----

    /** Opens the scene page the parameters describe (a JSON text) in the framework's web page. */
    public static void openSceneSdk(Context ctx, String paramsJson) {
        Intent intent = new Intent(ctx, CommonWebViewActivity.class);
        intent.putExtra(CommonWebViewActivity.EXTRA_PARAMS, paramsJson);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** Shows the framework's own values in the debug panel. */
    public static void open(Activity activity) {
        DebugModel model = DebugModel.newDebugModel(activity, "AdCore")
                .appendItem(copyItem("sdk", a.b()))
                .appendItem(copyItem("channel", channel))
                .appendItem(copyItem("oaid", MDID_INFO.getOaid()))
                .appendItem(copyItem("cdid", MDID_INFO.getCdid()));
        DebugToolsManager.newInstance(activity).addDebugModel(model).show();
    }

    private static com.polestar.core.debugtools.model.subitem.DebugModelItem copyItem(String title, String value) {
        return new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return value != null ? value : "";
            }
        });
    }

    /** Signs the framework's user out: forgets the kept ids. */
    public static void logout(Activity activity) {
        MDID_INFO.setCdid(null);
    }

    // ---- sign-in (not available in this build) ----

    public static void callWxLoginAuthorize(Context ctx, IWxCallback callback) {
        if (callback != null) {
            callback.onWxLoginAuthorizeResult(new WxLoginResult(-1, "WeChat sign-in is not available"));
        }
    }

    public static void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        if (callback != null) {
            callback.onLoginFailure("Alipay sign-in is not available");
        }
    }
}
