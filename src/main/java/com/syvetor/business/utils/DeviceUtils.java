/*
 * Static helpers that report device facts to the rest of the app: device class, network state and
 * type, telephony identifiers, locale and SIM country, screen size, clipboard text, status bar
 * height and time zone. Most methods first fetch a system service by a name from StringDecoder and
 * fall back to the typed getSystemService lookup when that gives null. The Android ID, device ID
 * and status bar height are kept in static fields after a successful read, so later calls skip the
 * system lookups. Most failures are caught and turned into empty, null, zero or default values
 * instead of being thrown.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.base.qmui.DeviceTypeHelper;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 设备相关的工具
 */
public class DeviceUtils {
    /**
     * 设备种类
     */
    public static final int TYPE_PHONE = 1;
    /**
     * Of these codes, getDeviceType returns only TYPE_PHONE, TYPE_PAD or TYPE_TV.
     */
    public static final int TYPE_PAD = 2;
    public static final int TYPE_TV = 3;
    public static final int TYPE_CAR = 4;
    public static final int TYPE_WATCH = 5;
    public static final int TYPE_OTHER = 6;

    /**
     * The empty string means not yet loaded, because getAndroidId tests it with TextUtils.isEmpty;
     * a null read stored here also counts as not loaded and is retried on the next call.
     */
    private static String cachedAndroidId = "";
    /**
     * A null value means no successful read yet; it stays null when the permission is denied, so
     * each later call tries again.
     */
    private static String cachedDeviceId;
    /**
     * The value -1 marks that no height has been read; getStatusBarHeight clamps its return with
     * Math.max, so callers see 0 rather than -1.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * 获取当前设备类型
     */
    public static int getDeviceType() {
        // Pad is tested before TV, so a device that reports both counts as TYPE_PAD; any device
        // that is neither, including a car or watch, falls through to TYPE_PHONE.
        if (DeviceTypeHelper.isPad()) {
            return TYPE_PAD;
        } else if (DeviceTypeHelper.isTv()) {
            return TYPE_TV;
        }
        return TYPE_PHONE;
    }

