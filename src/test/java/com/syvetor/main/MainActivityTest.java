/*
 * Builds MainActivity under Robolectric and checks its view tree, the bridge it binds for the game
 * and the messages it sends on resume and pause. CocosEngine keeps one list of messages for the
 * whole run. Each test therefore takes the list's size before acting and compares counts
 * afterwards, instead of relying on absolute numbers. Every test first points
 * RouterServiceManager's app service source at the Robolectric application, before the activity is
 * built.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebInterface;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.CocosEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.RouterServiceManager;

/** The main screen shows the game page, binds the game's bridge, tells the game of resume and pause and counts the
 *  time between them (the pages' app use time). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheGamePage() {
        RouterServiceManager.getInstance().setAppServiceSource(RuntimeEnvironment::getApplication);
        int messages = CocosEngine.getMessages().size();
        // setup() runs create, start and resume; the idle that follows lets posted work reach the
        // game.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup page = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(page.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(page.getChildAt(1) instanceof FeedAdContainerView);
        // callJava reaches the bridge that MainActivity bound; getNetworkState answers a JSON
        // object with a single entry.
        assertEquals("{\"\":\"\"}", CocosEngine.callJava("getNetworkState", "{}", ""));
        // Setup adds exactly one message (the resume), and pause adds one more.
        assertEquals(messages + 1, CocosEngine.getMessages().size());

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(messages + 2, CocosEngine.getMessages().size());
    }

    @Test
    public void pagesUseTimeCountsFromResumeToPause() {
        RouterServiceManager.getInstance().setAppServiceSource(RuntimeEnvironment::getApplication);
        // setup() ends resumed, so the extra pause() makes the count start from the resume below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        BaseWebInterface page = new BaseWebInterface(controller.get(), null, null);
        // before holds whatever use time earlier resumes recorded; comparing against before + 3000
        // isolates the 3 seconds that ShadowSystemClock adds between resume and pause.
        long before = page.getAppUserTime(null);

        controller.resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        controller.pause();
        assertEquals(before + 3000, page.getAppUserTime(null));
    }
}
