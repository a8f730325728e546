/*
 * Draws bitmaps into a canvas region as tiled, stretched, fit-center or center-crop images, builds
 * new bitmaps by layering drawables or masking them with rounded corners, decodes image files with
 * power-of-two subsampling and EXIF rotation, and resolves content and document Uris to file
 * paths. Every method is static and keeps no shared state. The four region-drawing methods wrap
 * their canvas transforms in save and restore, so the caller's canvas matrix is the same
 * afterwards. drawWithMode dispatches on the three mode constants, decodeRotatedBitmap chains
 * readRotationDegree, decodeSampledBitmap and rotateBitmap, and getPathFromDocumentUri sends each
 * kind of Uri either to queryDataColumn or to a path it builds directly.
 */
package com.syvetor.base.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图像处理工具类
 */
public class ImageUtils {

    /**
     * Mode values accepted by drawWithMode; for a bitmap drawable, any other value draws nothing.
     */
    public static final int TILE_MODE = 0;
    public static final int STRETCH_MODE = 1;
    public static final int FIT_CENTER_MODE = 2;

    /**
     * 平铺绘制，如果图片大小超出绘制范围，使用拉伸绘制模式
     *
     * @param canvas 画布
     * @param bmp    图片
     * @param left   绘制区域左
     * @param top    绘制区域top
     * @param right  绘制区域right
     * @param bottom 绘制区域bottom
     * @param paint  画笔
     */
    public static void drawTiled(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        //如果背景大于View，直接拉伸绘制，无需平铺
        if (bmp.getWidth() > right - left || bmp.getHeight() > bottom - top) {
            // Tiling would cut off a bitmap that is larger than the region in either dimension, so
            // such a bitmap is scaled to fit exactly; e.g. a 200x50 bitmap in a 100x100 region is
            // stretched to 100x100.
            drawStretch(canvas, bmp, left, top, right, bottom, paint);
            return;
        }
        // The rectangle starts at the origin because the canvas is translated to left, top below,
        // which also puts the first tile's corner at the region's corner rather than at the canvas
        // origin.
        Rect rect = new Rect(0, 0, right - left, bottom - top);
        //构建shader
        BitmapShader bs = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's shader is kept and put back after drawing, so the shared paint comes out of
        // this call unchanged.
        Shader oldShader = paint.getShader();
        paint.setShader(bs);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(rect, paint);
        paint.setShader(oldShader);
        canvas.restore();
    }

