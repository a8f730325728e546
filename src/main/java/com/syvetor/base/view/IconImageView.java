/*
 * Draws an icon drawable and a short text label on top of whatever the ImageView itself renders.
 * Setters store position, text and colour values and call invalidate, and onDraw reads them back
 * on the next frame. Nothing extra is drawn until show() sets visible, since visible starts false.
 * With an icon set, the text is centred inside the icon's bounds; without one it is right-aligned
 * against the view's width.
 */
package com.syvetor.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.syvetor.base.utils.NumberUtils;
import com.syvetor.vipgift.StringDecoder;

public class IconImageView extends ImageView {

    private Paint paint = new Paint();
    private Drawable icon;
    /**
     * offsetX is measured from the horizontal centre of the view for the icon but from the right
     * edge for text drawn without an icon; offsetY is measured from the top in both cases.
     */
    private int offsetX, offsetY;
    private String text;
    private float textSize;
    private int textColor = Color.WHITE;
    private int textOffsetX, textOffsetY;
    /**
     * One density-independent pixel converted to pixels with the system display metrics, used to
     * lift non-numeric text slightly.
     */
    private float onePx;
    /**
     * Set from NumberUtils.isNumeric on the stored text; when false the text baseline is raised by
     * onePx.
     */
    private boolean adjustBaseline;
    private boolean visible;

    private Rect textBounds = new Rect();
    private final String ellipsis = StringDecoder.decode(new byte[]{},new byte[]{});

    public IconImageView(Context context) {
        super(context);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        // TypedValue.applyDimension with COMPLEX_UNIT_DIP and 1 gives the pixel size of 1 dp, e.g.
        // 3.0 on a 3x density screen.
        onePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (icon != null || text != null) {
            int imageWidth = getWidth();
            if (icon != null && visible) {
                canvas.save();
                // The icon's left edge sits at half the view width plus offsetX, so a zero offset
                // starts it at the centre line rather than centring it.
                canvas.translate(imageWidth / 2 + offsetX, offsetY);
                icon.draw(canvas);
                canvas.restore();
            }

            if (text != null && visible) {
                paint.setTextSize(textSize);
                paint.setColor(textColor);
                String str = text;
                boolean adjust = adjustBaseline;
                paint.getTextBounds(str, 0, str.length(), textBounds);
                float x, y, textHeight = textBounds.height(), textWidth = paint.measureText(str);
                y = textHeight + offsetY;
                // Without an icon the text ends offsetX pixels from the right edge and its
                // baseline is its measured height below offsetY.
                x = imageWidth - offsetX - textWidth;

                Drawable icon = this.icon;
                if (icon != null) {
                    Rect iconBounds = icon.getBounds();
                    int iconWidth = iconBounds.width();
                    int iconHeight = iconBounds.height();
                    // Text at least as wide as the icon is replaced by the ellipsis string and
                    // loses the baseline adjustment.
                    if (iconWidth <= textWidth) {
                        str = ellipsis;
                        paint.getTextBounds(str, 0, str.length(), textBounds);
                        textHeight = textBounds.height();
                        textWidth = paint.measureText(str);
                        adjust = false;
                    }
                    x = imageWidth / 2 + offsetX + (iconWidth - textWidth) / 2 + textOffsetX;
                    // This places the baseline at offsetY plus the average of icon and text
                    // height, e.g. icon height 40 and text height 20 give offsetY + 30, so the
                    // text spans 10 to 30 within the icon.
                    y = offsetY + textHeight + (iconHeight - textHeight) / 2 + textOffsetY;
                }

                canvas.drawText(str, x, !adjust ? y - onePx : y, paint);
            }
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (this.icon != null) {
            // Sets the bounds to the drawable's intrinsic size, which replaces any size given
            // earlier through setIconBounds.
            this.icon.setBounds(0, 0, this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
        }
        invalidate();
    }

    /**
     * Only takes effect when an icon is already set; a later setIcon resets the bounds to the
     * intrinsic size.
     */
    public void setIconBounds(int width, int height) {
        if (icon != null) {
            this.icon.setBounds(0, 0, width, height);
        }
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Text longer than three characters keeps its first two and gains the ellipsis, e.g.
        // "12345" becomes "12" plus the ellipsis; three or fewer characters are kept whole.
        if (text != null && text.length() > 3) {
            text = text.substring(0, 2) + ellipsis;
        }
        this.text = text;
        this.adjustBaseline = NumberUtils.isNumeric(text);
        invalidate();
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        invalidate();
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        invalidate();
    }

    public int getTextOffsetX() {
        return textOffsetX;
    }

    public void setTextOffsetX(int textOffsetX) {
        this.textOffsetX = textOffsetX;
        invalidate();
    }

    public int getTextOffsetY() {
        return textOffsetY;
    }

    public void setTextOffsetY(int textOffsetY) {
        this.textOffsetY = textOffsetY;
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    public void show() {
        visible = true;
        invalidate();
    }

}
