/*
 * Static window helpers for activities. applyFullscreenSetup lets the window extend into display
 * cutouts on P and later and then, through applyWindowFlags, sets a window flag by reflection on
 * one brand's API 26/27 builds. Notch detection and status bar height come from DisplayHelper; the
 * height is measured once and kept in a static field for all later calls.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvetor.base.qmui.DisplayHelper;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

public class WindowHelper {

    // 意思是stable layout，窗口稳定，不会因为新增移除其他view而改变，比如statusbar的显示和隐藏
    public static final int STABLE_LAYOUT_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    /**
     * 意思是按导航栏隐藏时的方式布局
     */
    public static final int HIDE_NAVIGATION_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    /**
     * 意思是按全屏（隐藏statusbar）时的方式布局
     */
    public static final int FULLSCREEN_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    /**
     * -1 means not yet measured; the first value read through a non-null activity is reused for
     * every later call, whatever the activity.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * Cutout mode is set first, then the window flags; both act on the activity's current window.
     */
    public static void applyFullscreenSetup(Activity activity) {
        enableCutoutLayout(activity);
        applyWindowFlags(activity);
    }

    public static void enableCutoutLayout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are edited and then set back so that the window applies them;
            // SHORT_EDGES lets content extend into the cutout along the short screen edges.
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public static void applyWindowFlags(Activity activity) {
        applyVendorStatusBarFlag(activity);
    }

    /**
     * On API 26/27, when the brand and a reflectively read value both match,
     * sets the window flag 768 through a Window method called by reflection.
     */
    public static void applyVendorStatusBarFlag(Activity activity) {
        // The brand and the value from reflectStringCall are each compared with decoded names. On
        // failure reflectStringCall returns its second argument, so that argument is what gets
        // compared.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && reflectStringCall(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Method m = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                // Lookup or invocation errors are printed, and the window is then left as it was.
                m.invoke(activity.getWindow(), 0x00000200 | 0x00000100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Calls a static (String, String) method by reflection and returns its result,
     * or the default value when the call fails.
     */
    private static String reflectStringCall(String name, String defaultValue) {
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // For a static method the receiver passed to invoke is ignored.
            return (String) m.invoke(c, name, defaultValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return defaultValue;
    }

    public static boolean hasNotch(Activity activity) {
        return DisplayHelper.hasNotch(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null activity yields 0 and leaves the cache unset.
        if (activity == null)
            return 0;
        if (cachedStatusBarHeight == -1)
            cachedStatusBarHeight = DisplayHelper.getStatusBarHeight(activity);

        return cachedStatusBarHeight;
    }

}
