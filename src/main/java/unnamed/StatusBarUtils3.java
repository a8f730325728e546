/*
 * Styles an activity's status bar and measures its height, choosing calls by API level. On API 21
 * and up the bar gets a color or goes transparent behind full-screen content, on 19–20 the
 * translucent-status flag is used, and below 19 the styling methods change nothing.
 * setStatusBarDarkMode feeds applyStatusBarStyle, which may then add light-bar icons through
 * setLightStatusBarIcons. getStatusBarHeight tries reflection, then a resource lookup, then a 36
 * dp default. It caches the result in one static field that getStatusBarHeightCompat and
 * setViewHeightToStatusBar share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class StatusBarUtils3 {
    /**
     * Fallback height in dp, converted to px with the system density; at density 3.0 it is 36 * 3
     * + 0.5 = 108.5, so 108 px.
     */
    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 36;
    /**
     * Cached px height shared by all callers; any value <= 0 means not yet found. Once it is
     * positive, every later call with non-null Resources returns it, whichever Resources is
     * passed.
     */
    private static int statusBarHeight = -1;

    private static int getDefaultStatusBarHeight() {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        final int returnInt = DensityUtils.dpToPx(DEFAULT_STATUS_BAR_HEIGHT_DP);
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return returnInt;
    }

    public static void makeStatusBarTransparent(Activity activity) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // A null activity or a null window makes the call a no-op.
        if (activity == null) {
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with the translucent flag off and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on. The layout flags let content extend under the
            // bar, and setSystemUiVisibility replaces earlier visibility flags, including any
            // light-status-bar flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19–20 cannot set a bar color, so the bar is made translucent instead; below 19
            // nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        if (activity == null) {
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return;
        }

        // dark=false means a light bar: on API 23+ the bar is transparent with dark icons, and
        // below 23 it gets 0x33000000, which is black at alpha 0x33 (51 of 255, about 20%).
        // dark=true gives a transparent bar without the light-status-bar flag.
        applyStatusBarStyle(activity, !dark, Color.TRANSPARENT, !dark ? 0x33000000 : Color.TRANSPARENT);
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
    }

    /**
     * 依次通过反射、系统资源和默认值获取状态栏高度，并缓存结果
     */
    public static int getStatusBarHeight(Resources resources) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // Null resources return the default height without reading or writing the cache.
        if (resources == null) {
            final int returnInt = getDefaultStatusBarHeight();
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return returnInt;
        }
        // Each fallback runs only while the cached height is still <= 0, so a positive cached
        // value skips all three lookups.
        if (statusBarHeight <= 0) {
            try {
                // Loads a class and a public field whose names come from StringDecoder.decode and
                // instantiates the class. It then parses the field's value as an int resource id
                // and asks resources for that dimension's pixel size.
                Class<?> c = Class.forName(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                Object obj = c.newInstance();
                Field field = c.getField(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeightFromResources(resources);
        }
        if (statusBarHeight <= 0) {
            // Last resort: the 36 dp default, which is cached like the other results.
            statusBarHeight = getDefaultStatusBarHeight();
        }
        final int returnInt = statusBarHeight;
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return returnInt;
    }

    private static int getStatusBarHeightFromResources(Resources resources) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // -1 signals that no matching dimen was found; getIdentifier returns 0 when the name, type
        // and package (all from StringDecoder.decode) match nothing.
        int result = -1;
        int resourceId = resources.getIdentifier(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return result;
    }

    /**
     * 获得状态栏高度
     */
    public static int getStatusBarHeightCompat(Resources resources) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // Stays 0 below API 19; on 19 and up the result is getStatusBarHeight's, cache included.
        int result = 0;
        // 获得状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = getStatusBarHeight(resources);

        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return result;
    }

    public static void applyStatusBarStyle(Activity activity, boolean isLightStatusBar, int lightC, int noLightColor) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // activity must be non-null here; unlike setStatusBarDarkMode, this method does not check
        // it.
        Window w = activity.getWindow();
        // 执行沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same flag sequence as makeStatusBarTransparent. setSystemUiVisibility replaces all
            // earlier flags here, so the light-icon flag has to be ORed in afterwards, not before.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Light icons need API 23 (M), so 23+ uses lightC with optional dark icons, while
            // 21–22 use noLightColor as the bar color.
            if (Build.VERSION.SDK_INT >= 23) {
                w.setStatusBarColor(lightC);
                if (isLightStatusBar) {
                    // 设置状态栏字体颜色
                    setLightStatusBarIcons(activity);
                }
            } else {
                w.setStatusBarColor(noLightColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On 19–20 the translucent bar is tinted with noLightColor through SystemBarTint; any
            // exception from it is swallowed, leaving just the translucent flag.
            try {
                SystemBarTint tint = new SystemBarTint(activity);
                tint.setTintEnabled(true);
                tint.setStatusBarTintColor(noLightColor);
            } catch (Exception e) {
            }
        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
    }

    /**
     * 设置android 6.0的状态栏的亮色模式，状态栏的图标颜色将会变成黑色，即使设置了不同的颜色
     */
    public static void setLightStatusBarIcons(Activity activity) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag in so that flags already set on the decor view are kept; it has no
            // effect below API 23, and activity must be non-null.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
    }

    /**
     * 设置view高度为状态栏的高度
     */
    public static void setViewHeightToStatusBar(Context context, View statusBarView) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            // The height is looked up and cached before lp is checked; with null layout params the
            // view is left unchanged. statusBarView and context must be non-null.
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (lp != null) {
                lp.height = statusBarHeight;
                statusBarView.setLayoutParams(lp);
            }
        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
    }

    /**
     * 将window全屏，保证状态栏不加在布局上
     */
    public static void setFullScreen(Window window) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // Below API 19 the status bar is hidden entirely; on 19 and up it stays visible but
        // translucent, with the window laid out beneath it. Using the flag as its own mask sets
        // only that bit and leaves the other window flags as they were.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857086L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
    }
}
