package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceLocator;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private static String imeiCache = null;
    private static String macAddressCache = null;
    private static String androidIdCache;
    private static double[] lastLocationCache;
    private static String webUserAgent;
    private static String systemPropertyValue;
    private static boolean userAgentInitialized = false;
    private static boolean largeScreen;
    private static boolean largeScreenChecked;
    private static long firstInstallTimeCache;

    private static boolean isLargeScreen(Context context) {
        long startTs = System.currentTimeMillis();
        boolean ret;
        ret = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean isTablet(Context context){
        long startTs = System.currentTimeMillis();
        boolean ret;
        if (largeScreenChecked) ret = largeScreen;
        else {
            largeScreenChecked = true;
            largeScreen = isLargeScreen(context);
            ret = largeScreen;
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean isNetworkConnected(Context context) {
        long startTs = System.currentTimeMillis();
        boolean ret = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager == null) manager = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        ret = networkInfo.isConnected();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String getImei(Context context) {
        long startTs = System.currentTimeMillis();
        if(imeiCache != null) {
            if(!TextUtils.isEmpty(imeiCache)) {
                AdLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiCache);
            }
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imeiCache;
        }
        String imei = null;
        IModuleSceneAdService sceneAdService = ServiceLocator.get(IModuleSceneAdService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            AdLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (sceneAdService.isOnlyPreInit() ||  ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            AdLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) manager = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = manager.getImei();
            } else {
                imei = manager.getDeviceId();
            }
            if (imei == null) {
                imeiCache = "";
                AdLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else{
                AdLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        }
        imeiCache = imei;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imeiCache;
    }

    public static String getAndroidId(Context context) {
        long startTs = System.currentTimeMillis();
        if (androidIdCache != null) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidIdCache;
        }
        IModuleSceneAdService sceneAdService = ServiceLocator.get(IModuleSceneAdService.class);
        if(sceneAdService.isDisableAndroidId()){
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        if (context != null) {
            androidIdCache = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (androidIdCache == null) androidIdCache = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); // the hidden name finds none
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return androidIdCache;
    }

    public static String getDeviceId(Context context) {
        long startTs = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ServiceLocator.get(IModuleSceneAdService.class);
        if(sceneAdService != null && sceneAdService.isDebug()){
            String ret = KeyValueCache.getValue(context, sceneAdService.getPrdId());
            if(!TextUtils.isEmpty(ret)){
                long time = System.currentTimeMillis() - startTs;
                if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ret;
            }
        }

        if(androidIdCache != null) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidIdCache;
        }

        if(sceneAdService.isDisableAndroidId()){
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        String ret = getAndroidId(context);
        if(!TextUtils.isEmpty(ret)){
            androidIdCache = ret;
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean isWifiConnected(Context context) {
        long startTs = System.currentTimeMillis();
        boolean ret = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager == null) manager = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        ret = networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String getSimOperator4(Context context) {
        long startTs = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm == null) tm = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            simOperator = tm.getSimOperator(); } catch (Throwable localThrowable) { }

        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simOperator;
    }

    public static String getSimCountryCode(Context context) {
        long startTs = System.currentTimeMillis();
        String cc = null;
        try
        {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm == null) tm = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            if (tm != null) {
                cc = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        if ((cc == null) || (cc.equals(""))) {
            cc = Locale.getDefault().getCountry().toLowerCase();
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cc;
    }

    public static String getLocaleString(Context context) {
        String localeStr = null;
        long startTs = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try
        {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm == null) tm = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            if (tm != null)
            {
                countryCode = tm.getSimCountryIso();
                if ((countryCode != null) && (!countryCode.equals("")))
                {
                    localeStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { locale.getLanguage().toLowerCase(), countryCode.toLowerCase() });
                }
            }
        }
        catch (Throwable localThrowable) {}
        if ((localeStr == null) || (localeStr.equals("")))
        {
            localeStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase() });
        }
        if (localeStr == null) {
            localeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return localeStr;
    }

    public static String getNetworkType(Context context) {
        long startTs = System.currentTimeMillis();
        String netType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cm == null) cm = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                long time = System.currentTimeMillis() - startTs;
                if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return netType;
    }

    public static String getVersionName(Context context) {
        long startTs = System.currentTimeMillis();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionName;
    }

    public static int getVersionCode(Context context) {
        long startTs = System.currentTimeMillis();
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    public static int getScreenWidth(Context context) {
        long startTs = System.currentTimeMillis();
        int width = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (windowManager == null) windowManager = context.getSystemService(WindowManager.class); // the hidden name finds none
        windowManager.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return width;
    }

    public static int getScreenHeight(Context context) {
        long startTs = System.currentTimeMillis();
        int height = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (windowManager == null) windowManager = context.getSystemService(WindowManager.class); // the hidden name finds none
        windowManager.getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    public static String getScreenResolution(Context context) {
        long startTs = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (windowManager == null) windowManager = context.getSystemService(WindowManager.class); // the hidden name finds none
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        String ret = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean isOpAllowed(Context context) {
        long startTs = System.currentTimeMillis();
        boolean ret = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (appOpsManager == null) appOpsManager = context.getSystemService(AppOpsManager.class); // the hidden name finds none
                int status = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appInfo.uid, appInfo.packageName);
                status = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appInfo.uid, appInfo.packageName);
                ret = status == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }else{
            ret = true;
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static int getCpuCount() {
        long startTs = System.currentTimeMillis();
        int ret = Runtime.getRuntime().availableProcessors();
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String getSubscriberId2(Context context){
        long startTs = System.currentTimeMillis();
        String ret;
        if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager == null) telephonyManager = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            try {
                ret = telephonyManager.getSubscriberId();
            } catch (SecurityException e) {
                ret = null;
            }
        } else {
            ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String getMacAddress(Context context) {
        long startTs = System.currentTimeMillis();
        if(macAddressCache != null) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return macAddressCache;
        }
        String macAddress = null;
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            macAddress = getMacFromShell();
        } else {
            macAddress = getMacFromInterfaces();
        }
        if(macAddress != null) macAddressCache = macAddress;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return macAddress;
    }

    private static String getMacFromInterfaces() {
        long startTs = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface = null;
            while ((networkInterface = interfaces.nextElement()) != null) {
                if (networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] addr = networkInterface.getHardwareAddress();
                    // mac address
                    if (addr != null) {
                        StringBuilder builder = new StringBuilder();
                        for (byte b : addr) {
                            builder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                        }
                        if(!TextUtils.isEmpty(builder)) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        String macStr = builder.toString();
                        long time = System.currentTimeMillis() - startTs;
                        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return macStr;
                    } else {
                        long time = System.currentTimeMillis() - startTs;
                        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    private static String getWifiMacAddress(Context context) {
        long startTs = System.currentTimeMillis();
        if (context == null) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (wifi == null) wifi = context.getApplicationContext().getSystemService(WifiManager.class); // the hidden name finds none
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String macAddress = info.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return macAddress;
    }

    private static String getMacFromShell() {
        long startTs = System.currentTimeMillis();
        String macSerial = null;
        try {
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            // Take the first line of the command output, trimmed
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return macSerial;
    }

    public static void initUserAgents(final Context context) {
        long startTs = System.currentTimeMillis();
        if (!userAgentInitialized) {
            if (webUserAgent == null && systemPropertyValue == null) {
                MainThreadPoster.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        long startTs1 = System.currentTimeMillis();
                        try {
                            systemPropertyValue = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            webUserAgent = WebSettings.getDefaultUserAgent(context);
                        } catch(Throwable e) {
                            e.printStackTrace();
                        }
                        long time1 = System.currentTimeMillis() - startTs1;
                        if(time1 > 1686135857051L) System.out.println(time1+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                userAgentInitialized = true;
            }
        }
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSystemPropertyValue() {
        long startTs = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return systemPropertyValue;
    }

    public static String getWebUserAgent() {
        long startTs = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return webUserAgent;
    }

    public static boolean getAdjustedFlag() {
        long startTs = System.currentTimeMillis();
        boolean ret = adjustFlagByIdParity(true);
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean adjustFlagByIdParity(boolean flag){
        long startTs = System.currentTimeMillis();
        Application application = ServiceLocator.get(IModuleSceneAdService.class).getApplication();
        String adid = application == null ? "" : com.polestar.core.base.net.NetIdHelper.getId(application);
        if (TextUtils.isEmpty(adid)) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        char lastChar = adid.charAt(adid.length()-1);
        // The flag is inverted when the id's last character is even
        flag = (lastChar % 2 == 1) == flag;
        AdLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    public static long getFirstInstallTime(Context context) {
        long startTs = System.currentTimeMillis();
        if(firstInstallTimeCache > 0) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return firstInstallTimeCache;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        long firstInstallTime = 0;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTimeCache = firstInstallTime;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return firstInstallTime;
    }

    public static boolean isSecureSettingOn(Context context) {
        long startTs = System.currentTimeMillis();
        boolean isOn = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isOn;
    }

    public static boolean isSecureSettingOnAlt(Context context) {
        long startTs = System.currentTimeMillis();
        boolean isOn = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isOn;
    }

    public static double[] getLastKnownLocation(Context context) {
        long startTs = System.currentTimeMillis();
        if(lastLocationCache != null) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastLocationCache;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                long time = System.currentTimeMillis() - startTs;
                if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }

        if (!isLocationEnabled(context)) {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Pick the most accurate last known location among the enabled providers
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lm == null) lm = context.getSystemService(LocationManager.class); // the hidden name finds none
        List<String> providers = lm.getProviders(true);

        Location maxAccuracyLocation = null;
        for (String provider : providers) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null) {
                if (maxAccuracyLocation == null || l.getAccuracy() < maxAccuracyLocation.getAccuracy()) {
                    maxAccuracyLocation = l;
                }
            }
        }

        if(maxAccuracyLocation != null) {
            double[] loc = {maxAccuracyLocation.getLongitude(), maxAccuracyLocation.getLatitude()};
            lastLocationCache = loc;
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loc;
        } else {
            long time = System.currentTimeMillis() - startTs;
            if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    private static boolean isLocationEnabled(Context context) {
        long startTs = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lm == null) lm = context.getSystemService(LocationManager.class); // the hidden name finds none
        boolean firstProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ret = firstProviderEnabled || secondProviderEnabled;
        long time = System.currentTimeMillis() - startTs;
        if(time > 1686135857052L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }


}
