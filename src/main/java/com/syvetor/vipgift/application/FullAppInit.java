/*
 * Runs the app's full startup sequence on top of MobclickInit's analytics pre-init. After the
 * parent runs, initSdks sets up crash reporting, routing, display, Sensors, push pre-init, a
 * download notification channel, preferences, the ad configuration and a WebView cache. Umeng
 * init, launch tracking and the startup report only run in initSdks when AppSettings.isNotified()
 * is true. Otherwise they wait for startDataCollection, which the dataCollectStarted flag limits
 * to one run. The ad configuration is built once by buildAdConfig and cached in the static
 * adConfig, which both initAds and trackLaunch reuse.
 */
package com.syvetor.vipgift.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.crashreport.CrashReporter;
import com.syvetor.business.statistics.StartupReporter;
import com.syvetor.business.download.update.NotificationDownloadFactory;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.webviewcache.MyWebViewCacheInterceptor;
import com.syvetor.business.net.webviewcache.WebViewCacheManager;
import com.syvetor.business.scenead.ADSdkPageLaunchChecker;
import com.syvetor.business.scenead.NatureChannelChecker;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.ChannelChecker;
import com.syvetor.business.utils.EnvironmentChecker;
import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.AppConfig;
import com.syvetor.vipgift.R;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.i;
import com.polestar.core.adcore.core.j;
import com.polestar.core.deviceActivate.f;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import java.io.File;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheType;

import unnamed.AppConstants;
import unnamed.GlobalSwitch;
import unnamed.LoginManager;
import unnamed.MainThreadPoster;
import unnamed.ChannelResolver;
import unnamed.NotificationHelper;
import unnamed.RouterServiceManager;

public class FullAppInit extends MobclickInit {
    private final boolean analyticsEnabled;
    /**
     * Set once Umeng init and the startup report have run, from either initSdks or
     * startDataCollection; startDataCollection checks it so it acts only once.
     */
    private boolean dataCollectStarted = false;

    public FullAppInit(Application application) {
        super(application);
        analyticsEnabled = false;
    }

    /**
     * Lazily filled by buildAdConfig, so initAds and trackLaunch pass the same configuration
     * instance.
     */
    private static i adConfig;

    @Override
    public void initSdks() {
        new CrashReporter().init();
        // super.initSdks sets GlobalSwitch from MobclickInit's debugEnabled, so it must stay ahead
        // of initAds, initWebViewCache and initUmeng, which all read GlobalSwitch.isEnabled().
        super.initSdks();
        initRouter();
        RouterServiceManager.getInstance().getMainService().clearCache();
        DisplayUtils.init(application);
        AnalyticsHelper.initSensors(application);
        RouterServiceManager.getInstance().getPushService().preInit(application);
        NotificationHelper.getInstance(application).createChannel(
                NotificationDownloadFactory.createNotificationConfig(), true, true);

        MainThreadPoster.runOnMainThread(SharedPrefs::initPrefs);
        AppSettings.getInstance().initializeSession();

        initAds();
        // The flag is set before initUmeng so that a later startDataCollection call returns early
        // instead of initialising Umeng a second time.
        if (AppSettings.getInstance().isNotified()) {
            dataCollectStarted = true;
            initUmeng();
            StartupReporter.INSTANCE.reportStartup();
        }
        initWebViewCache();
    }

