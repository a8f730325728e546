/*
 * Thin wrappers that forward status bar requests to StatusBarUtils3. Each one passes its arguments
 * through unchanged and times the call. The class holds no state of its own, so the methods can be
 * called in any order, and any ordering rules come from StatusBarUtils3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import com.syvetor.vipgift.StringDecoder;

// 状态栏工具类2
public class StatusBarUtils2 {
    public static void applyImmersive(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.makeStatusBarTransparent(activity);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The wrapper name differs from its target: shouldDarken goes unchanged to
     * StatusBarUtils3.setStatusBarDarkMode, which decides what it means.
     */
    public static void applyImmersiveLightMode(Activity activity, boolean shouldDarken) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarDarkMode(activity, shouldDarken);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns StatusBarUtils3's value unchanged; the Compat variant below calls a separate
     * StatusBarUtils3 method, so the two results need not match.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = StatusBarUtils3.getStatusBarHeight(resources);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getStatusBarHeightCompat(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = StatusBarUtils3.getStatusBarHeightCompat(resources);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The argument order is kept as shouldDarken, then lightColor, then noLightColor, so swapping
     * the two colors at a call site swaps them in StatusBarUtils3.applyStatusBarStyle as well.
     */
    public static void applyImmersivePadding(Activity activity, boolean shouldDarken, int lightColor, int noLightColor) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.applyStatusBarStyle(activity, shouldDarken, lightColor, noLightColor);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBarIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setLightStatusBarIcons(activity);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both the Context and the View go directly to StatusBarUtils3.setViewHeightToStatusBar; this
     * wrapper adds no null checks of its own.
     */
    public static void applyViewInsets(Context context, View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setViewHeightToStatusBar(context, view);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a Window rather than an Activity and hands it to StatusBarUtils3.setFullScreen.
     */
    public static void hideStatusBar(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setFullScreen(window);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856693L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
