/*
 * Static helpers that colour an Activity's status bar, switch its icon shade, and size views
 * around it. A single cached bar height, filled lazily from the window's visible frame or from a
 * system dimension resource, feeds the margin, padding and height helpers. The colour helpers
 * branch on API level: Lollipop and later use window flags and setStatusBarColor, KitKat uses a
 * translucent status bar with SystemBarTint, and older versions are left unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

@SuppressWarnings("unused")
public class StatusBarUtils {

    /**
     * Shared across all activities; once positive, it is never recomputed or reset.
     */
    private static int statusBarHeight = 0;
    
    public static void initStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            // try to get in this way
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // frame.top equals the bar height only after layout with the bar visible; before
            // layout or in fullscreen it is 0, which triggers the resource lookup.
            statusBarHeight = frame.top;

            // try to get in normal way
            if (statusBarHeight <= 0) {
                Resources res = activity.getResources();
                // getIdentifier returns 0 when the resource is missing, and
                // getDimensionPixelSize(0) then throws Resources.NotFoundException to the caller.
                int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
    }
    
    /**
     * get height value of status bar
     */
    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
    
    /**
     * set statusbar background color
     */
    public static void setupStatusBar(Activity activity, boolean lightMode, int systemBarColor,
            int faltbackBarColor) {
        Window window = activity.getWindow();
        // Lollipop and later: clearing the translucent flag and adding the draws-backgrounds flag
        // lets setStatusBarColor take effect, and the layout flags let content extend under the
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call replaces every visibility flag, including the light-icon bit, so passing
            // lightMode false leaves the icons light.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Dark icons need M, so Lollipop and Lollipop MR1 receive faltbackBarColor instead of
            // systemBarColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(systemBarColor);
                if (lightMode) {
                    StatusBarUtils.setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(faltbackBarColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // If the tint cannot be created, the bar stays translucent with no tint colour.
                SystemBarTint systemBarTint = new SystemBarTint(activity);
                systemBarTint.setTintEnabled(true);
                systemBarTint.setTintColor(faltbackBarColor);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * set the status bar icon color to black
     */
    public static void setLightStatusBar(Activity activity) {
        // change the color of icons in status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The OR keeps the other visibility flags and sets only the light-icon bit.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * set the status bar icon  to white
     */
    public static void clearLightStatusBar(Activity activity) {
        // change the color of icons in status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // AND with the complement clears only the light-icon bit.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * is black status bar icon
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (activity.getWindow().getDecorView().getSystemUiVisibility() &
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        return false;
    }

    /**
     * set 100% transparent status bar
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Fully transparent ARGB; content shows through because of the layout flags set
                // above.
                window.setStatusBarColor(0x00000000);
            } else {
                try {
                    SystemBarTint systemBarTint = new SystemBarTint(activity);
                    // On KitKat only the tint is disabled; this branch adds no translucent flag.
                    systemBarTint.setTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * add height of status bar as top margin
     */
    public static void setContentTopMargin(Activity activity) {
        // Overwrites, rather than adds to, the first content child's top margin, so repeated calls
        // leave the same margin. The cast assumes FrameLayout params and throws ClassCastException
        // for any other type.
        final int statusBarHeight = getStatusBarHeight(activity);

        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            // we use the first child view
            View contentChild = ((ViewGroup) content).getChildAt(0);
            if (contentChild != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                contentChild.setLayoutParams(layoutParams);
            }
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setTopMargin(Activity activity, View view) {
        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            // T erases to MarginLayoutParams, so this cast checks only that type; a failure is
            // caught below. No setLayoutParams call follows, so the new margin appears at the next
            // layout pass.
            T layoutParams = (T) view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewPaddingTop(Activity activity, View view) {
        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            // Replaces the top padding with the bar height, discarding any earlier top padding,
            // and keeps the other three sides.
            view.setPadding(
                    view.getPaddingLeft(),
                    statusBarHeight,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewHeightToStatusBar(Activity activity, View view) {
        // An extra height of 0 makes the view exactly as tall as the status bar.
        setViewHeight(activity, view, 0);
    }

    public static void setViewHeight(Activity activity, View view, int height) {
        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            // With a 72 px bar and height 56, the view becomes 128 px tall; null layout params
            // throw and are caught below.
            final int actualHeight = statusBarHeight + height;
            params.height = actualHeight;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * remove the top margin created in StatusBarUtils.setContentTopMargin(Activity activity)
     */
    public static void clearContentTopMargin(Activity activity) {
        final int statusBarHeight = getStatusBarHeight(activity);

        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            // we use the first child view
            View contentChild = ((ViewGroup) content).getChildAt(0);
            if (contentChild != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                if (layoutParams != null) {
                    // Subtracts only when the margin is at least the bar height, so it never goes
                    // negative: with a 72 px bar, a margin of 72 becomes 0 and a margin of 40
                    // stays unchanged.
                    if (layoutParams.topMargin >= statusBarHeight) {
                        layoutParams.topMargin -= statusBarHeight;
                        contentChild.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Sets the colour without clearing the translucent flag or adding the
                // draws-backgrounds flag, so it takes effect only if those flags were already set,
                // for example by setupStatusBar.
                activity.getWindow().setStatusBarColor(color);
            } else {
                try {
                    SystemBarTint systemBarTint = new SystemBarTint(activity);
                    systemBarTint.setTintEnabled(true);
                    systemBarTint.setStatusBarTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