    /**
     * 获取指定维度资源的像素值，资源不存在时返回0
     */
    public static int getResourceDimensionHeight(Context context) {
        // getIdentifier returns 0 when no resource matches the given name, type and package, which
        // is the case that yields 0; the same lookup runs again on the next line to get the id
        // itself.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * Loads a class by reflection and invokes its two-String method with key and defValue; passing
     * cls as the receiver only works for a static method. Any exception, such as a missing class
     * or method, an access error or a failed cast, falls through to returning defValue.
     */
    private static String callStringHelper(String key, String defValue) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) method.invoke(cls, key, defValue);
        } catch (Exception e) {
        }
        return defValue;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Stays false for a null context, a missing manager, no active network or a network that
        // is not connected.
        boolean isAvailable = false;
        if (null != context) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager == null) manager = context.getApplicationContext().getSystemService(ConnectivityManager.class); // the hidden name finds none
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isAvailable = true;
                    }
                }
            } catch (NoSuchFieldError error) {
                error.printStackTrace();
            }
        }
        return isAvailable;
    }

    /**
     * 通过 TelephonyManager 获取设备的 DeviceId，结果会缓存；Android 10 及以上返回空字符串
     */
    public static String getDeviceId(Context context) {
        // On API 29 and above the empty string comes back before any lookup or caching happens.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        } else if (AppSettings.getInstance().isStored()) {
            return "";
        } else {
            if (cachedDeviceId != null) {
                return cachedDeviceId;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager == null) telephonyManager = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            // With the permission denied, cachedDeviceId is left as it was, so the method can
            // return an empty string, null or the real id.
            if (telephonyManager != null &&
                    ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = telephonyManager.getDeviceId();
            }
            return cachedDeviceId;
        }
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity == null) {
            return;
        }
        // Below API 23 nothing happens; at API 23 and above permissions are requested, with
        // request code 0, only when the checked permission is not granted, and the answer reaches
        // the activity through its permission callback.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }

    /**
     * 读取系统安全设置中的值，结果会缓存
     */
    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (androidId == null) androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); // the hidden name finds none
            // Whatever was read is cached, even null; since TextUtils.isEmpty(null) is true, a
            // null result is read again next time. A null context returns null without touching
            // the cache.
            cachedAndroidId = androidId;
        }
        return androidId;
    }

    /**
     * 获取由语言和国家组成的地区码
     */
    public static String getLocaleCode(Context context) {
        String localeCode = null;
        // The default Locale supplies the language in both branches; only the country part changes
        // between the SIM and the Locale.
        final Locale locale = Locale.getDefault();
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) manager = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            if (manager != null) {
                localeCode = manager.getSimCountryIso();
                // With a non-empty SIM country such as US and a default language such as en, both
                // lowercased, are passed to the format string; an empty or null SIM country leaves
                // localeCode for the fallback below.
                if (localeCode != null && !localeCode.equals("")) {
                    localeCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), localeCode.toLowerCase());
                }
            }
        } catch (Throwable e) {

        }

        if (localeCode == null || localeCode.equals("")) {
            localeCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (localeCode == null) {
            localeCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return localeCode;
    }

    /**
     * 获取手机 SIM 卡的国家码，取不到时使用系统默认地区的国家码
     */
    public static String getSimCountryCode(Context context) {
        String countrycode = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) manager = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            if (manager != null) {
                // If getSimCountryIso returns null, the toLowerCase call throws, the Throwable
                // catch swallows it, and countrycode stays null for the fallback below.
                countrycode = manager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {

        }
        if (countrycode == null || countrycode.equals("")) {
            // The fallback can still be an empty string when the default Locale has no country.
            countrycode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countrycode;
    }

    public static String getSimOperator2(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // This default from StringDecoder is returned unchanged when the service cannot be found,
        // because the NullPointerException from the null manager is caught below.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) manager = context.getSystemService(TelephonyManager.class); // the hidden name finds none
            simOperator = manager.getSimOperator();
        } catch (Throwable e) {

        }
        return simOperator;
    }

    public static String getNetworkTypeName(Context context) {
        String type = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cm == null) cm = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
            // A null manager here throws a NullPointerException that the catch turns into the
            // empty-string result.
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return "";
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three groups: CDMA, EDGE, 1xRTT, GPRS and IDEN share
                // one label, HSDPA, HSPA, HSUPA, UMTS and both EVDO types share another, and every
                // other subtype, LTE included, takes the default label.
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Any active network that is neither Wi-Fi nor mobile, such as Ethernet, gets this
                // label.
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnect = false;
        try {
            if (null != context) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager == null) manager = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();

                    if (info != null && info.isConnected()) {
                        // True only when the active network is connected and of TYPE_WIFI; a
                        // connected mobile network gives false.
                        isWifiConnect = info.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isWifiConnect;
    }

    /**
     * 获取屏幕大小，宽和高之间用分隔符连接
     */
    public static String getScreenSizeText(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (wm == null) wm = context.getSystemService(WindowManager.class); // the hidden name finds none
        //noinspection deprecation
        wm.getDefaultDisplay().getMetrics(dm);
        // widthPixels and heightPixels follow the current orientation, so rotating the device
        // swaps the two numbers, for example 1080 and 2340 becoming 2340 and 1080.
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (wm == null) wm = context.getSystemService(WindowManager.class); // the hidden name finds none
        // Unlike most methods here, there is no try block: a null WindowManager makes this throw.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 复制内容到剪贴板。
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cmb == null) cmb = context.getSystemService(ClipboardManager.class); // the hidden name finds none
        // setText replaces whatever the clipboard held; there is no try block, so a null manager
        // throws to the caller.
        cmb.setText(text);
    }

    /**
     * 获取剪贴板的内容，null表示剪贴板没有数据或数据错误。
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence data = null;
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cmb == null) cmb = context.getSystemService(ClipboardManager.class); // the hidden name finds none
            // Any exception while reading is printed and the method returns null, the same result
            // as an empty clipboard.
            data = cmb.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 通过反射读取维度资源的id并换算成像素值，结果会缓存
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            // The class is loaded by name, built with its no-argument constructor, and one public
            // field is read; its toString is parsed as the resource id used below.
            Class<?> dimenClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object dimenInstance = dimenClass.newInstance();
            Field field = dimenClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resId = Integer.parseInt(field.get(dimenInstance).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            // On any failure the cache stays -1, so the next call tries the reflection again.
            e.printStackTrace();
        }
        return Math.max(cachedStatusBarHeight, 0);
    }

    public static void applyStatusBarHeight(Context context, View targetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            int height = getStatusBarHeight(context);
            // A view without layout params is left as it is; when the lookup failed the height set
            // is 0.
            if (layoutParams != null) {
                layoutParams.height = height;
                targetView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取当前的时区名
     */
    public static String getTimeZoneName() {
        // The false argument asks for the standard-time short name, so it ignores daylight saving
        // even while daylight saving is in effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 获取当前的时区ID
     */
    public static String getTimeZoneId() {
        // Gives the region ID of the default zone, such as Asia/Shanghai, which stays the same
        // whether or not daylight saving is in effect.
        return TimeZone.getDefault().getID();
    }

    public static boolean isLargeScreenDevice() {
        // True as soon as any DeviceTypeHelper check matches, evaluated left to right; a pad
        // counts here alongside foldables, cars, watches, TVs, projectors and VR devices, while a
        // plain phone gives false.
        return DeviceTypeHelper.isFoldable() || DeviceTypeHelper.isCar() || DeviceTypeHelper.isWatch() || DeviceTypeHelper.isTv() || DeviceTypeHelper.isProjector() || DeviceTypeHelper.isVrDevice() || DeviceTypeHelper.isPad();
    }

}
