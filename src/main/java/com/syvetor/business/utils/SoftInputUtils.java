/*
 * Measures the on-screen keyboard from the gap between the window's decor bottom and its visible
 * display frame, and reports changes through a layout listener. getSoftInputHeight treats a gap no
 * larger than the status plus navigation bar height as no keyboard and remembers that gap. It
 * subtracts the remembered gap from later, larger gaps, and this static memory is shared by every
 * window measured. attachSoftInputListener compares each layout pass with the last height, fires
 * only on change, and stores its listener as a view tag so unregisterSoftInputListener can find
 * and remove it.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;

import com.syvetor.vipgift.StringDecoder;

public final class SoftInputUtils {

    /**
     * 软键盘收起时记录的底部偏移（不超过状态栏与导航栏高度之和）
     */
    private static int lastKeyboardHeight = 0;

    private SoftInputUtils() {
        // Throwing also stops instantiation through reflection, not just through ordinary code.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断软件盘是否在显示
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isSoftInputShowing(final Activity activity) {
        return getSoftInputHeight(activity.getWindow()) > 0;
    }

    /**
     * 获取软件盘的高度
     *
     * @return 软件盘的高度
     */
    public static int getSoftInputHeight(final Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Taking the larger of the two bottoms before subtracting rect.bottom keeps the gap from
        // going negative.
        int maxDecorHeight = Math.max(decorView.getBottom(), rect.bottom);
        int bottom = maxDecorHeight - rect.bottom;

        // Example: a status bar of 60 px and a navigation bar of 120 px give a limit of 180. A gap
        // of 120 is stored and 0 returned, and a later gap of 900 then reports 900 - 120 = 780.
        if (bottom <= getStatusBarHeight()+getNavigationBarHeight()){
            lastKeyboardHeight = bottom;
            bottom = 0;
        }else {
            bottom = bottom - lastKeyboardHeight;
        }
        return bottom;
    }

    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId == 0) return 0; // the hidden resource name finds none
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }


    private static int getStatusBarHeight(){
        Resources resources = Utils.getApp().getResources();
        int resourceId =  resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int height = 0;
        // A zero id means no such dimension was found, so the height counts as 0 and the threshold
        // shrinks by that much.
        if (resourceId != 0){
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }



    /**
     * Register soft input listener.
     *
     * @param listener The soft input listener.
     */
    public static void registerSoftInputListener(final Activity activity,
                                                 final SoftInputListener listener) {
        // Delegates to the Window variant, so the activity must be non-null and have a window.
        attachSoftInputListener(activity.getWindow(), listener);
    }
    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    /**
     * setTag(int, Object) rejects keys whose top byte is below 2; the top byte of -8 is 0xFF, so
     * this key passes that check.
     */
    private static final int SOFT_INPUT_TAG_KEY = -8;

    /**
     * Attach soft input listener.
     *
     * @param listener The soft input listener.
     */
    public static void attachSoftInputListener(final Window window,
                                               final SoftInputListener listener) {
        // The flag is cleared before measuring so that the window is laid out within the screen
        // limits.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last reported height, since
        // captured locals must be effectively final. It is seeded with the current height, so
        // attaching alone fires no callback.
        final int[] decorBottom = new int[]{getSoftInputHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getSoftInputHeight(window);
                // Fires only on change, for example 0 to 780 when the keyboard opens and 780 to 0
                // when it closes, not on every layout pass.
                if (decorBottom[0] != height) {
                    listener.onSoftInputChanged(height);
                    decorBottom[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // The tag keeps the listener reachable for unregisterSoftInputListener. Attaching twice
        // overwrites the tag, so only the latest listener can then be found.
        contentView.setTag(SOFT_INPUT_TAG_KEY, onGlobalLayoutListener);
    }

    /**
     * Detach soft input listener.
     */
    public static void unregisterSoftInputListener(final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(SOFT_INPUT_TAG_KEY);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16, so on older devices the
            // listener stays attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                        (ViewTreeObserver.OnGlobalLayoutListener) tag
                );
            }
        }


    }


}
