/*
 * Checks StatCacheManager's upload filter and its flush when the app leaves the screen, and
 * StatUploadScheduler's batching. The cache tests read the database-backed StatCache table. The
 * scheduler tests give their scheduler a callback that puts each uploaded JSON batch on a queue,
 * and poll that queue with timeouts because uploads arrive asynchronously. setUp empties the stat
 * table and the shared filter list so rows and names from other tests do not count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import com.polestar.core.adcore.core.j;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.statistics.cache.repository.Stat;
import com.polestar.core.statistics.cache.repository.StatCache;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The statistics cache: its upload filter, its flush when the app leaves the screen, and batched uploads. */
@RunWith(RobolectricTestRunner.class)
public class StatCacheTest {

    private Application app;
    /**
     * Filled by the scheduler tests; each test's scheduler adds every batch it uploads.
     */
    private final LinkedBlockingQueue<JSONObject> uploads = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        j.a(app, false);
        StatCache.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM stat");
        ServiceLocator.getService(IModuleSceneAdService.class).getFilterUploadEventList().clear();
    }

    @Test
    public void listedAndPassedEventsAreFilteredOutAndTheLastStopFlushes() throws Exception {
        StatCacheManager cache = StatCacheManager.getInstance(app);
        cache.setFilter(new FilterFactory().createFilter());
        // Putting "listed" on the service's filter list makes the first cacheStat below drop that
        // event.
        ServiceLocator.getService(IModuleSceneAdService.class).getFilterUploadEventList().add("listed");

        cache.cacheStat("listed", new JSONObject());
        cache.cacheStat("kept", new JSONObject());
        // the hidden special event names are "" here: a passed result (code 0) is left out, another code is kept
        cache.cacheStat("", new JSONObject());
        cache.cacheStat("", new JSONObject().put("", 500));
        // Of the four events, only "kept" and the one with code 500 are stored; the event with no
        // code is dropped like a passed one.
        assertEquals(2, StatCache.getDao().count());

        List<Stat> rows = StatCache.getDao().queryStats();
        // Both rows share one session id, so marking that id pending hides both from queryStats.
        StatCache.getDao().markPending(java.util.Collections.singletonList(rows.get(0).sessionId));
        assertEquals(0, StatCache.getDao().queryStats().size());

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals("still on screen: nothing flushed", 0, StatCache.getDao().queryStats().size());
        // Stopping the only started activity sends the app to the background, which makes pending
        // rows queryable again.
        screen.pause().stop();
        assertEquals("pending rows are handed back", 2, StatCache.getDao().queryStats().size());
    }

    @Test
    public void uploadsOneBatchWhenTwentyRowsAreCached() throws Exception {
        // Each batch the scheduler uploads reaches the queue through this callback.
        StatUploadScheduler scheduler = new StatUploadScheduler(uploads::add);
        for (int i = 0; i < 20; i++) {
            scheduler.cacheStat("event" + i, new JSONObject());
        }
        JSONObject batch = uploads.poll(10, TimeUnit.SECONDS);
        // All 20 rows come in a single batch: reaching twenty cached rows starts an upload without
        // any flush.
        assertEquals(20, batch.getJSONArray("").length());
        // The queue is empty after that poll, so no smaller batch went out before the twentieth
        // row.
        assertEquals("rows under the threshold were not uploaded before", 0, uploads.size());
    }

    @Test
    public void fewerRowsWaitForTheFlush() throws Exception {
        StatUploadScheduler scheduler = new StatUploadScheduler(uploads::add);
        for (int i = 0; i < 5; i++) {
            scheduler.cacheStat("event" + i, null);
        }
        // Five rows stay below the batch size, so nothing arrives within 300 ms; null params are
        // accepted.
        assertEquals(null, uploads.poll(300, TimeUnit.MILLISECONDS));
        // flush uploads whatever is cached, whatever its count.
        scheduler.flush();
        assertEquals(5, uploads.poll(10, TimeUnit.SECONDS).getJSONArray("").length());
    }

    @Test
    public void cancelStopsTheFlushesAfterOneHasRun() throws Exception {
        StatUploadScheduler scheduler = new StatUploadScheduler(uploads::add);
        java.lang.reflect.Field field = StatUploadScheduler.class.getDeclaredField("handler");
        field.setAccessible(true);
        // The private handler is read so the test can check what the scheduler still has posted on
        // it.
        android.os.Handler handler = (android.os.Handler) field.get(scheduler);
        // Runs the scheduler once by hand, the way a posted flush would; cancel afterwards has to
        // remove any reposting.
        scheduler.run();
        scheduler.cancel();
        scheduler.cacheStat("event", null);
        // Caching after cancel must not post the scheduler on its handler again.
        assertFalse(handler.hasCallbacks(scheduler));
    }
}
