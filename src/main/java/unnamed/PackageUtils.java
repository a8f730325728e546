/*
 * Thin static helpers over AppUtils2 and FileUriUtils for reading app labels, launching apps and
 * installing an apk. The process-name lookup needs only platform APIs.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.syvetor.base.utils.AppUtils2;
import com.syvetor.business.utils.FileUriUtils;

import java.io.File;
import java.util.List;

public class PackageUtils {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    // 应用名称，取不到时为 null
    public static String getAppLabel(Context context, String packageName) {
        return AppUtils2.getAppName(context, packageName);
    }

    // 拉起已安装的应用
    public static boolean launchApp(Context context, String packageName) {
        return AppUtils2.launchApp(context, packageName);
    }

    // 打开系统安装界面安装 apk
    public static void installApk(Context context, File apkFile) {
        // The install is requested by viewing the file with the apk MIME type, and FileUriUtils
        // fills in the intent's data for that type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        FileUriUtils.setIntentFileData(context, intent, APK_MIME_TYPE, apkFile, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    // 当前进程名
    public static String getProcessName(Context context) {
        // From API 28 the platform reports the name directly. Earlier versions scan the running
        // processes for this pid and return null when the list is null or holds no match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
