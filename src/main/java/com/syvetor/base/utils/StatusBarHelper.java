/*
 * Sets an activity's status bar color and its light or dark icon mode. It uses members looked up
 * once by reflection in the static initializer, and falls back from one route to the next when a
 * lookup failed. setStatusBarColor picks the route: first a reflected Activity method taking the
 * color; then a reflected LayoutParams int field written with the color, plus the light system-UI
 * flag; otherwise light-mode switching only. Light mode goes through a reflected Activity method
 * taking a boolean, or through LayoutParams flag bits below API 23 and the decor view's system-UI
 * visibility from API 23. Reflection failures are printed and swallowed.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper {

    /**
     * Each reflected member stays null when its lookup fails, and each one is checked for null
     * before use, so a failed lookup only moves callers to another route.
     */
    private static Method extraFlagsMethod;
    private static Method lightModeMethod;
    private static Field extraFlagsField;
    /**
     * Stays 0 if its lookup fails; setLightStatusBarFlag then leaves the visibility bits
     * unchanged, since OR with 0 and AND with ~0 keep them as they are.
     */
    private static int lightStatusBarFlag;

    static {
        // Each lookup has its own try, so one missing member does not stop the others from
        // resolving.
        try {
            extraFlagsMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            Field field = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lightStatusBarFlag = field.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when getBrightness(color) is strictly below the threshold; for example 0x202020 gives
     * 32, which is below 50.
     */
    public static boolean isBrighterThan(int color, int brightness) {
        return getBrightness(color) < brightness;
    }

    /**
     * Tries three routes in order and uses only the first whose reflected member resolved; on the
     * last route the color itself is never applied, only the light mode.
     */
    public static void setStatusBarColor(Activity activity, int color) {

        if (extraFlagsMethod != null) {
            try {
                extraFlagsMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // light is true for colors whose brightness is under 50, and it is passed on as the
            // light-mode flag.
            boolean light = isBrighterThan(color, 50);
            if (extraFlagsField != null) {
                // light also acts as the fallback switch: with no reflected light-mode method, a
                // color of brightness 50 or more leaves the light mode untouched.
                applyDarkMode(activity, light, light);
                setWindowStatusBarColor(activity.getWindow(), color);
            } else {
                setStatusBarLightMode(activity, light);
            }
        }
    }

    /**
     * Writes the color into the reflected LayoutParams field. From API 23 it then always turns the
     * light status-bar flag on, whatever the color; exceptions are printed, not thrown.
     */
    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            applyExtraFlags(window, color);
            if (Build.VERSION.SDK_INT > 22) {
                setLightStatusBarFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        applyDarkMode(activity, light, true);
    }

    /**
     * Sets or clears the bits of the int constant in the field called name, inside lpm's reflected
     * flags field, and writes back only on change. It returns true only when the flags changed:
     * flag 0x8 with flags 0x3 gives 0xB and true when on, while off leaves 0x3 and returns false.
     * Both fields are found with getDeclaredField on lpm's runtime class, so they must be declared
     * there; any failure returns false.
     */
    private static boolean applyFlagBits(WindowManager.LayoutParams lpm, String name, boolean on) {
        try {
            Field field = lpm.getClass().getDeclaredField(name);
            field.setAccessible(true);
            int flag = field.getInt(lpm);
            Field flagsField = lpm.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagsField.setAccessible(true);
            int lastFlags = flagsField.getInt(lpm);
            int newFlags;
            newFlags = on ? flag | lastFlags : ~flag & lastFlags;
            if (lastFlags != newFlags) {
                flagsField.setInt(lpm, newFlags);
                return true;
            } else {
                return false;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets or clears lightStatusBarFlag in the view's system-UI visibility, and calls
     * setSystemUiVisibility only when the bits actually differ.
     */
    private static void setLightStatusBarFlag(View view, boolean light) {
        int decorVisibility = view.getSystemUiVisibility();
        int flags;
        if (light) {
            flags = decorVisibility | lightStatusBarFlag;
        } else {
            flags = decorVisibility & ~lightStatusBarFlag;
        }
        if (decorVisibility != flags) {
            view.setSystemUiVisibility(flags);
        }
    }

    /**
     * Stores flags in the reflected int field of the window's LayoutParams. setAttributes is
     * called only when the value differs, handing the changed params back to the window; nothing
     * happens if the field was not found.
     */
    private static void applyExtraFlags(Window window, int flags) {
        WindowManager.LayoutParams lpm = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                if (extraFlagsField.getInt(lpm) != flags) {
                    extraFlagsField.set(lpm, flags);
                    window.setAttributes(lpm);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 23, toggles a named flag bit in the window's LayoutParams via applyFlagBits. From
     * API 23, toggles the light flag on the decor view and writes 0 into the reflected
     * LayoutParams field.
     */
    public static void setWindowLightMode(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < 23) {
            applyFlagBits(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), light);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setLightStatusBarFlag(decorView, light);
                applyExtraFlags(window, 0);
            }
        }
    }

    /**
     * Prefers the reflected boolean Activity method; without it, the window route runs only when
     * isKitkat is true.
     */
    private static void applyDarkMode(Activity activity, boolean light, boolean isKitkat) {
        if (lightModeMethod != null) {
            try {
                lightModeMethod.invoke(activity, light);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (isKitkat) {
                setWindowLightMode(activity.getWindow(), light);
            }
        }
    }

    /**
     * Approximates luminance with integer weights 38, 75 and 15, which sum to 128, so the shift by
     * 7 divides by 128 and the result stays in 0 to 255; alpha is masked off. White gives 255, and
     * pure red 0xFF0000 gives 9690 >> 7 = 75.
     */
    public static int getBrightness(int color) {
        int r = (color & 0x00ff0000) >> 16;
        int g = (color & 0x0000ff00) >> 8;
        int b = color & 0x000000ff;
        return (r * 38 + g * 75 + b * 15) >> 7;
    }
}