    /**
     * 居中绘制，图片超出绘制范围时等比缩小
     *
     * @param canvas 画布
     * @param bitmap 图片
     * @param left   绘制区域左
     * @param top    绘制区域top
     * @param right  绘制区域right
     * @param bottom 绘制区域bottom
     * @param paint  画笔
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bitW = bitmap.getWidth();
        int bitH = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        // A bitmap that already fits is drawn at its own size and only offset so that its centre
        // meets the region's centre; e.g. a 40x20 bitmap in a 100x100 region at 0,0 lands at
        // 30,40.
        if (bitW <= width && bitH <= height) {
            canvas.translate(left + (width - bitW) / 2, top + (height - bitH) / 2); // 平移到居中位置
        } else {
            // Cross-multiplying compares aspect ratios without dividing. When width*bitH >
            // height*bitW, the region is wider in proportion than the bitmap, so height is the
            // limiting side.
            int scaleW = width * bitH;
            int scaleH = height * bitW;
            if (scaleW > scaleH) {
                // Scales to fill the height; e.g. a 200x100 bitmap in a 300x50 region gives s =
                // 0.5, is drawn at 100x50 and is shifted right by (300-100)/2 = 100.
                float s = ((float) height) / bitH;
                canvas.translate(left + (width - (int) (bitW * s)) / 2, top + (height - (int) (bitH * s)) / 2); // 平移到居中位置
                canvas.scale(s, s);
            } else {
                // Width is the limiting side here, or the ratios are equal; e.g. a 400x100 bitmap
                // in a 100x100 region gives s = 0.25, a drawn size of 100x25 and a downward shift
                // of 37.
                float s = ((float) width) / bitW;
                canvas.translate(left + (width - (int) (bitW * s)) / 2, top + (height - (int) (bitH * s)) / 2); // 平移到居中位置
                canvas.scale(s, s);
            }
        }
        // The bitmap is drawn at 0,0 because the translate and scale above already place it;
        // restore then undoes them.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 拉伸绘制
     *
     * @param canvas 画布
     * @param bitmap 图片
     * @param left   绘制区域左
     * @param top    绘制区 top
     * @param right  绘制区域右
     * @param bottom 绘制区域底部
     * @param paint  画笔
     */
    public static void drawStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // The x and y ratios are independent, so the aspect ratio is not kept; e.g. a 50x25 bitmap
        // drawn into 100x100 gives sx 2 and sy 4.
        float sx = (right - left) / (float) bitmap.getWidth();
        float sy = (bottom - top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top); // 平移到绘制区域左上角
        canvas.scale(sx, sy); // 画布按照缩放比缩放
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 以图片为中心点进行等比例缩放图片的填充，超出显示范围的区域裁切掉
     *
     * @param canvas 画布
     * @param bitmap 图片
     * @param left   绘制区域左
     * @param top    绘制区域top
     * @param right  绘制区域右
     * @param bottom 绘制区域底部
     * @param paint  画笔
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bitW = bitmap.getWidth();
        int bitH = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        // Clipping to the region hides the parts of the scaled bitmap that overflow it.
        canvas.clipRect(left, top, right, bottom);
        int scaleW = width * bitH;
        int scaleH = height * bitW;
        // This is the opposite test to drawFitCenter. When the region is narrower in proportion
        // than the bitmap, scaling to the height makes the bitmap at least as wide as the region,
        // so the sides spill out evenly. E.g. a 200x100 bitmap in 100x100 gives s = 1, is drawn at
        // 200x100 and is shifted left by 50.
        if (scaleW < scaleH) {
            float s = ((float) height) / bitH;
            canvas.translate(left + (width - (int) (bitW * s)) / 2, top + (height - (int) (bitH * s)) / 2); // 平移到居中位置
            canvas.scale(s, s);
        } else {
            // Otherwise width decides the scale, and the bitmap spills over the top and bottom
            // instead.
            float s = ((float) width) / bitW;
            canvas.translate(left + (width - (int) (bitW * s)) / 2, top + (height - (int) (bitH * s)) / 2); // 平移到居中位置
            canvas.scale(s, s);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Makes the matrix scale first and then translate to dstLeft, dstTop. The factor 1.01 makes
     * the result one percent larger than the destination box on each axis; e.g. a 100-wide source
     * mapped to a 200-wide box gives an x scale of 2.02.
     */
    public static void setScaleMatrix(Matrix matrix, int srcWidth, int srcHeight, int dstLeft, int dstTop, int dstRight, int dstBottom) {
        matrix.setTranslate(dstLeft, dstTop);
        matrix.preScale((float) ((1.01 * (dstRight - dstLeft)) / srcWidth), (float) ((1.01 * (dstBottom - dstTop)) / srcHeight));
    }


    /**
     * Bitmap drawables are drawn according to mode and skipped if their bitmap is null or
     * recycled. Nine-patch drawables ignore mode and stretch to the bounds. Other drawable types
     * draw nothing.
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case FIT_CENTER_MODE:
                        drawFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case STRETCH_MODE:
                        drawStretch(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case TILE_MODE:
                        drawTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
            // Returning here means a bitmap drawable never reaches the nine-patch branch, even
            // when nothing was drawn.
            return;
        }
        if (drawable instanceof NinePatchDrawable) {
            // setBounds changes the drawable's own state, so the bounds stay set after this call.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * 右上角叠加一个Drawable
     */
    public static Drawable overlayCorner(Context context, Drawable background, Drawable coner) {
        // The output takes the background's intrinsic size, so the background must report a
        // positive intrinsic width and height for createBitmap to succeed.
        int height = background.getIntrinsicHeight();
        int width = background.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int cornerHeight = coner.getIntrinsicHeight();
        int cornerWidth = coner.getIntrinsicWidth();
        background.setBounds(0, 0, width, height);
        background.draw(canvas); // 绘制 background 区域

        canvas.save();
        // Shifts the corner drawable left from the right edge by its width plus
        // DisplayUtils.dp2px(5.0F), and down by the same inset; e.g. a 100 px background, a 20 px
        // corner and a 10 px inset give x = 70, y = 10.
        canvas.translate(width - cornerWidth - DisplayUtils.dp2px(5.0F), DisplayUtils.dp2px(5.0F));
        coner.setBounds(0, 0, cornerWidth, cornerHeight);
        coner.draw(canvas);
        canvas.restore();

        // The target density comes from the context's display metrics, so the returned drawable's
        // intrinsic size is computed for that screen.
        BitmapDrawable newDrawable = new BitmapDrawable(bitmap);
        newDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return newDrawable;
    }

    /**
     * 叠加两个Drawable
     *
     * @param context    Context
     * @param background 背景Drawable
     * @param overlay    叠加Drawable
     * @return 叠加后的Drawable
     */
    public static Drawable overlayDrawables(Context context, Drawable background, Drawable overlay) {
        int height = background.getIntrinsicHeight();
        int width = background.getIntrinsicWidth();
        Bitmap squareFrameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas idCanvas = new Canvas(squareFrameBitmap);
        int idHeight = overlay.getIntrinsicHeight();
        int idWidth = overlay.getIntrinsicWidth();
        background.setBounds(0, 0, width, height);
        background.draw(idCanvas); //绘制背景区域
        // The overlay keeps its intrinsic size and is anchored at the top-left corner; any part
        // beyond the background's size falls outside the bitmap and is lost.
        overlay.setBounds(0, 0, idWidth, idHeight); //调整叠加位置
        overlay.draw(idCanvas); //绘制叠加区域
        BitmapDrawable frameImg = new BitmapDrawable(squareFrameBitmap);
        frameImg.setTargetDensity(context.getResources().getDisplayMetrics()); //设置密度
        return frameImg;
    }

    /**
     * Returns a new bitmap of the same size whose corners of radius pixel are transparent; the
     * input bitmap is not drawn into.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixel) {
        if (bitmap == null) {
            return null;
        }
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so the area outside the rounded rectangle
        // stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this mask matters. SRC_IN keeps source pixels where the rounded
        // rectangle is opaque and drops them elsewhere, so the grey itself never shows.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixel, pixel, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 将图整个设置圆角
     *
     * @param bitmap 原图
     * @param pixel  圆角
     * @param widtht 最终宽度
     * @param heightt 最终高度
     * @return 圆角图片
     */
    public static Bitmap cropRoundCorners(Bitmap bitmap, float pixel, int widtht, int heightt) {
        if (bitmap == null) {
            return bitmap;
        }
        Bitmap output;
        int tmpWidth = bitmap.getWidth();
        int tmpHeight = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, tmpWidth, tmpHeight);
        Rect dstRect;
        if (tmpWidth == widtht && tmpHeight == heightt) {
            dstRect = srcRect;
        } else {
            // Takes whichever of the height and width scale factors makes the scaled source cover
            // widtht by heightt in both directions; e.g. for 400x200 to 100x100, height gives 0.5,
            // and the width check sees 400*0.5 = 200, which is not below 100, so 0.5 stays.
            float scale = heightt / (float) tmpHeight;
            if (tmpWidth * scale < widtht) {
                scale = widtht / (float) tmpWidth;
            }
            // When the scaled source overflows, a centred source region with the target's aspect
            // is cut out. E.g. with scale 0.5 and a 100x100 target from 400x200, leftoffset = 400
            // - 200 = 200, so x = 100, and the region is 100..300 by 0..200.
            if (tmpWidth * scale - widtht > 0 || tmpHeight * scale - heightt > 0) {
                int x = 0;
                float leftoffset = tmpWidth - widtht / scale;
                if (leftoffset > 0) {
                    x = (int) leftoffset / 2;
                }
                int y = 0;
                float topoffset = tmpHeight - heightt / scale;
                if (topoffset > 0) {
                    y = (int) topoffset / 2;
                }
                dstRect = new Rect(x, y, tmpWidth - x, tmpHeight - y); // 源图片上的区域
            } else {
                dstRect = srcRect;
            }
        }
        // The output is always widtht by heightt. drawBitmap scales the chosen source region into
        // it, so when the sizes already match, dstRect is the whole image and nothing is cropped.
        output = Bitmap.createBitmap(widtht,heightt, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixel, pixel, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The masking steps match roundCorners, except that the chosen source region is mapped
        // onto the full output rectangle.
        canvas.drawBitmap(bitmap, dstRect, rect, paint);
        return output;
    }

    /**
     * Returns source itself when it is null or already the requested size. Otherwise it returns a
     * new bitmap scaled to cover the requested size and, where needed, cropped from its centre.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newWidth, int newHeight) {
        if (source == null) {
            return source;
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // 如果源图片尺寸与目标尺寸相等，则直接返回源图片
        if (sourceWidth == newWidth && sourceHeight == newHeight) {
            return source;
        }

        float scale;

        // 创建缩放过后的图片
        Matrix m = new Matrix();

        // 如果源图片宽高比小于目标图片宽高比，则按照宽度缩放，反之按照高度缩放
        if (sourceWidth * ((float) newHeight / sourceHeight) < newWidth) {
            scale = (float) newWidth / sourceWidth;
        } else {
            scale = (float) newHeight / sourceHeight;
        }

        // 缩放图片
        m.postScale(scale, scale);

        // 如果缩放后的图片的宽或者高大于目标尺寸，则需要裁剪图片
        if ((sourceWidth * scale - newWidth > 0 || sourceHeight * scale - newHeight > 0)) {
            // The scaled bitmap replaces source, so the crop offsets below are in scaled pixels;
            // e.g. for 400x200 to 100x100, the scale is 0.5, the scaled bitmap is 200x100, offsetW
            // = 50 and offsetH = 0.
            source = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);
            int offsetW = 0;
            float tempVal = sourceWidth * scale - newWidth;
            if (tempVal > 0) {
                offsetW = (int) tempVal / 2;
            }

            int offsetH = 0;
            tempVal = sourceHeight * scale - newHeight;
            if (tempVal > 0) {
                offsetH = (int) tempVal / 2;
            }

            return Bitmap.createBitmap(source, offsetW, offsetH, newWidth, newHeight);
        }
        // Reached when neither scaled dimension exceeds the target, so the scaled bitmap is
        // returned without cropping.
        return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);
    }

    /**
     * 根据目标宽高自动调整图片的采样率，采样率每次 ×2
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A first pass with inJustDecodeBounds reads only the image size into options and
            // allocates no pixels, which is why the file is opened twice.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int inSampleSize = 1;
            // Doubles the sample size while one more halving would still leave both sides at least
            // the requested size. E.g. 4000x3000 for 1000x1000 goes from 1 to 2 because 2000 and
            // 1500 both pass, then stops because 3000/2/2 = 750 is below 1000.
            while (((options.outWidth / inSampleSize) / 2) >= reqWidth && ((options.outHeight / inSampleSize) / 2) >= reqHeight) {
                inSampleSize *= 2;
            }
            // A fresh Options object leaves inJustDecodeBounds false, so this pass decodes real
            // pixels.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            try (FileInputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options2);
            }
        } catch (IOException e) {
            // An IOException, such as a missing file, is printed and the method returns null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @param pathName 参数 pathName表示图片的本地路径
     * @return 自动旋转到正确的角度的bitmap对象
     */
    public static Bitmap decodeRotatedBitmap(String pathName, int width, int height) {
        try {
            // 首先读取要显示图片的旋转角度
            int degree = readRotationDegree(pathName);
            // 得到显示图片的原型
            Bitmap srcBitmap = decodeSampledBitmap(pathName, width, height);
            // When no turn is needed, the decoded bitmap is returned without making a rotated
            // copy.
            if (degree == 0) {
                return srcBitmap;
            } else {
                // 得到旋转到正确角度的图片对象
                return rotateBitmap(degree, srcBitmap);
            }
        } catch (Exception e) {
            // Any exception thrown by the steps above is printed and turned into a null result.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取图片 Exif 信息中的旋转角度
     */
    public static int readRotationDegree(String path) {
        int rotationDegree;
        try {
            // 读取该图片的旋转角度
            ExifInterface exifInterface = new ExifInterface(path);
            // Reads the attribute named by the decoded key as an int, with ORIENTATION_NORMAL as
            // the fallback when it is absent; that fallback maps to 0 below.
            int rotation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (rotation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotationDegree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegree = 270;
                    break;
                // Other orientation codes, including the flipped ones, give 0.
                default:
                    rotationDegree = 0;
                    break;
            }
        } catch (IOException ex) {
            // An unreadable file gives 0 instead of passing on the exception.
            rotationDegree = 0;
            ex.printStackTrace();
        }

        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotationDegree);
        return rotationDegree;
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // createBitmap with a matrix returns a new bitmap sized to the rotated bounds, so 90 or
        // 270 degrees swaps width and height; e.g. 400x300 rotated by 90 gives 300x400.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Returns the string in the decoded column of the first row matching sel and selArgs, or null
     * when the query gives no cursor or no rows; getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is absent.
     */
    public static String queryDataColumn(Context context, Uri uri, String sel, String[] selArgs) {
        Cursor cursor = null;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, sel, selArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getPathFromUriLegacy(Context context, Uri uriImage) {
        String path = null;

        // On API 19 and later all the work goes to getPathFromDocumentUri; the query below runs
        // only on older platforms.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;

        if (needToCheckUri) {
            path = getPathFromDocumentUri(context, uriImage);
        } else {
            if (uriImage != null) {
                String imageUrl = uriImage.toString();
                // Drops the first ten characters of the Uri text and returns null when the rest
                // starts with the decoded prefix.
                String uriString = imageUrl.substring(10, imageUrl.length());
                if (uriString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }
            String[] projection = {};
            Cursor cursor = context.getContentResolver().query(uriImage, projection, null, null, null);
            if (cursor != null){
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(projection[0]);
                path = cursor.getString(column_index);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 根据 Uri 获取对应的文件路径，无法解析时返回 null
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @return 文件路径
     */
    public static String getPathFromDocumentUri(Context context, Uri uri) {


        String filePath = null;

        // Document Uris are sorted by provider authority. For other Uris the scheme decides
        // between a content query and taking the Uri's path directly, and any other scheme leaves
        // null.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The document id is split on the decoded separator; the first part is compared as
                // a type, and the part after it is appended to the external storage directory
                // below.
                String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // Only the type matched here is resolved; any other storage type leaves
                    // filePath null.
                    filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    // The id is parsed as a long, appended to the decoded base Uri, and that row's
                    // column is read.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException notANumber) { // newer platforms give ids that are not numbers
                }
            }
            else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);

                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                Uri anyUri = null;
                // The type part of the id selects the images, video or audio table; an unknown
                // type leaves anyUri null and skips the query.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    anyUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    anyUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    anyUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The part of the id after the separator becomes the single selection argument.
                String[] selectionArgs = new String[] { split[1] };

                if (anyUri != null) {
                    filePath = queryDataColumn(context, anyUri, selection, selectionArgs);
                }
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For Uris with this one authority, the last path segment is taken as the path without
            // any query; other Uris of this scheme are queried.
            if (isGooglePhotosUri(uri))
                filePath = uri.getLastPathSegment();
            else
                filePath = queryDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme, the Uri's own path is returned unchanged.
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Each of these four checks compares the Uri's authority with a decoded constant; a null
     * authority gives false because String.equals never matches null.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }


}
