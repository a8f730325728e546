package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

public class SystemBarTint {

    // default tint color of the bar views
    public static final int SHADE_COLOR = -1728053248;

    /**
     * Whether a status bar tint is enabled
     */
    private boolean statusBarTranslucent;

    /**
     * Whether a navigation bar tint is enabled
     */
    private boolean navBarTranslucent;

    /**
     * The view for tinting status bar, null value if disabled
     */
    private View statusBarView;

    /**
     * The view for tinting navigation bar, null value if disabled
     */
    private View navBarView;
    private static String systemPropertyValue = null;
    /**
     * The instance for configuration class
     */

    private final SystemBarConfig config;

    /**
     * status bar visibility
     */
    private boolean statusBarVisible;

    /**
     * navigation bar visibility
     */
    private boolean navBarVisible;

    /**
     * Init the instance
     */
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= 19) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                statusBarTranslucent = a.getBoolean(0, false);
                navBarTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            WindowManager.LayoutParams attrs = win.getAttributes();
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                statusBarTranslucent = true;
            }
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                navBarTranslucent = true;
            }

        }

        config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);
        if (!config.hasNavigationBar()) {
            navBarTranslucent = false;
        }

        if (statusBarTranslucent) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (navBarTranslucent) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    /**
     * Set status bar visibility
     */
    public void setTintEnabled(boolean toggle) {
        this.statusBarVisible = toggle;
        if (statusBarTranslucent)
            statusBarView.setVisibility(toggle ? View.VISIBLE : View.GONE);
    }

    /**
     * Set navigation bar visibility
     */
    public void setNavBarVisible(boolean toggle) {
        this.navBarVisible = toggle;
        if (navBarTranslucent)
            navBarView.setVisibility(toggle ? View.VISIBLE : View.GONE);
    }

    /**
     * Set the color for status bar and navigation bar
     */
    public void setTintColor(int color) {
        setStatusBarTintColor(color);
        setNavBarColor(color);
    }

    /**
     * Set the color resource for status bar and navigation bar
     */
    public void setBarResource(int resId) {
        setStatusBarResource(resId);
        setNavBarResource(resId);
    }

    /**
     * Set the drawable for status bar and navigation bar
     */
    public void setBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * Set the transparency for status bar and navigation bar
     *
     * @param alpha The value range from 0.0 to 1.0
     */
    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Set the color for status bar
     */
    public void setStatusBarTintColor(int color) {
        if (statusBarTranslucent) statusBarView.setBackgroundColor(color);
    }

    /**
     * Set the color resource for status bar
     */
    public void setStatusBarResource(int resId) {
        if (statusBarTranslucent) statusBarView.setBackgroundResource(resId);
    }

    /**
     * Set the drawable for status bar
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Set the transparency for status bar, work on API Level 11 or above
     *
     * @param alpha The value range from 0.0 to 1.0
     */
    public void setStatusBarAlpha(float alpha) {
        if (statusBarTranslucent && Build.VERSION.SDK_INT >= 11)
            statusBarView.setAlpha(alpha);
    }

    /**
     * Set the color for navigation bar
     */
    public void setNavBarColor(int color) {
        if (navBarTranslucent) navBarView.setBackgroundColor(color);
    }

    /**
     * Set the color resource for navigation bar
     */
    public void setNavBarResource(int resId) {
        if (navBarTranslucent) navBarView.setBackgroundResource(resId);
    }

    /**
     * Set the drawable for navigation bar
     */
    public void setNavBarDrawable(Drawable drawable) {
        if (navBarTranslucent) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Set the transparency for navigation bar, work on API Level 11 or above
     *
     * @param alpha The value range from 0.0 to 1.0
     */
    public void setNavBarAlpha(float alpha) {
        if (navBarTranslucent && Build.VERSION.SDK_INT >= 11)
            navBarView.setAlpha(alpha);
    }

    /**
     * Get the instance of configuration class
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * Check if a status bar is visible
     *
     * @return true if visible
     */
    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * Check if a navigation bar is visible
     *
     * @return true if visible
     */
    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    /**
     * Add a status bar if needed
     */
    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        if (navBarTranslucent && !config.isTablet()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SHADE_COLOR);
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    /**
     * Add a navigation bar if needed
     */
    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        if (config.isTablet()) {
            // navigation bar at the bottom
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            // navigation bar on the right
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(SHADE_COLOR);
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method get = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                get.setAccessible(true);
                systemPropertyValue = (String) get.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                systemPropertyValue = null;
            }
        }
    }

    /**
     * Class which describes system bar sizes and other information.
     */
    public static class SystemBarConfig {

        private static final String RESERVED_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_WIDTH_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String SHOW_NAV_BAR_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final boolean isPortrait;
        private final float smallestWidthDp;
        private final boolean translucentStatus;
        private final boolean translucentNav;

        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean hasNavBar;
        private final int navBarHeight;
        private final int navBarWidth;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = getSmallestScreenWidthDp(activity);
            statusBarHeight = getDimenPixelSize(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = getActionBarHeight(activity);
            navBarHeight = getNavBarHeightForContext(activity);
            navBarWidth = getNavBarWidthForContext(activity);
            hasNavBar = (navBarHeight > 0);
            translucentStatus = translucentStatusBar;
            translucentNav = traslucentNavBar;

        }

        private int getActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        private int getNavBarHeightForContext(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (hasSoftNavigationBar(context)) {
                    result = getDimenPixelSize(res, isPortrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME);
                }
            }
            return result;
        }

        private int getNavBarWidthForContext(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (hasSoftNavigationBar(context)) {
                    return getDimenPixelSize(res, NAV_BAR_WIDTH_RES_NAME);
                }
            }
            return 0;
        }

        private boolean hasSoftNavigationBar(Context context) {
            Resources res = context.getResources();
            int id = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (id != 0) {
                boolean hasNav = res.getBoolean(id);
                // check override flag
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(systemPropertyValue)) {
                    return false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(systemPropertyValue)) {
                    return true;
                } else {
                    return hasNav;
                }
            } else { // fallback
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getDimenPixelSize(Resources res, String name) {
            int resId = res.getIdentifier(name, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resId > 0) {
                return res.getDimensionPixelSize(resId);
            }
            return 0;
        }

        private float getSmallestScreenWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            return Math.min(widthDp, heightDp);
        }

        /**
         * Should a navigation bar appear at the bottom of the screen in the current
         * device configuration. A navigation bar may appear on the right side of
         * the screen in certain configurations.
         *
         * @return True if navigation should appear at the bottom of the screen, False otherwise.
         */
        public boolean isTablet() {
            return (smallestWidthDp >= 600 || isPortrait);
        }

        /**
         * Get the height of the system status bar.
         *
         * @return The height of the status bar (in pixels).
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Get the height of the action bar.
         *
         * @return The height of the action bar (in pixels).
         */
        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /**
         * Does this device have a system navigation bar?
         *
         * @return True if this device uses soft key navigation, False otherwise.
         */
        public boolean hasNavigationBar() {
            return hasNavBar;
        }

        /**
         * Get the height of the system navigation bar.
         *
         * @return The height of the navigation bar (in pixels). If the device does not have
         * soft navigation keys, this will always return 0.
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * Get the width of the system navigation bar when it is placed vertically on the screen.
         *
         * @return The width of the navigation bar (in pixels). If the device does not have
         * soft navigation keys, this will always return 0.
         */
        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * Get the layout inset for any system UI that appears at the top of the screen.
         *
         * @return The layout inset (in pixels).
         */
        public int getTopInset(boolean withActionBar) {
            return (translucentStatus ? statusBarHeight : 0) + (withActionBar ? actionBarHeight : 0);
        }

        /**
         * Get the layout inset for any system UI that appears at the bottom of the screen.
         *
         * @return The layout inset (in pixels).
         */
        public int getNavBarBottomInset() {
            return (translucentNav && isTablet()) ? navBarHeight : 0;
        }

        /**
         * Get the layout inset for any system UI that appears at the right of the screen.
         *
         * @return The layout inset (in pixels).
         */
        public int getNavBarRightInset() {
            return (translucentNav && !isTablet()) ? navBarWidth : 0;
        }

    }

}
