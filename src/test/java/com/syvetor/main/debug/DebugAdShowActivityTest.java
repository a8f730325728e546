/*
 * Builds DebugAdShowActivity and idles the main looper, then expects exactly two children in the
 * ad container.
 */
package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.syvetor.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug ad page loads two ad views through the web bridge (loadAdView) into the ad container over its page. */
@RunWith(RobolectricTestRunner.class)
public class DebugAdShowActivityTest {

    @Test
    public void showsTwoAdViewsOverThePage() {
        DebugAdShowActivity activity = Robolectric.buildActivity(DebugAdShowActivity.class).setup().get();
        // The ad views are added only when the main looper runs, so without this idle the
        // container would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup adContainer = activity.findViewById(R.id.fl_ad_container);
        assertEquals(2, adContainer.getChildCount());
    }
}