    private void initWebViewCache() {
        MyWebViewCacheInterceptor.Builder mBuilder = new MyWebViewCacheInterceptor.Builder(application);
        mBuilder
                .setCacheDir(new File(application.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setOfflineDir(new File(application.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setCacheSize(100 * 1024 * 1024L)
                .setConnectTimeoutSeconds(20L)
                .setReadTimeoutSeconds(20L)
                .setCacheType(CacheType.FORCE);
        final ren.yale.android.cachewebviewlib.config.a config = new ren.yale.android.cachewebviewlib.config.a();
        config.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mBuilder.setExtensionConfig(config);
        // Cache debug mode follows GlobalSwitch as set by MobclickInit.initSdks from its
        // debugEnabled field.
        mBuilder.setDebug(GlobalSwitch.isEnabled());
        WebViewCacheManager.getInstance().init(mBuilder);
    }

    /**
     * Public and static so initUmeng can post it to the main thread. It turns on authorisation
     * when fetching user info and registers each social sharing platform's credentials from
     * AppConstants.
     */
    public static void initShare(){
        UMShareAPI.get(AppContextProvider.getContext());
        UMShareConfig shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(AppContextProvider.getContext()).setShareConfig(shareConfig);
        PlatformConfig.setWeixin(AppConstants.WEIXIN_APP_ID, AppConstants.WEIXIN_APP_SECRET);
        PlatformConfig.setWXFileProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PlatformConfig.setQQZone(AppConstants.QQ_APP_ID, AppConstants.QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(AppConstants.SINA_APP_KEY, AppConstants.SINA_APP_SECRET, AppConstants.SINA_REDIRECT_URL);
    }

    private void initRouter(){
        ARouter.init(application);
    }

    private void initUmeng() {
        // Share setup is handed to MainThreadPoster.runOnMain, and trackLaunch runs before
        // UMConfigure.init below.
        MainThreadPoster.runOnMain(FullAppInit::initShare);
        trackLaunch();
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getChannel returns a String, and String.valueOf turns a null channel into the text
        // "null" instead of throwing.
        String channelTag = String.valueOf(ChannelResolver.getChannel(AppContextProvider.getContext()));
        UMConfigure.init(AppContextProvider.getContext(), appKey, channelTag,
                UMConfigure.DEVICE_TYPE_PHONE, AppConstants.UMENG_PUSH_SECRET);
        String versionCode = Integer.toString(
                com.syvetor.base.utils.AppUtils2.getVersionCode(AppContextProvider.getContext(),
                        AppContextProvider.getContext().getPackageName()));
        String vName = com.syvetor.base.utils.AppUtils2.getVersionName(AppContextProvider.getContext(),
                AppContextProvider.getContext().getPackageName());
        // vc is the cached int from AppSettings when GlobalSwitch is on, otherwise
        // AppConstants.APP_VERSION_CODE. It goes to UMCrash as the middle version value, beside
        // the installed package's versionName and versionCode, and is appended to the crash
        // callback string.
        String vc = Integer.toString(GlobalSwitch.isEnabled() ? AppSettings.getInstance().getCachedInt() :AppConstants.APP_VERSION_CODE);
        UMCrash.setAppVersion(vName, vc, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + vc;
            }
        });

        // Because && short-circuits, consumeFirstLaunch is only called when the account user id is
        // non-empty. prepare runs only when that id exists and consumeFirstLaunch returns false.
        if(!TextUtils.isEmpty(RouterServiceManager.getInstance().getAccountService().getUserId()) &&
                !AppSettings.getInstance().consumeFirstLaunch()) {
            RouterServiceManager.getInstance().getMainService().prepare();
        }
        RouterServiceManager.getInstance().getMainService().clearCache();
        uploadMetaData();
    }

    public void startDataCollection() {
        // Returns at once if initSdks' notified path or an earlier call already ran, so this
        // method does its work at most once.
        if (dataCollectStarted) return;
        dataCollectStarted = true;
        com.syvetor.business.utils.AppSettings.getInstance().markShown();
        initUmeng();
        {
            final com.sensorsdata.analytics.android.sdk.SensorsDataAPI api =
                    com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance();
            // Unlike the notified path in initSdks, this path also enables Sensors data
            // collection. It sets the distinct id to AppConstants.fileNamePrefix, a decoded string
            // and the device id.
            api.enableDataCollect();
            api.identify(AppConstants.fileNamePrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    NetRequestParams.getDeviceId(AppContextProvider.getContext()));
        }
        StartupReporter.INSTANCE.reportStartup();
    }

    private void initAds() {
        // initSdks calls this before initUmeng, so buildAdConfig first runs here and fills the
        // static adConfig that trackLaunch later reuses.
        j.a(application, true);
        j.b(application, FullAppInit.buildAdConfig());
        if (GlobalSwitch.isEnabled()) {
            j.i(NetRequestParams.getDeviceId(application));
        }
    }

    private static void trackLaunch() {
        // The account service's APK channel takes priority; ChannelResolver is the fallback when
        // that channel is null or empty.
        String channel = RouterServiceManager.getInstance().getAccountService().getApkChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelResolver.getChannel(AppContextProvider.getContext());
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        j.a(AppContextProvider.getContext(), false);
        j.a(AppContextProvider.getContext(), FullAppInit.buildAdConfig());
        AppSettings.getInstance().setLaunchInterceptor(new ADSdkPageLaunchChecker());
    }

    private static i buildAdConfig() {
        // Built only on the first call. Later calls return the same object even if the channel,
        // GlobalSwitch or mode flags have changed since.
        if (adConfig == null) {
            // Mode is 0 when isModeB() is true, else 2 when isModeC() is true, else 1. With
            // neither flag set the builder gets 1, and isModeB() wins if both are true.
            int mode = NetRequestParams.isModeB() ? 0 : NetRequestParams.isModeC() ? 2 : 1;
            adConfig = i.L().a(GlobalSwitch.isEnabled())
                    .a(mode)
                    .a(AppConstants.prefKeyM)
                    .b(AppConstants.prefKeyX)
                    .c(AppConstants.prefKeyY)
                    .d(AppConstants.prefKeyY)
                    .Q(AppConstants.prefKeyZ)
                    .ak(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .p(ChannelResolver.getChannel(AppContextProvider.getContext()))
                    .u(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .b(100)
                    .c(AppConfig.versionCode.intValue())
                    .s(AppContextProvider.getContext().getResources().getString(R.string.app_name))
                    .r("")
                    .a((j.a) () -> {
                        // runLaunchTask calls LoginManager.loginWithCallback with a decoded
                        // string, the app context and a null third argument.
                        runLaunchTask();
                    })
                    .g(AppConstants.prefKeyBB).h(AppConstants.prefKeyCC).v(AppConstants.WEIXIN_APP_ID)
                    .a((com.polestar.core.adcore.core.c) () -> FullAppInit.buildDeviceInfo())
                    .a((com.polestar.core.adcore.core.b) null)

                    .aj(AppContextProvider.getContext().getResources().getString(R.string.app_name))

                    .j(false)
                    .G(AppConstants.prefKeyMM).A(AppConstants.prefKeyT2).B(AppConstants.prefKeyU2).H(AppConstants.prefKeyV2).j(AppConstants.prefKeyW2).k(AppConstants.prefKeyX2).l(AppConstants.prefKeyY2).K(AppConstants.prefKeyZ2).L(AppConstants.prefKeyAa).M(AppConstants.prefKeyAb).P(AppConstants.prefKeyAc).O(AppConstants.prefKeyAd).ai(AppConstants.prefKeyAe).ah(AppConstants.prefKeyAf)
                    .C(AppConstants.prefKeyAg)
                    .f(AppConstants.prefKeyII)
                    .S(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}))).T(AppConstants.UMENG_PUSH_SECRET).t(StringDecoder.decode(new byte[]{}, new byte[]{})).L(AppConstants.prefKeyAa).M(AppConstants.prefKeyAb).c(MainActivity.class).d(ADSdkPageLaunchChecker.class).z(StringDecoder.decode(new byte[]{}, new byte[]{})).k(GlobalSwitch.isEnabled()).b(true).a(AdStatistics.class).m(EnvironmentChecker.isAllowedChannel()).f(EnvironmentChecker.isWhitelistedChannel() ? 1 : 0).g(0).c(EnvironmentChecker.getWhitelist()).a(new NatureChannelChecker()).Z(ChannelChecker.getChannelTag(AppContextProvider.getContext())).a(ChannelChecker.getChannelList()).Y(ChannelChecker.getRomTag()).a();
        }
        return adConfig;
    }

    private static void runLaunchTask() {
        LoginManager.getInstance().loginWithCallback(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AppContextProvider.getContext(), null);
    }

    private static JSONObject buildDeviceInfo() {
        return NetRequestParams.buildCommonJsonFull(
                AppContextProvider.getContext(), false,
                !f.a().c());
    }

    private void uploadMetaData() {

        ApplicationInfo applicationInfo = null;
        // getApplicationInfo throws NameNotFoundException if the package can't be found; that
        // leaves applicationInfo null, and the method returns without touching push.
        try {
            applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (applicationInfo == null) {
            return;
        }
        String pushAppId = applicationInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Push is initialised only when this meta-data value is non-empty; a missing key yields
        // null, which TextUtils.isEmpty treats as empty.
        if (!TextUtils.isEmpty(pushAppId)) {
            RouterServiceManager.getInstance().getPushService().initPush(AppContextProvider.getContext());
        }
    }
}
