/*
 * Gives the top notch height from the window's display cutout.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏工具
 */
public class NotchUtils {

    /**
     * 顶部刘海的高度（px）；无刘海、API 28 以下或窗口未附着时为 0
     */
    public static int getNotchHeight(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        // Only the top safe inset is used, so a cutout on another edge gives 0.
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
