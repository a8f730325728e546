package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.syvetor.business.view.FeedAdContainerView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.CocosEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.RouterServiceManager;

/** The main screen shows the game page, binds the game's bridge and tells the game of resume and pause. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheGamePage() {
        RouterServiceManager.getInstance().setAppServiceSource(RuntimeEnvironment::getApplication);
        int messages = CocosEngine.getMessages().size();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup page = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(page.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(page.getChildAt(1) instanceof FeedAdContainerView);
        assertEquals("{\"\":\"\"}", CocosEngine.callJava("getNetworkState", "{}", ""));
        assertEquals(messages + 1, CocosEngine.getMessages().size());

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(messages + 2, CocosEngine.getMessages().size());
    }
}
