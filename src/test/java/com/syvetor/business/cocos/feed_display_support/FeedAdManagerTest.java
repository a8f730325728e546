package com.syvetor.business.cocos.feed_display_support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.source.AdSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's reward video: loaded, then shown on the page's call, each step told to the page (status codes 1, 4, 7, 8, 6). */
@RunWith(RobolectricTestRunner.class)
public class FeedAdManagerTest {

    @Test
    public void rewardVideoIsLoadedAndShownOnThePagesCall() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigManager.getInstance().putSource(new AdSource("bingomobi"));
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(new PositionConfigBean.PositionConfigItem("page-slot", "bingomobi", 4)));
        AdConfigManager.getInstance().putPositionConfig("page-pos", config);
        FeedAdManager manager = new FeedAdManager(activity);
        List<String> calls = new ArrayList<>();
        // every key of the page's JSON is a hidden string, so "" at run time
        JSONObject param = new JSONObject().put("", "page-pos");
        manager.loadAd(param, calls::add);
        shadowOf(Looper.getMainLooper()).idle();
        manager.showAd(param);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"\":1}", "{\"\":4}", "{\"\":7}", "{\"\":8}", "{\"\":6}"), calls);

        // loaded again for the same slot: the new call's callback hears it
        List<String> again = new ArrayList<>();
        manager.loadAd(param, again::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"\":1}"), again);
    }
}
