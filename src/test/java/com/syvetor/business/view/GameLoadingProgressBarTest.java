/*
 * Checks the mask animation that GameLoadingProgressBar puts on its mask view after
 * onFinishInflate, and that its repeating main-looper ticker is removed. The first test samples
 * the animation's matrix at chosen times and then calls stopLoading; the second attaches the bar
 * to a real activity and detaches it. MMKV is initialised before each bar is built, since the
 * saved duration is read from it.
 */
package com.syvetor.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.syvetor.business.R;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game loading bar: its mask slides off over the saved duration and stays off (100%); stopping it or closing its
 *  screen ends it. */
@RunWith(RobolectricTestRunner.class)
public class GameLoadingProgressBarTest {

    /**
     * Samples the animation at the given time and returns the X translation from its matrix; a 200
     * px slide over 10000 ms gives about 100 at 5000.
     */
    private static float slidX(Animation animation, long at) {
        Transformation t = new Transformation();
        animation.getTransformation(at, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void maskStopsAtFullWidthAndStopEndsTheTicker() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        GameLoadingProgressBar bar = new GameLoadingProgressBar(RuntimeEnvironment.getApplication());
        bar.onFinishInflate();
        View mask = bar.findViewById(R.id.progress_content_mask_v);
        Animation slide = mask.getAnimation();
        // Giving the animation a width of 200 turns a full-width slide into 200 px, and a start
        // time of 0 makes the sample times absolute.
        slide.initialize(200, 12, 200, 12);
        slide.setStartTime(0);
        assertEquals(10000, slide.getDuration());
        assertEquals(100f, slidX(slide, 5000), 1f);
        assertEquals(200f, slidX(slide, 10000), 0.01f);
        // fillAfter: past its end the mask stays at 100%
        assertEquals(200f, slidX(slide, 60000), 0.01f);
        // hasEnded only turns true once a sample past the end has been taken, which the 60000 call
        // did.
        assertTrue(slide.hasEnded());

        bar.stopLoading();
        assertNull(mask.getAnimation());
        // Two seconds of looper time would run any ticker still posted; an idle looper with no
        // next task shows stopLoading removed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void closingTheScreenEndsTheTicker() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GameLoadingProgressBar bar = new GameLoadingProgressBar(screen);
        screen.setContentView(bar);
        bar.onFinishInflate();
        ((ViewGroup) bar.getParent()).removeView(bar);
        // Once the bar is out of its parent, it has to end its ticker itself, with no stopLoading
        // call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
