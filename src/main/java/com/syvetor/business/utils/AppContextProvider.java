/*
 * Static helpers for the app's Android-side checks and dialogs. Package checks run through
 * isPackageAvailable, which can return a value stored in PropertyStore instead of asking the
 * system while GlobalSwitch is enabled. The permission dialogs report each button click to
 * SensorsDataAutoTrackHelper, and the settings button leads to openAppSettings. Every string used
 * is produced by StringDecoder at the call site. The unique ID is created once, saved in the
 * secondary SharedPrefs, and read back on later calls.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.GlobalSwitch;
import unnamed.RouterServiceManager;

public class AppContextProvider {

    /**
     * The private constructor stops instances; every member is static.
     */
    private AppContextProvider() {}

    /**
     * Every call that takes no Context uses this application object, so it only works once
     * RouterServiceManager has an app service source.
     */
    public static Application getContext() {
        return RouterServiceManager.getInstance().getAppServiceSource().getApplication();
    }

    public static boolean isFlagOneSet() {
        return isPackageAvailable(getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isAlipayInstalled() {
        return isPackageAvailable(getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isWechatInstalled(Context context) {
        return isPackageAvailable(getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFlagThreeSet() {
        return isPackageAvailable(getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The first switch screens by hashCode and then confirms with equals, so a different name with
     * the same hash still gets index -1. The four known names map to indexes 0 to 3. Each index
     * reads its own PropertyStore key, with its own default. A flag equal to the first decoded
     * value forces true and one equal to the second forces false. Any other flag falls through to
     * the real system lookup.
     */
    public static boolean isPackageAvailable(Context context, String packageName) {
        // 开关开启时，可用存储的值覆盖检测结果
        if (GlobalSwitch.isEnabled()) {
            int index = -1;
            switch (packageName.hashCode()) {
                case -973170826:
                    if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            String flag;
            switch (index) {
                case 0:
                    flag = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    flag = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    flag = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    flag = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    // A name that is not one of the four gets an empty flag, so the override
                    // checks below decide the result for it.
                    flag = "";
                    break;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flag)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flag)) {
                return false;
            }
        }
        // This is reached when the switch is off or the stored flag matched neither override
        // value.
        return AppUtils2.isPackageInstalled(context, packageName);
    }


    /**
     * Only the two buttons resume the pending request: positive calls again(true), negative calls
     * again(false). Each button also reports its click for tracking.
     */
    public static void showRationaleDialog(Activity activity, String message,
                                           PermissionUtils.OnRationaleListener.ShouldRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * This is the denied dialog with finishActivity false, so neither button closes the calling
     * screen.
     */
    public static void showSimpleDialog(Context context, String message) {
        showPermissionDeniedDialog(context, message, false);
    }

    /**
     * The dialog cannot be cancelled, so the user must tap one of its two buttons. With
     * finishActivity set, both buttons finish the Activity behind the context when one can be
     * resolved; the null check covers contexts that are not Activities. The positive button then
     * opens the settings screen. This works after finish because openAppSettings uses the
     * application context.
     */
    public static void showPermissionDeniedDialog(final Context context, String message, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setCancelable(false);
        builder.show();
    }


    public static void openAppSettings() {
        Context context = getContext();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is a decoded prefix followed directly by this app's own package name.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // Starting an activity from the application context rather than an Activity requires a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * A new File object is created even if apkPath does not exist. FileUriUtils attaches it to the
     * intent together with a decoded type string, and startActivitySafely launches the intent.
     */
    public static void installApk(String apkPath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(apkPath);
        FileUriUtils.setIntentFileData(context, intent,
                StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);

        AppUtils2.startActivitySafely(context, intent);
    }

    //获取已安装应用的 appName
    public static Map<String, String> getInstalledAppNames(Context context) {
        // The map is keyed by package name, so each package appears once. A null context returns
        // it empty.
        Map<String, String> installedApp = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> pinfo = pm.getInstalledPackages(0);
            for (int i = 0; i < pinfo.size(); i++) {
                PackageInfo packageInfo = pinfo.get(i);
                // FLAG_SYSTEM is a single bit, so the masked value is 0 for apps that are not
                // system apps, and only those are kept.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {//过滤掉系统应用
                    String packageName = packageInfo.packageName;
                    CharSequence appName = pm.getApplicationLabel(pinfo.get(i).applicationInfo);
                    // An app whose label equals its package name is left out.
                    if (!appName.equals(packageName)) {
                        installedApp.put(packageName, String.valueOf(appName));
                    }
                }
            }
        }
        return installedApp;
    }


    /**
     * 获取设备ID和MAC地址
     */
    public static String[] getDeviceIdAndMac(Context context) {
        // Both slots start as null. A null context leaves both null. If getDeviceId succeeds and
        // getMac throws, slot 0 holds the ID and slot 1 stays null.
        String[] result = new String[2];

        try {
            if (context == null) {
                return result;
            }

            // 获取设备ID
            String deviceId = DeviceConfig.getDeviceId(context);
            result[0] = deviceId;

            // 获取MAC地址
            String mac = DeviceConfig.getMac(context);
            result[1] = mac;

        } catch (Exception e) {
            // 出现异常，返回已获取的结果
        }

        return result;
    }

    /**
     * 获取或生成唯一ID
     * 如果保存的ID为空，则重新生成并保存
     */
    public static String getOrCreateUniqueId() {
        // The ID is read from the secondary prefs, and an empty or absent value counts as missing.
        SharedPrefs store = SharedPrefs.getSecondaryPrefs(getContext());
        String uniqueId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateUniqueId();
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
            // The new value is kept in the store object at once, and apply writes it to disk
            // without blocking the caller.
            store.apply();
        }
        return uniqueId;
    }

    /**
     * 生成唯一ID：当前时间戳 + 5位随机数字
     */
    private static String generateUniqueId() {
        // 当前时间戳（毫秒）
        long timestamp = System.currentTimeMillis();

        // 生成5位随机数字
        StringBuilder randomBuilder = new StringBuilder();
        // The digits are appended as characters, so leading zeros are kept. For example, timestamp
        // 1000 with digits 0, 4, 2, 7, 1 gives "100004271".
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            randomBuilder.append(random.nextInt(10));
        }
        String random5 = randomBuilder.toString();

        // 拼接时间戳与随机数
        return String.valueOf(timestamp) + random5;
    }

}
