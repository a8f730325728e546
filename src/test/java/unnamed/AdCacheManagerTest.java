/*
 * Tests AdCacheManager's preload cache: one loader kept per position, a time limit on handing it
 * out, and a queue for requests beyond five running at once. The manager is a singleton shared by
 * all tests, so each test uses its own position names. tearDown puts back the 45-minute duration
 * that one test changes. setUp registers an ad source, and position attaches a one-item config to
 * a name, so that preload has something to load.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdCacheManager keeps a preloaded ad for 45 minutes and queues requests past five at once. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {
    private Activity activity;

    @After
    public void tearDown() {
        AdCacheManager.getInstance().setCacheDuration(45);
    }

    @Before
    public void setUp() {
        // Hands the utility library the application context before any ad code runs.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigManager.getInstance().putSource(new AdSource("bingomobi"));
    }

    /**
     * Registers a config whose single item pairs "<name>-slot" with the source added in setUp, and
     * returns the name to use as the position.
     */
    private static String position(String name) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(new PositionConfigBean.PositionConfigItem(name + "-slot", "bingomobi", 4)));
        AdConfigManager.getInstance().putPositionConfig(name, config);
        return name;
    }

    @Test
    public void preloadedAdIsHandedOutOnce() {
        AdCacheManager cache = AdCacheManager.getInstance();
        String pos = position("cache-a");
        cache.preload(activity, new SceneAdRequest(pos));
        shadowOf(Looper.getMainLooper()).idle();
        AdLoader loader = cache.getLoader(pos);
        assertNotNull(loader);

        // Preloading a position that is already cached keeps the existing loader rather than
        // replacing it.
        cache.preload(activity, new SceneAdRequest(pos));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loader, cache.getLoader(pos));

        // pollLoader hands the loader out and removes it, while getLoader only looks, so the next
        // getLoader is null.
        assertSame(loader, cache.pollLoader(pos));
        assertNull(cache.getLoader(pos));
    }

    @Test
    public void adIsHandedOutOnlyWithinItsTime() {
        AdCacheManager cache = AdCacheManager.getInstance();
        String pos = position("cache-b");
        cache.preload(activity, new SceneAdRequest(pos));
        shadowOf(Looper.getMainLooper()).idle();
        AdLoader loader = cache.getLoader(pos);
        assertNotNull(loader);
        // the cache reads System.currentTimeMillis, which the shadow clock does not move for app code; the code's own
        // setting moves the limit instead: within 45 minutes the ad is kept, past the limit it is not handed out
        assertSame(loader, cache.getLoader(pos));
        // A duration of 0 makes the cached ad expired at once; setting 45 again hands out the same
        // loader, so expiry is checked when the ad is read, and the entry is not removed.
        cache.setCacheDuration(0);
        assertNull(cache.getLoader(pos));
        cache.setCacheDuration(45);
        assertSame(loader, cache.getLoader(pos));
    }

    @Test
    public void sixthRequestWaitsInTheQueue() {
        AdCacheManager cache = AdCacheManager.getInstance();
        for (int i = 0; i < 6; i++) {
            cache.preload(activity, new SceneAdRequest(position("queue-" + i)));
        }
        // Five requests run at once and the sixth waits, so queue-5 has no loader before the
        // looper runs; after idling, finished requests free slots and all six have loaders.
        assertNull(cache.getLoader("queue-5"));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            assertNotNull("queue-" + i, cache.getLoader("queue-" + i));
        }
    }
}
