/*
 * Android helpers around notifications. isNotificationEnabled and isChannelEnabled report whether
 * the app may post notifications, choosing an API by SDK level. openNotificationSettings builds a
 * settings intent and falls back to the app-details screen if that intent cannot be started, and
 * collapsePanels closes the status bar panel. Non-public platform members are reached through
 * reflection, with their names kept as decoded strings. A reflection failure is printed and then
 * turned into false in isNotificationEnabled or ignored in collapsePanels.
 */
package com.syvetor.base.utils;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Name of the AppOpsManager method looked up with (int, int, String) parameters in
     * isNotificationEnabled.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static int field whose value is passed to that method as the operation code.
     */
    private static final String modeFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 判断Notification是否打开
     */
    public static boolean isNotificationEnabled(Context context) {

        // Below KitKat the method answers true without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        // KitKat up to N: the ops check is called by reflection with the op code, the app uid and
        // the package name, and only MODE_ALLOWED counts as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mAppOps == null) mAppOps = context.getSystemService(AppOpsManager.class); // the hidden name finds none
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(modeFieldName);

                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

    }

    /**
     * Android O，安卓系统升级到26，需要对channelId进行判断。
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // A channel that does not exist counts as enabled; otherwise only IMPORTANCE_NONE counts
        // as blocked. Before O there are no channels, so the answer is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) manager = context.getSystemService(NotificationManager.class); // the hidden name finds none
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return true;
        }
    }

    /**
     * 去打开notification设置
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Starting an activity from a Context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Devices whose model equals the decoded name get the package-URI form directly. Others
        // choose by SDK level: O and later, and API 22 to 25, set an action with the package name
        // and uid as extras, and older versions use the package-URI form.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName(),
                    null));

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName(),
                        null));
            }
        }

        // If the chosen screen cannot be opened, the app-details settings intent from utilcode is
        // started instead; an exception from that second start reaches the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {//防止打不开通知界面
            e.printStackTrace();

            intent = IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true);
            context.startActivity(intent);
        }
    }

    /**
     * Exact, case-sensitive comparison of Build.MODEL with one decoded name.
     */
    public static boolean isTargetModel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * Looks up a system service by a decoded name and, if it exists, invokes a no-argument method
     * on it, chosen by SDK level (16 and below versus later). Lookup or invocation errors are
     * printed and otherwise ignored.
     */
    public static void collapsePanels(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (statusBarService == null) {
            return;
        }

        try {
            Class<?> statusbarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;

            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Allows the call even if the looked-up method is not accessible from here.
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
