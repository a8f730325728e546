/*
 * Robolectric tests for the package's alarm scheduler, tick timers, repeating task, executors,
 * handler pool, keyed latch and chained event filter. Main-looper work is driven with
 * shadowOf(Looper.getMainLooper()).idleFor and the elapsed clock with ShadowSystemClock.advanceBy,
 * both in virtual time, so runs can be counted exactly without real waiting. The executor and pool
 * tests run on real threads instead and wait on a CountDownLatch capped at five seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Timers, executors and latches. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTimerTest {

    /**
     * Runs before every test so each one starts from a cleared preferences file, not from what
     * earlier tests or app start wrote.
     */
    @Before
    public void freshPrefs() {
        // every prefs file and key name is hidden (""): the Application's start already wrote other types there
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    @Test
    public void schedulerSetsTheAlarm() {
        android.app.AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
        AlarmScheduler scheduler = SchedulerRegistry.getInstance(RuntimeEnvironment.getApplication()).getScheduler("reports");
        scheduler.setRepeatingAlarm(4, 1000, 5000, true, id -> { });
        // The shadow AlarmManager records alarms instead of firing them, so a non-null next alarm
        // proves one was set.
        assertTrue(shadowOf(alarms).getNextScheduledAlarm() != null);
        scheduler.cancelAll();
        // cancelAll must also drop the id 4 registered above.
        assertFalse(scheduler.isScheduled(4));
    }

    @Test
    public void tickTimerTicksEveryHalfSecondUntilCancelled() {
        AtomicInteger ticks = new AtomicInteger();
        TickTimer timer = TickTimer.start(value -> ticks.incrementAndGet());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
        int seen = ticks.get();
        // At one tick per half second, 1100 ms covers ticks at 500 and 1000 ms, plus one more if
        // the timer also ticks at start, so 2 or 3.
        assertTrue("ticks " + seen, seen >= 2 && seen <= 3);
        timer.cancel();
        // Five more seconds after cancel must add no ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(seen, ticks.get());
    }

    @Test
    public void tickTimerStopsByItselfAfterFiveSeconds() {
        AtomicInteger ticks = new AtomicInteger();
        TickTimer.start(value -> ticks.incrementAndGet());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int seen = ticks.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten ticks fit in five seconds at 500 ms, plus a possible tick at start, giving at most
        // 11.
        assertTrue(seen > 5 && seen <= 11);
        // The second ten seconds add nothing, so the timer stopped without a cancel.
        assertEquals(seen, ticks.get());
    }

    @Test
    public void tickTimer2MeasuresSpansOnTheElapsedClock() {
        TickTimer2 timer = new TickTimer2();
        timer.markStart();
        timer.markDnsStart();
        ShadowSystemClock.advanceBy(Duration.ofMillis(120));
        timer.markDnsEnd();
        ShadowSystemClock.advanceBy(Duration.ofMillis(30));
        timer.markCallFailed();
        // Only the 120 ms between DNS start and end counts here; the later 30 ms does not.
        assertEquals(120, timer.getDnsDuration());
        // without a call end the total runs to the call failure
        assertEquals(150, timer.getTotalSpan());
        assertEquals(timer.getStartTime() + 150, timer.getEndTime());
        // A phase that was never marked reports 0.
        assertEquals(0, timer.getConnectDuration());
    }

    @Test
    public void repeatingTaskRunsAfterTheDelayThenEveryInterval() {
        com.polestar.core.adcore.core.j.a(RuntimeEnvironment.getApplication(), false);
        AtomicInteger runs = new AtomicInteger();
        RepeatingTask task = new RepeatingTask();
        task.schedule(runs::incrementAndGet, 1_000, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        // First run comes after the 1000 ms delay.
        assertEquals(1, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        // The second run lands at 6000 ms, one 5000 ms interval later.
        assertEquals(2, runs.get());
        task.stop();
        // After stop, twenty seconds bring no further runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20_000));
        assertEquals(2, runs.get());

        // once a first run is recorded, a new task waits a full interval instead of the delay
        RepeatingTask again = new RepeatingTask();
        again.schedule(runs::incrementAndGet, 1_000, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        // The new task has not run after 1000 ms.
        assertEquals(2, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_000));
        // The 4000 ms more make 5000 ms since scheduling, one full interval, and the third run
        // happens.
        assertEquals(3, runs.get());
        again.stop();
    }

    @Test
    public void serialExecutorKeepsOrder() throws Exception {
        // A thread-safe list, since the tasks add from another thread while the test thread reads.
        List<Integer> order = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            final int n = i;
            SerialExecutor.execute(() -> {
                order.add(n);
                done.countDown();
            });
        }
        // Waits at most five seconds; false means not all 20 tasks ran.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 20; i++) {
            // Tasks must finish in submission order 0 to 19.
            assertEquals(i, (int) order.get(i));
        }
    }

    @Test
    public void threadPoolRunsWork() throws Exception {
        CountDownLatch done = new CountDownLatch(3);
        ThreadPoolManager.WorkerPool pool = ThreadPoolManager.getInstance().getPool();
        for (int i = 0; i < 3; i++) {
            pool.execute(done::countDown);
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void handlerPoolRunsOnItsOwnThreads() throws Exception {
        HandlerPool pool = new HandlerPool();
        pool.start();
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array carries the worker thread out of the lambda.
        Thread[] ran = new Thread[1];
        pool.post(() -> {
            ran[0] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The task must run on a pool thread, not the test thread.
        assertFalse(ran[0] == Thread.currentThread());
        // Posting null must return normally for the test to pass.
        pool.post(null);
    }

    @Test
    public void keyedLatchCountsEachKeyOnce() throws Exception {
        KeyedCountDownLatch latch = new KeyedCountDownLatch(2);
        latch.arrive(1);
        // A repeated key 1 counts only once, so one of the two required keys is still missing.
        latch.arrive(1);
        assertFalse(latch.awaitWithTimeout(10, TimeUnit.MILLISECONDS));
        latch.arrive(2);
        // Key 2 is the second distinct key, so the wait now succeeds.
        assertTrue(latch.awaitWithTimeout(10, TimeUnit.MILLISECONDS));
    }

    @Test
    public void chainedFilterAsksTheNextFilter() {
        // With no next filter nothing is filtered; otherwise the result is the next filter's
        // answer for that name, even with null properties.
        assertFalse(new ChainedEventFilter(null).shouldFilter("e", new JSONObject()));
        assertTrue(new ChainedEventFilter((name, props) -> name.equals("e")).shouldFilter("e", null));
        assertFalse(new ChainedEventFilter((name, props) -> name.equals("e")).shouldFilter("f", null));
    }
}
