/*
 * Starts SenceAdLaunchActivity under Robolectric and checks where it routes and that it finishes
 * itself. setUp hands j.a a config naming plain Activity as the launch target before every test,
 * and tearDown passes null back in afterwards. The last test drives ADSdkPageLaunchChecker
 * directly: it holds a launch while intercepting and runs it once interception is switched off.
 */
package com.syvetor.business.scenead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syvetor.business.utils.AppSettings;
import com.polestar.core.adcore.core.i;
import com.polestar.core.adcore.core.j;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SenceAdLaunchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Activity.class is what the first test compares the started component's class name
        // against.
        j.a(app, new i().c(Activity.class));
    }

    @After
    public void tearDown() {
        j.a(app, (i) null);
    }

    private SenceAdLaunchActivity launch(Intent intent) {
        return Robolectric.buildActivity(SenceAdLaunchActivity.class, intent).create().get();
    }

    @Test
    public void paramWithTheClosePageFlagRoutesToTheLaunchActivity() {
        // type and param are both read from the hidden ("") extra key
        SenceAdLaunchActivity activity = launch(new Intent(app, SenceAdLaunchActivity.class).putExtra("", "{\"\":true}"));
        // getNextStartedActivity takes the first intent the shadow application recorded; if
        // nothing had been started it would be null and this line would throw.
        assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noExtrasRouteNowhereAndClose() {
        SenceAdLaunchActivity activity = launch(new Intent(app, SenceAdLaunchActivity.class));
        // Without extras nothing is started, yet the activity still finishes rather than staying
        // open empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLaunchHeldWhileInterceptingRunsWhenItEnds() {
        // installed as the Application's start does once the user has agreed
        ADSdkPageLaunchChecker checker = new ADSdkPageLaunchChecker();
        AppSettings.getInstance().setLaunchInterceptor(checker);
        boolean[] ran = {false};
        checker.setIsIntercept(true);
        // interceptRun returns true when it holds the runnable instead of running it.
        assertTrue(checker.interceptRun(() -> ran[0] = true));
        // If the checker held the runnable only weakly, this collection could drop it and the
        // final assertion would fail.
        System.gc(); // the caller keeps no reference to the launch
        assertFalse(ran[0]);
        // Switching interception off runs the held launch synchronously, since ran[0] is read
        // right after with no looper idle.
        checker.setIsIntercept(false);
        assertTrue(ran[0]);
    }
}
