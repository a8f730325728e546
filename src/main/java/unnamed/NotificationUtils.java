/*
 * Checks whether the app may post notifications and opens the system screen where that setting can
 * be changed. isNotificationEnabled picks its check by API level: no check before 19,
 * NotificationManagerCompat from 24, and for 19 to 23 a reflective AppOpsManager call using the
 * two decoded names held in the static fields. openNotificationSettings builds an intent whose
 * action and data depend first on isTargetModel and then on the API level, and starts it from the
 * given Context.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// 通知权限相关工具类
public class NotificationUtils {
    /**
     * Name of the AppOpsManager method that is invoked by reflection with an op code, a uid and a
     * package name.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static int field on AppOpsManager whose value is passed as the op code.
     */
    private static final String opPostNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 判断通知权限是否开启
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        // Before API 19 there is no AppOpsManager check, so notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < 19) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856691L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            boolean result = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856691L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // For API 19 to 23 the method and field are found by name at run time; any lookup or
        // invoke failure lands in the catch below and yields false.
        AppOpsManager mAppOps = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
            // The field is static, so the argument given to get is ignored, and the boxed value is
            // unboxed into the op code.
            Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);
            int value2 = (Integer)checkOpNoThrowMethod.invoke(mAppOps, ((Integer)opPostNotificationValue.get(Integer.class)).intValue(), uid, pkg);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856691L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 0 is AppOpsManager.MODE_ALLOWED; any other mode counts as disabled.
            return value2 == 0;
        }
        catch (Exception e) {
            e.printStackTrace();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856691L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    // 通知权限设置界面
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets this screen be started from a
        // non-Activity Context.
        intent.addFlags(268435456);
        // The model check runs before the API checks, so a matching device takes this branch on
        // any API level. Above 21 means 22 and later, and 21 or earlier falls to the last branch.
        if (NotificationUtils.isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // ActivityNotFoundException is not caught here, so it reaches the caller if no activity
        // resolves the intent.
        context.startActivity(intent);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856691L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 是否为指定型号
    public static boolean isTargetModel() {
        long startTime = System.currentTimeMillis();
        // Exact, case-sensitive match against Build.MODEL; calling equals on the decoded constant
        // means a null model simply gives false.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856691L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
