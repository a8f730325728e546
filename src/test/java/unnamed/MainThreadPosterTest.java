/*
 * Exercises MainThreadPoster's four ways of scheduling work under Robolectric. Posted main-looper
 * work waits until the test idles the looper. That lets each test check first that a task has not
 * yet run and then, after idling, on which thread or in what order it ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainThreadPoster hands work to the main looper (or the background pool) as its callers expect. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadPosterTest {

    @Test
    public void postFromWorkerRunsOnMainLooper() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        // The worker thread has no looper of its own, so the task has to be posted to the main
        // looper rather than run on the caller.
        Thread worker = new Thread(() -> MainThreadPoster.runOnMainThread(() -> ranOn.set(Looper.myLooper())));
        worker.start();
        worker.join();
        // join only waits for the post itself; the task is still queued on the main looper.
        assertEquals(null, ranOn.get());

        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void runOnMainRunsAtOnceOnMainUnlessForced() {
        List<String> order = new ArrayList<>();
        // Called from the test thread, which is the main looper's thread, so the task runs inline.
        MainThreadPoster.runOnMain(() -> order.add("now"));
        // true forces a post even on the main thread, which is why it lands after "after".
        MainThreadPoster.runOnMain(() -> order.add("forced"), true);
        order.add("after");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[now, after, forced]", order.toString());
    }

    @Test
    public void delayedPostWaitsForItsTime() {
        List<String> ran = new ArrayList<>();
        MainThreadPoster.postToMainDelayed(() -> ran.add("late"), 2000L);
        // 1999 of the 2000 ms delay leaves the task queued; the one extra millisecond reaches its
        // time exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, ran.size());
    }

    @Test
    public void backgroundWorkLeavesTheMainThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        MainThreadPoster.runInBackground(() -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
        });
        // Waits up to five seconds because the pool thread is real and is not driven by the
        // looper.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ranOn.get());
    }
}
