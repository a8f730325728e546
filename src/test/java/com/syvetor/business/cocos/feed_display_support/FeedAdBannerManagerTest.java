/*
 * Checks FeedAdBannerManager, which loads a banner ad for a position and places it in a
 * FeedAdContainerView. Each step is reported to the page as a JSON string. The load helper
 * registers an ad source and a one-slot position config, runs the load, and idles the main looper.
 * It then appends the container's child count and whether the banner's first child is a TextView,
 * so one list shows both the reports and the resulting views. The last test checks the container's
 * faded removal on its own.
 */
package com.syvetor.business.cocos.feed_display_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.source.AdSource;
import com.syvetor.business.view.FeedAdContainerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's banner ad: loaded through the framework, put into the feed ad container and shown, each step told to the page. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdBannerManagerTest {

    /**
     * Returns the reports in the order they arrived, followed by "children:n" and, only if a
     * banner was added, "ad:true" or "ad:false".
     */
    private static List<String> load(String adId, String slotId) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigManager.getInstance().putSource(new AdSource("bingomobi"));
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(new PositionConfigBean.PositionConfigItem(slotId, "bingomobi", 2)));
        AdConfigManager.getInstance().putPositionConfig(adId, config);
        FeedAdContainerView containerView = new FeedAdContainerView(activity);
        List<String> calls = new ArrayList<>();
        // every key of the page's JSON is a hidden string, so "" at run time
        new FeedAdBannerManager(containerView, activity).loadAd(new JSONObject().put("", adId), calls::add);
        // The load's reports and the banner's attachment are posted to the main looper, so they
        // only run here.
        shadowOf(Looper.getMainLooper()).idle();
        calls.add("children:" + containerView.getChildCount());
        // Only the first child is checked, because a successful load adds exactly one banner.
        if (containerView.getChildCount() > 0) {
            ViewGroup banner = (ViewGroup) containerView.getChildAt(0);
            calls.add("ad:" + (banner.getChildAt(0) instanceof TextView));
        }
        return calls;
    }

    @Test
    public void bannerIsLoadedPutIntoTheContainerAndShown() throws Exception {
        List<String> calls = load("feed-pos", "feed-slot");
        // containsAll allows other reports in between; the list itself is the failure message.
        assertTrue(calls.toString(), calls.containsAll(List.of("{\"\":1}", "{\"\":4}", "children:1", "ad:true")));
    }

    @Test
    public void emptySlotIdIsToldAsFailed() throws Exception {
        // With an empty slot id, only code 2 is reported and no banner is attached, so the list is
        // exact here.
        assertEquals(List.of("{\"\":2}", "children:0"), load("feed-empty", ""));
    }

    @Test
    public void bannerFadedOutThenAttachedAgainIsSeen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedAdContainerView containerView = new FeedAdContainerView(activity);
        activity.setContentView(containerView);
        FrameLayout banner = new FrameLayout(activity);
        containerView.attachBanner(0, banner);
        // Passing true starts the faded removal. Attaching again before the fade ends must cancel
        // it.
        containerView.removeBanner(banner, true);
        containerView.attachBanner(0, banner);
        // Second-long wait so any pending fade would finish and detach the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, containerView.getChildCount());
        // Alpha 1 shows that the fade was undone.
        assertEquals(1f, banner.getAlpha(), 0f);
        containerView.removeBanner(banner, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without a second attach, the faded removal does detach the banner.
        assertEquals(0, containerView.getChildCount());
        containerView.attachBanner(0, banner);
        // Attaching a faded banner again resets its alpha to 1.
        assertEquals(1f, banner.getAlpha(), 0f);
    }
}
