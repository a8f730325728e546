/*
 * Reads notch and status bar facts from the activity's window and from the system resources.
 */
package com.syvetor.base.qmui;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 屏幕相关：刘海与状态栏
 */
public class DisplayHelper {

    /**
     * 窗口有挡住内容的刘海（API 28 起，窗口已附着时才能判断）
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null) {
            return false;
        }
        // Root insets are null until the decor view is attached, so a call made that early gives
        // false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * 系统的状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen.
        return resId == 0 ? 0 : activity.getResources().getDimensionPixelSize(resId);
    }
}
