/*
 * Span that draws its text in a set colour and size, and centres the text vertically within the
 * line. getSize and draw both measure with the same paint copy from createTextPaint, so the
 * reserved width matches the drawn text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class ColoredTextSpan extends ReplacementSpan {

    private int color;
    private float textSize;

    public ColoredTextSpan(int color, float textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // The width is truncated to an int. The font metrics argument is left alone, so the line
        // height is still set by the surrounding text.
        return (int) textPaint.measureText(subSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        Paint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // The text's own centre is baseline y plus (ascent + descent) / 2. The baseline is shifted
        // so that this centre lands on (top + bottom) / 2. For example, with y 40, ascent −20,
        // descent 6, top 10 and bottom 50, the shift is 33 − 30 = 3, so the text is drawn at 37.
        // Integer division can round by one pixel.
        canvas.drawText(subSequence.toString(), x, y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2 - (bottom + top) / 2) , textPaint);
    }

    /**
     * Copies the incoming paint so that changing the size and colour does not alter the paint used
     * for the rest of the line.
     */
    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        return textPaint;
    }
}
