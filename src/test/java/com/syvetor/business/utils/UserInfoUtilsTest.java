package com.syvetor.business.utils;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** UserInfoUtils answers with the activity on top of the stack. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoUtilsTest {

    @Test
    public void currentActivityIsTheOneOnTop() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), UserInfoUtils.getInstance().getCurrentActivity());
        second.pause().stop().destroy();
        assertSame(first.get(), UserInfoUtils.getInstance().getCurrentActivity());
    }
}
