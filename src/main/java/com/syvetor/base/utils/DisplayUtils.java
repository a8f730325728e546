/*
 * Keeps device display metrics in static fields and provides pixel, bitmap and text-paint helpers
 * that read them. init or initMetrics must run first: they copy density, screen size and DPI from
 * the context's DisplayMetrics, set width and height scale factors against a 480x800 baseline,
 * read the touch slop, and then call initRealSize to get the physical display size. initRealSize
 * derives the offset between physical and app area and the orientation. Until then density stays
 * 1, so dp and px conversions return the input unchanged after rounding. The bitmap helpers do not
 * use this state, apart from applyMask needing a Context for resources.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayUtils {

    /**
     * Defaults to 1 so conversions do no scaling before initMetrics runs; after that it holds the
     * system density, for example 2.75.
     */
    public static float density = 1;
    public static float scaledDensity;
    public static int densityDpi;     // 屏幕密度DPI（像素/英寸）
    public static int screenHeight;
    public static int screenWidth;
    /**
     * Fallback touch slop in pixels, kept when ViewConfiguration cannot be read.
     */
    public static int touchSlop = 15;
    public static int statusBarHeight;
    public static int navBarHeight;
    public static int orientation;
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT = 2;
    /**
     * A value of -1 means not yet set by setDesignSize; until then scaleDesignWidth returns
     * (int)(-1 * scale).
     */
    private static int designWidth = -1;
    private static int designHeight = -1;

    private static int fixedWidth = -1;
    private static int fixedHeight = -1;

    /**
     * Ratio of the screen size to the 480x800 baseline, set by initMetrics; it stays 1 until then,
     * so scaleWidth and scaleHeight pass values through.
     */
    private static float widthScale = 1;
    private static float heightScale = 1;


    /**
     * Adding 0.5 before the cast rounds positive results to the nearest integer: 10dp at density
     * 2.75 is 27.5, which becomes 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static float dp2pxFloat(float dp) {
        return dp * density;
    }

    public static int px2dp(float px) {
        return (int) (px / density + 0.5f);
    }

    /**
     * Drops the fraction instead of rounding: 10dp at density 2.75 gives 27.
     */
    public static int dp2pxTruncate(float dp) {
        return (int) (dp * density);
    }

    public static void setDesignSize(int designWidth, int designHeight) {
        DisplayUtils.designWidth = designWidth;
        DisplayUtils.designHeight = designHeight;
    }

    public static void setFixedSize(int width, int height) {
        fixedHeight = height;
        fixedWidth = width;
    }

    public static int getFixedWidth() {
        return fixedWidth;
    }

    public static int getFixedHeight() {
        return fixedHeight;
    }

    public static int px2dpTruncate(float px) {
        return (int) (px / density);
    }

    public static int scaleDesignWidth(float scale) {
        return (int) (designWidth * scale);
    }

    public static int scaleDesignHeight(float scale) {
        return (int) (designHeight * scale);
    }

    ;

    /**
     * A scale of 0 or 1 returns the input unchanged. For example, a 1080-wide portrait screen
     * gives 1080 / 480 = 2.25, so 100 becomes 225.
     */
    public static int scaleWidth(int measureWidth) {
        if (widthScale == 0 || widthScale == 1) {
            return measureWidth;
        }
        return (int) (measureWidth * widthScale);
    }

    public static int scaleHeight(int measureHeight) {
        if (heightScale == 0 || heightScale == 1) {
            return measureHeight;
        }
        return (int) (measureHeight * heightScale);
    }

    /**
     * Set only when initMetrics receives a usable context, so init after a null context retries on
     * the next call.
     */
    private static boolean initialized;

    /**
     * Runs once per process; call initMetrics directly to refresh the values, for example after a
     * configuration change.
     */
    public static void init(Context context) {
        if (initialized)
            return;
        initMetrics(context);
    }

    public static void initMetrics(Context context) {
        if (context == null || context.getResources() == null)
            return;
        initialized = true;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        densityDpi = displayMetrics.densityDpi;
        int defaultWidth = 480;
        int defaultHeight = 800;

        // In landscape the baseline axes swap so like axes are compared: 2400x1080 gives
        // widthScale 3.0 and heightScale 2.25.
        boolean isLandscape = screenWidth > screenHeight;
        if (isLandscape) {
            defaultWidth = 800;
            defaultHeight = 480;
        }
        widthScale = (float) screenWidth / defaultWidth;
        heightScale = (float) screenHeight / defaultHeight;
        // Catches Error rather than Exception, so a failing ViewConfiguration lookup keeps the
        // default slop.
        try {
            ViewConfiguration conf = ViewConfiguration.get(context);
            if (conf != null) {
                touchSlop = conf.getScaledTouchSlop();
            }
        } catch (Error error) {
            // 初始化失败时保留默认值
        }
        // Must come after screenWidth and screenHeight are set, because the offsets are computed
        // as differences from them.
        initRealSize(context);
    }

    private static Method getRealSizeMethod;
    private static Method getRealSizeMethodAlt;
    private static Class displayClass;

    /**
     * Physical display size and its excess over the app-usable area reported by DisplayMetrics.
     */
    private static int realWidth;
    private static int realHeight;
    private static int widthOffset;
    private static int heightOffset;

    private static void initRealSize(Context context) {
        if (context != null) {
            // The service name and the reflected class and method names are resolved through
            // StringDecoder at runtime; if the name lookup returns null, the manager is fetched by
            // class instead.
            WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) manager = context.getSystemService(WindowManager.class); // the hidden name finds none
            Display display = manager.getDefaultDisplay();
            try {
                // The Display class is cached after the first successful lookup, but the method is
                // looked up on every call.
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                Point size = new Point();
                displayClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Point.class).invoke(display, size);
                realWidth = size.x;
                realHeight = size.y;
                // A 1080x2400 display with a 1080x2256 app area gives widthOffset 0 and
                // heightOffset 144.
                widthOffset = size.x - screenWidth;
                heightOffset = size.y - screenHeight;

            } catch (Exception ignored) {
                // When reflection fails, real size falls back to the app area and heightOffset is
                // reset; widthOffset keeps its earlier value.
                realWidth = screenWidth;
                realHeight = screenHeight;
                heightOffset = 0;
            }
        }
        // Runs even with a null context, using whatever realWidth already holds.
        orientation = computeOrientation();

    }

    /**
     * Reports landscape only when the physical width exceeds the app width; equal widths count as
     * portrait. For example, a real width of 2400 against an app width of 2256 gives landscape.
     */
    public static int computeOrientation() {
        return realWidth > screenWidth ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    /**
     * Based on the design size, not the screen, so it returns false until setDesignSize is given a
     * width greater than the height.
     */
    public static boolean isLandscape() {
        return designWidth > designHeight;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    public static int getWidthOffset() {
        return widthOffset;
    }

    public static int getHeightOffset() {
        return heightOffset;
    }

    /**
     * Turns drawables that are not bitmaps into bitmaps before masking; any exception gives null.
     */
    public static BitmapDrawable maskDrawable(Context context, Drawable background, Drawable mask) {
        BitmapDrawable maskDrawable;
        try {
            Bitmap backgroundBitmap = null;
            if (background != null) {
                backgroundBitmap = background instanceof BitmapDrawable ? ((BitmapDrawable) background).getBitmap() : DisplayUtils.drawableToBitmap(background);
            }
            Bitmap maskBitmap = null;
            if (mask != null) {
                maskBitmap = mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : DisplayUtils.drawableToBitmap(mask);
            }
            maskDrawable = DisplayUtils.applyMask(context, backgroundBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
        return maskDrawable;
    }

    public static BitmapDrawable maskBitmapWithDrawable(Context context, Bitmap background, Drawable mask) {
        BitmapDrawable maskDrawable;
        try {
            Bitmap backgroundBitmap = background;
            Bitmap maskBitmap = null;
            if (mask != null) {
                maskBitmap = mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : DisplayUtils.drawableToBitmap(mask);
            }
            maskDrawable = DisplayUtils.applyMask(context, backgroundBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
        return maskDrawable;
    }

    /**
     * The result takes its size from the mask. The source is cropped to a centred square, scaled
     * to fit the mask, drawn bottom-aligned and horizontally centred, then trimmed by the mask's
     * alpha. A null mask or a zero-sized source returns null.
     */
    public static BitmapDrawable applyMask(Context context, Bitmap bmSrc, Bitmap bmMask) {
        int width, height;
        if (bmMask == null) {
            return null;
        }
        Bitmap bmRet = null;
        try {
            width = bmMask.getWidth();
            height = bmMask.getHeight();
            bmRet = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bmRet);
            if (bmSrc != null) {
                int sw = bmSrc.getWidth();
                int sh = bmSrc.getHeight();
                if (sw == 0 || sh == 0)
                    return null;
                Matrix m = new Matrix();
                float scale = 1.0f;
                float offsetX = 0;
                float offsetY = 0;
                // For example, a 400x300 source with a 150x150 mask gives offsetX 50 and scale
                // 0.5. The 300x300 crop becomes 150x150.
                if (sw > sh) {
                    offsetX = (sw - sh) / 2;
                    scale = height / (float) sh;
                } else {
                    offsetY = (sh - sw) / 2;
                    scale = width / (float) sw;
                }
                m.postScale(scale, scale);

                bmSrc = Bitmap.createBitmap(bmSrc, (int) offsetX, (int) offsetY, sw - (int) offsetX * 2, sh - (int) offsetY * 2, m, true);
                // Places the scaled source against the bottom edge, centred horizontally, and
                // never at a negative position.
                int y = Math.max(0, (height - bmSrc.getHeight()));
                int x = Math.max(0, (width - bmSrc.getWidth()) / 2);
                if (null != bmSrc && !bmSrc.isRecycled())
                    cv.drawBitmap(bmSrc, x, y, null);
            }
            Paint paint = new Paint();
            // DST_IN keeps the pixels already drawn only where the mask is opaque; with a null
            // source the result stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!bmMask.isRecycled())
                cv.drawBitmap(bmMask, 0, 0, paint);
            return new BitmapDrawable(context.getResources(), bmRet);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * A BitmapDrawable returns the bitmap it holds. Any other drawable is drawn into a new bitmap
     * at its intrinsic size, using RGB_565 when it reports itself opaque to halve the memory.
     * Running out of memory returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, config);
        } catch (OutOfMemoryError e) {
            return null;
        }
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Changes the drawable's own bounds, which its other users will also see.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 能够将任何图片变为圆型
     *
     * @param bitmap  需要转化成园的图片
     * @return 转换后的图片
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        // The output is a square whose side is the shorter edge. Wide images are cropped to their
        // centre, while tall ones keep their top square. For example, 300x200 uses source x 50 to
        // 250 and gives a 200x200 result.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float left = 0, top = 0, right = 0, bottom = 0, dst_left, dst_right, dst_top, dst_bottom;
        if (width <= height) {
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            top = 0;
            bottom = height;
            left = (width - height) / 2;
            right = width - left;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        //画生产后的图片
        Bitmap circle_bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle_bitmap);
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);


        //先画一个圈
        paint.setColor(0xff424242);
        // The circle fills the square: the centre and the radius are both half the side.
        canvas.drawCircle((int) dst_right / 2, (int) dst_right / 2, (int) dst_right / 2, paint);

        //把原先位图和圈做取交集处理
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return circle_bitmap;
    }

    /**
     * bitmap转base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100 drops any alpha channel; the Base64 text contains line
                // breaks because of DEFAULT.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream does not clear its buffer, so toByteArray still
                // works; the finally block closing it again is harmless.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64转bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 设置text文字的描边等级1
     */
    public static void setStrokeLevel1(TextView textView) {
        setStrokeLevel(textView, 1);
    }

    /**
     * 设置text文字的描边等级2
     */
    public static void setStrokeLevel2(TextView textView) {
        setStrokeLevel(textView, 2);
    }

    /**
     * 设置text文字的描边等级3
     */
    public static void setStrokeLevel3(TextView textView) {
        setStrokeLevel(textView, 3);
    }

    /**
     * 设置text文字的描边等级4
     */
    public static void setStrokeLevel4(TextView textView) {
        setStrokeLevel(textView, 4);
    }

    /**
     * 设置text文字的描边宽度，负数按0处理
     */
    public static void setStrokeLevel(TextView textView, int level) {
        // The width is in pixels and thickens the glyphs through FILL_AND_STROKE; a width of 0
        // draws a hairline stroke.
        if (level < 0) {
            level = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(level);
    }

    /**
     * 通过一定的比例，获取新的值
     *
     * @param originSize      origin value
     * @param originWhRatio   origin value : target value
     * @param targetWhNewSize target new value
     * @return new value
     */
    public static int scaleByRatio(float originSize, float originWhRatio, float targetWhNewSize) {
        // For example, originSize 100, originWhRatio 2 and targetWhNewSize 3 give 100 * 1.5 = 150.
        return (int) (originSize * (targetWhNewSize / originWhRatio));
    }


    /**
     * cubic ease-out curve
     *
     * @param low    low bound
     * @param high   high bound
     * @param offset progress
     * @return new value
     */
    public static float easeOutInterpolate(float low, float high, final float offset) {
        // An offset of 0 gives low and 1 gives high; 0.5 gives f = 0.125, so low + 0.875 * (high -
        // low), which is fast at first and slows near the end.
        float f = 1.0f - offset;
        f = f * f * f;
        return low + ((high - low) * (1.0f - f));
    }
}
