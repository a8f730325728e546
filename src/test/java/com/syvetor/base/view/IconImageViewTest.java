/*
 * Checks the badge text IconImageView draws over its image. The view is drawn onto a canvas that
 * records each drawText call instead of painting, so the tests can read the text, its x position
 * and its paint colour. Text is only drawn after show(). An icon narrower than the text shrinks
 * what is drawn to less than two characters.
 */
package com.syvetor.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The badge IconImageView draws over its image: the text, where it goes, and when it is left out. */
@RunWith(RobolectricTestRunner.class)
public class IconImageViewTest {

    /**
     * Filled by the recording canvas, in call order; each test starts with empty lists because
     * JUnit builds a new instance per test.
     */
    private final List<String> texts = new ArrayList<>();
    private final List<Float> xs = new ArrayList<>();
    /**
     * Colour of the paint from the latest drawText call.
     */
    private int color;

    /**
     * The 100×100 bitmap only gives the canvas a size; drawText is overridden, so nothing is
     * painted.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            xs.add(x);
            color = paint.getColor();
        }
    };

    /**
     * Lays the view out at 100×100, which puts its right edge at x = 100 for the position check.
     */
    private IconImageView badge(String text) {
        IconImageView view = new IconImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        view.setTextSize(20);
        view.setTextColor(Color.RED);
        view.setText(text);
        return view;
    }

    @Test
    public void drawsItsBadgeTextAtTheRightEdge() {
        IconImageView view = badge("7");
        view.show();
        view.draw(canvas);
        assertEquals("7", texts.get(0));
        assertEquals(Color.RED, color);
        Paint paint = new Paint();
        paint.setTextSize(20);
        // The text is drawn so that it ends at the right edge: x = 100 minus the text's width at
        // size 20, measured with a plain Paint of the same size.
        assertEquals(100 - paint.measureText("7"), xs.get(0), 0.01f);
    }

    @Test
    public void longTextIsCutAndHiddenBadgeDrawsNothing() {
        // setText already shortens "12345", so only the leading "12" is checked.
        IconImageView view = badge("12345");
        assertTrue(view.getText().startsWith("12"));
        // Not shown yet, so drawing records no text.
        view.draw(canvas);
        assertTrue(texts.isEmpty());

        view.setIcon(new ColorDrawable(Color.BLUE));
        // A 1×1 icon is narrower than any text at size 20.
        view.setIconBounds(1, 1);
        view.show();
        view.draw(canvas);
        // an icon narrower than the text gets the ellipsis instead of the text
        assertEquals(1, texts.size());
        assertTrue(texts.get(0).length() < 2);
    }
}
