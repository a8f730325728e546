/*
 * Replaces a run of text with the same text, drawn at its own size and color over a rounded
 * rectangle that is filled, outlined or filled with a linear gradient. The Builder sets the fixed
 * background height, padding, corner radius, offset and colors. The private setters pick the
 * style, so the last call to solid(), stroke() or gradient() wins. getSize measures the text at
 * the span's size to report its advance, and draw repeats that measurement to size the rectangle,
 * then centers the text vertically in it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan {
    // 填充颜色
    private int solidColor = -1;
    // 渐变颜色
    private int gradientStartColor = -1;
    private int gradientEndColor = -1;

    // 填充风格
    private final int SOLID_STYLE = 1;
    // 边框风格
    private final int STROKE_STYLE = 2;
    // 渐变风格
    private final int GRADIENT_STYLE = 3;
    // 背景风格
    private int style = SOLID_STYLE;

    // 边框粗细
    private float strokeWidth;
    private int cornerRadius;// 圆角的大小
    /**
     * height is fixed by the Builder rather than taken from the font; extraWidth widens only the
     * reported advance, not the drawn rectangle, so it acts as space after the background.
     */
    private int height, extraWidth;// 背景的高度和额外的宽度
    private int horizontalPadding;// 水平边距
    private int textColor = 0xFFFFFFFF;;// 字体颜色
    private int textSize;
    private int offsetY;// 背景上下偏移
    private RectF rect = new RectF();

    private RoundBackgroundSpan() {
    }

    private void setSolid(int color) {
        solidColor = color;
        style = SOLID_STYLE;
    }

    private void setStroke(int color, float width) {
        solidColor = color;
        strokeWidth = width;
        style = STROKE_STYLE;
    }

    private void setGradient(int colorStart, int colorEnd) {
        gradientStartColor = colorStart;
        gradientEndColor = colorEnd;
        style = GRADIENT_STYLE;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The caller's text size is saved and restored so that measuring at the span's size leaves
        // the paint as it was; e.g. text 40 px wide with padding 8 and extraWidth 4 reports
        // 40+16+4 = 60.
        float size = paint.getTextSize();
        paint.setTextSize(textSize);
        int t = (int) paint.measureText(text, start, end);
        int w = t + horizontalPadding * 2 + extraWidth;
        paint.setTextSize(size);
        return w;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // Only the paint color is restored at the end; the style, stroke width and text size stay
        // as set below.
        int color = paint.getColor();
        // style
        switch (style) {
            // The outline uses solidColor, which setStroke also assigns as the border color.
            case STROKE_STYLE: {
                paint.setColor(solidColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            break;
            case SOLID_STYLE: {
                paint.setColor(solidColor);
                paint.setStyle(Paint.Style.FILL);
            }
            break;
            case GRADIENT_STYLE: {
                // The gradient runs from gradientStartColor to gradientEndColor, and CLAMP holds
                // the end colors beyond the gradient's ends.
                LinearGradient shader = new LinearGradient(x, top, y, bottom,
                        gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                paint.setStyle(Paint.Style.FILL);
            }
        }
        paint.setTextSize(textSize);
        int w = (int) paint.measureText(text, start, end);
        // The rectangle width is the measured text plus padding on both sides; its top follows the
        // line top plus offsetY, and its height is the fixed height.
        rect.set(x, offsetY + top, (w + x + horizontalPadding * 2), offsetY + top + height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // The shader is cleared so the gradient does not tint the text.
        paint.setShader(null);
        paint.setColor(textColor);
        // Fill-and-stroke with a very thin stroke thickens the glyphs slightly.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f);
        // Computes a baseline that centers the glyphs in the box; ascent is negative, so
        // subtracting the mean of descent and ascent moves the baseline below the middle. E.g. top
        // 0, offsetY 0, height 40, ascent -28 and descent 8 give 20 - (-10) = 30; height/2
        // truncates for odd heights.
        float y2 = offsetY + top + height / 2 - (paint.descent() + paint.ascent()) / 2;
        // The text starts after the left padding, matching the padding added to the rectangle.
        canvas.drawText(text, start, end, x + horizontalPadding, y2, paint);
        paint.setColor(color);
    }

    public static class Builder {
        private RoundBackgroundSpan span;

        /**
         * Height is the only required value because it sets the background's height independently
         * of the font.
         */
        public Builder(int height) {
            this(new RoundBackgroundSpan());
            span.height = height;
        }

        private Builder(RoundBackgroundSpan span) {
            this.span = span;
        }

        public Builder textColor(int textColor) {
            span.textColor = textColor;
            return this;
        }

        /**
         * Selects the outline style; a later call to solid() or gradient() replaces it.
         */
        public Builder stroke(int strokeColor, float width) {
            span.setStroke(strokeColor, width);
            return this;
        }

        public Builder gradient(int gradientStartColor, int gradientEndColor) {
            span.setGradient(gradientStartColor, gradientEndColor);
            return this;
        }

        public Builder textSize(int textSize) {
            span.textSize = textSize;
            return this;
        }

        public Builder horizontalPadding(int horizontalPadding) {
            span.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder offsetY(int offsetY) {
            span.offsetY = offsetY;
            return this;
        }

        public Builder cornerRadius(int cornerRadius) {
            span.cornerRadius = cornerRadius;
            return this;
        }

        public Builder extraWidth(int extraWidth) {
            span.extraWidth = extraWidth;
            return this;
        }

        public Builder solid(int solidColor) {
            span.setSolid(solidColor);
            return this;
        }


        public RoundBackgroundSpan build() {
            return span;
        }
    }
}
