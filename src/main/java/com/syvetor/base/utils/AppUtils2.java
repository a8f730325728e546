/*
 * Static helpers that ask PackageManager about installed apps and APK files, start activities
 * without letting failures escape, post a notification that removes itself after two seconds, and
 * read ActivityManager's running tasks and processes to find what this app has on screen. No state
 * is kept between calls. Each system service lookup first asks for a service by a name from
 * StringDecoder and falls back to the class-based lookup when that returns null. Most methods turn
 * lookup failures into a default value such as false, 0, an empty string or null.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.syvetor.company.base.R;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.PackageUtils;

public class AppUtils2 {
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (null == context || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws for a package that is not installed; the empty catch leaves
            // packageInfo null, so the method answers false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {}

        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any exception from resolving the launch intent or starting it is printed and reported as
     * false.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean launched=true;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            launched=false;
        }
        return launched;
    }

    /**
     * 安全启动Activity方法,非Activity的context会加上FLAG_ACTIVITY_NEW_TASK,启动异常时不崩溃
     *
     * @return boolean 对于正常启动activity放回true  反之false
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean startSuccessfully = true;
        try {
            // A context that is not an Activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            startSuccessfully = false;
        }
        return startSuccessfully;
    }

    /**
     * 显示通知
     * @param smallIcon 通知消息的图标
     * @param contentTitle 通知的标题
     * @param contentText 通知的内容
     */
    public static void showNotification(int smallIcon, final Context context, String contentTitle, String contentText) {
        // Exceptions such as a null manager or a missing resource are swallowed, so this method
        // does not throw them to the caller.
        try {
            NotificationManager byHiddenName = (NotificationManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final NotificationManager notificationManager = byHiddenName != null ? byHiddenName : context.getSystemService(NotificationManager.class); // the hidden name finds none

            android.app.Notification notification = new androidx.core.app.NotificationCompat.Builder(context)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The tag and id 65670 are reused by the delayed cancel below, so that cancel removes
            // this notification. A second call within two seconds replaces the first, and the
            // earlier thread's cancel then removes the newer one.
            final String tag = context.getString(R.string.app_name);
            final int id = 65670;
            notificationManager.notify(tag, id, notification);
            // The same manager, tag, id and notification passed to notify are handed to
            // PushAutoTrackHelper.onNotify.
            PushAutoTrackHelper.onNotify(notificationManager,tag,id,notification);

            // A plain background thread waits two seconds and then cancels; if it is interrupted,
            // it prints the exception and cancels at once.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2*1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            });
            t.start();
        } catch (Exception e) {
        }
    }

    //获得应用版本号
    public static int getVersionCode(Context context, String packageName) {
        // Stays 0 when the package is unknown or the lookup throws.
        int versionCode = 0;
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //获得应用版本名
    public static String getVersionName(Context context, String packageName) {
        // Stays empty when the lookup throws.
        String versionName="";
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getTopActivityName(Context context) {
        // The result comes entirely from PackageUtils.getProcessName.
        return PackageUtils.getProcessName(context);
    }


    /**
     * 根据包名获取应用的图标
     * @param packageName 应用包名
     */
    public static Drawable getAppIcon(Context context,String packageName) {
        if(context ==null ||TextUtils.isEmpty(packageName)){
            return null;
        }

        PackageManager pm = context.getPackageManager();
        Drawable d = null;
        // Any lookup failure, such as an unknown package, yields null rather than an exception.
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            d = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
        return d;
    }

    /**
     * 根据包名获取应用的名称
     *
     * @param packageName 应用包名
     */
    public static String getAppName(Context context, String packageName) {
        // A null context or an unknown package lands in the catch and yields null.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getTopActivityClassName(Context context){
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (activityManager == null) activityManager = context.getSystemService(ActivityManager.class); // the hidden name finds none

        // Only the first 10 tasks are examined.
        List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);

        String packageName=context.getPackageName();

        // Picks the first task whose top or base activity belongs to this app. If none matches,
        // index stays 0, and the top class of the first task is returned, even when that task
        // belongs to another app. Example: the task list [other app, ours with only its base
        // activity matching] gives index 1.
        if (runningTaskInfos != null && runningTaskInfos.size()>0) {
            int size=runningTaskInfos.size();
            int index=0;
            for(int i=0;i<size;i++){
                RunningTaskInfo rt=runningTaskInfos.get(i);
                if(rt.topActivity.getPackageName().equals(packageName)){
                    index=i;
                    break;
                }else if(rt.baseActivity.getPackageName().equals(packageName)){
                    index=i;
                    break;
                }
            }
            return runningTaskInfos.get(index).topActivity.getClassName();
        }

        // Null when no task information is returned.
        return null;
    }

    /**
     * 检查当前应用是否在前台
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (activityManager == null) activityManager = context.getSystemService(ActivityManager.class); // the hidden name finds none
        // True when any of the first 50 tasks has one of this app's activities on top, not only
        // the front task. A task where the app is only the base activity does not count.
        List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo rt : runningTaskInfos) {
            if (rt.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 让当前应用置于前台
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (activityManager == null) activityManager = context.getSystemService(ActivityManager.class); // the hidden name finds none
        List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(50);

        // Moves the first of up to 50 tasks whose top activity belongs to this app to the front,
        // with flags 0; nothing happens when no task matches.
        for (ActivityManager.RunningTaskInfo rt : runningTaskInfos) {
            if (rt.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(rt.id, 0);
                break;
            }
        }
    }


    /**
     * 当前应用程序是否在前台显示
     */
    public static boolean isAppProcessForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mActivityManager == null) mActivityManager = context.getSystemService(ActivityManager.class); // the hidden name finds none
        List<RunningAppProcessInfo> rap_info = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : rap_info) {
            // Both conditions must hold: the process runs under this app's process name, and the
            // system ranks it IMPORTANCE_FOREGROUND.
            if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static Boolean isApkFile(Context context,String apkPath) {
        String packageName="";
        try{
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo parses the file at apkPath without installing it. The result
            // is true only when that parse yields a non-empty package name, and any exception
            // counts as false.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName= packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }

        if(TextUtils.isEmpty(packageName)) {
            return false;
        }else{
            return true;
        }

    }
}
