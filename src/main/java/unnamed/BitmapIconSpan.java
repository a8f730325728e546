/*
 * Draws a bitmap in place of a run of text. The bitmap is scaled to a fixed height with its width
 * kept in proportion, and an optional trailing margin and vertical shift can be added. The Builder
 * decodes or takes the bitmap and derives the width from the chosen height and the bitmap's aspect
 * ratio. Its setters write straight into the span, so build() hands back that same instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BitmapIconSpan extends ReplacementSpan {
    private Bitmap bitmap;
    private int width, height, margin, offsetY;
    private RectF rect = new RectF();
    private Rect srcRect = new Rect();

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The reported advance is the scaled width plus the margin, so the margin leaves empty
        // space after the icon; fm is left untouched, so the icon does not change the line height.
        return width + margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // The destination box starts at the line top shifted by offsetY and has the derived width
        // and height; the whole bitmap, taken as srcRect, is scaled into it.
        rect.set(x, top + offsetY, x + width, top + offsetY + height);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Filtering smooths the scaled bitmap; these settings stay on the caller's paint after
        // drawing.
        paint.setFilterBitmap(true);//设置是否使用位图过滤
        paint.setDither(true);//设置是否使用抖动效果
        canvas.drawBitmap(bitmap, srcRect, rect, paint);
    }

    private BitmapIconSpan() {
    }

    public static class Builder {
        private BitmapIconSpan span;

        public Builder(Context context, int drawable, int height) {
            this(new BitmapIconSpan());
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), drawable);
            span.bitmap = b;
            span.height = height;
            // Integer math keeps the aspect ratio: a 120x60 resource at height 30 gives width
            // 30*120/60 = 60, and multiplying before dividing avoids truncating the ratio first.
            span.width = height * b.getWidth() / b.getHeight();
        }

        public Builder(Bitmap bitmap, int height) {
            this(new BitmapIconSpan());
            span.bitmap = bitmap;
            span.height = height;
            span.width = height * bitmap.getWidth() / bitmap.getHeight();
        }

        private Builder(BitmapIconSpan span) {
            this.span = span;
        }

        public Builder offsetY(int offsetY) {
            span.offsetY = offsetY;
            return this;
        }

        public Builder margin(int margin) {
            span.margin = margin;
            return this;
        }

        public BitmapIconSpan build() {
            return span;
        }
    }
}
