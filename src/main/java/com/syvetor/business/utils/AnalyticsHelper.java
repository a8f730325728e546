/*
 * Connects the app to the Sensors Data analytics SDK and wraps its calls. initSensors must run
 * first. It picks a report server from the active base URL and product id, then starts the SDK
 * with config options. It also registers super properties for later events, then records launch
 * profile data and the install event. Later callers use track2 for events and trackEvent or
 * setProfile for user profile properties. setProfile stamps each object with the current time and
 * then chooses between set-once and overwrite.
 */
package com.syvetor.business.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.DateUtils;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.vipgift.StringDecoder;

import unnamed.AppConstants;
import unnamed.ChannelResolver;
import unnamed.GlobalSwitch;
import unnamed.RouterServiceManager;

import wendu.dsbridge.DWebView;

/**
 * 神策Sdk帮助类
 */
public class AnalyticsHelper {


    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 神策初始化
     *
     * @param application App主应用
     */
    public static void initSensors(Application application) {

        // The global switch decides the base URL. Any URL other than AppConstants.BASE_URL gets
        // its own report server, while the default URL splits further by product id.
        String baseUrl = NetRequestParams.getBaseUrl(GlobalSwitch.isEnabled());

        String trackServer;

        if (!AppConstants.BASE_URL.equals(baseUrl)) {

            trackServer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {

            if (isSpecialChannel()) {
                trackServer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                trackServer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        }

        SAConfigOptions options = new SAConfigOptions(trackServer);

        // Logging follows the same global switch that chooses the base URL, so the two turn on
        // together.
        options.setAutoTrackEventType(3)
                .enableLog(GlobalSwitch.isEnabled());

        //未开启时停止数据采集
        if (!AppSettings.getInstance().isNotified()) {
            // Collection stays off while isNotified is false, but the SDK is still started so that
            // later sharedInstance() calls find an instance.
            options.disableDataCollect();
        }

        // 初始化神策
        SensorsDataAPI.startWithConfigOptions(application, options);

        // Any failure while building the super properties is swallowed, so startup still goes on
        // to record launch info and the install.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_ID);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelResolver.getChannel(application));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(application, application.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_PROPERTY);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception ignored) {
        }

        // Both calls run after startWithConfigOptions because they rely on sharedInstance().
        trackLaunchInfo(application);
        trackInstall();

    }

    private static boolean isSpecialChannel() {

        // This is true when the product id matches either of two decoded ids, and it is only
        // consulted when the base URL is the default one.
        return AppConstants.PRODUCT_ID.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || AppConstants.PRODUCT_ID.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报公共信息：
     * 1.用户id
     * <p>
     * 2.注册渠道为用户属性：
     * 3.首次打开时间为用户属性
     */
    public static void trackLaunchInfo(Context ct) {

        //获取用户的ID
        String distinctId = RouterServiceManager.getInstance().getAccountService().getUserId();

        String channel = ChannelResolver.getChannel(ct);

        // TextUtils.isEmpty covers both null and zero-length ids. Without a user id the channel
        // stands in, so the profile still gets an identifier.
        if (TextUtils.isEmpty(distinctId)) {
            distinctId = channel;
        }


        try {

            //设置注册渠道参数
            JSONObject registerPro = new JSONObject();

            // These values are saved with set-once, so the channel and id from the first launch
            // survive later launches.
            registerPro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_ID);
            registerPro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.REGISTER_PROPERTY);
            registerPro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            registerPro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
            //设置注册主渠道
            AnalyticsHelper.setProfile(registerPro, true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // Unlike the registration data, the version code and system flag are overwritten on
            // each launch, so they reflect the current state.
            JSONObject launchPro = new JSONObject();

            launchPro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(ct, ct.getPackageName()));

            boolean systemFlagState = SystemFlagChecker.isSystemFlagEnabled();

            launchPro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemFlagState);

            AnalyticsHelper.setProfile(launchPro, false);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    //事件上报
    public static void track2(String event, JSONObject properties) {

        // The event is sent whatever the switch says; the block below only logs a formatted copy.
        SensorsDataAPI.sharedInstance().track(event, properties);

        //打印日志
        if (GlobalSwitch.isEnabled()) {

            try {
                JSONObject out = new JSONObject();
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                LogUtils.logAssert(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.formatJson(out.toString()));

            } catch (JSONException ignored) {
            }
        }

    }

    //以一次性用户属性上报
    public static void trackEvent(String func) {

        try {
            JSONObject call = new JSONObject();
            // Because this uses set-once, only the first func value stored under this property is
            // kept.
            call.put(StringDecoder.decode(new byte[]{}, new byte[]{}), func);
            AnalyticsHelper.setProfile(call, true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showWebView(DWebView view) {

        if (view != null) {
            // A null view is ignored rather than handed to the SDK.
            SensorsDataAPI.sharedInstance().showUpWebView(view, true, true);
        }

    }

    public static void setProfile(JSONObject object, boolean once) {

        if (object == null) return;

        try {
            // The timestamp is written into the caller's own object, so the passed JSONObject is
            // changed.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils.getCurrentTime());
            // When once is true, profileSetOnce keeps any existing value; otherwise profileSet
            // replaces it.
            if (once)
                SensorsDataAPI.sharedInstance().profileSetOnce(object);
            else
                SensorsDataAPI.sharedInstance().profileSet(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //空实现
    public static void noOp() {
    }

}
