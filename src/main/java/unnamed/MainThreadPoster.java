/*
 * Routes runnables either to the Android main thread or to background execution. Main-thread work
 * goes through one shared Handler on the main Looper, which runOnMain or ensureMainHandler creates
 * on first use. Immediate background work goes to CachedExecutor, while delayed background work
 * goes to a Handler on a single lazily started HandlerThread. The two static Handlers are shared
 * by all callers, and the remove methods can cancel only runnables still waiting on them. Every
 * posting method ignores a null runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syvetor.vipgift.StringDecoder;

public class MainThreadPoster {

	/**
	 * Created once on first use; the double-checked block in runOnMain and the static synchronized
	 * ensureMainHandler both lock on the class object, so only one Handler is ever built.
	 */
	private static Handler mainHandler;
	//后台工作线程的Handler
	private static Handler backgroundHandler;
	/** 后台执行线程 */
	private static HandlerThread handlerThread;

	/**
	 * 在主线程执行；已在主线程且force为false时直接执行，否则post到主线程
	 */
    public static void runOnMain(final Runnable runnable, boolean force) {
		final long startTime = System.currentTimeMillis();
		if (runnable == null) {
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		if (mainHandler == null) {
			synchronized (MainThreadPoster.class) {
				if (mainHandler == null)
					mainHandler = new Handler(Looper.getMainLooper());
			}
		}
		// On the main thread with force false the task runs synchronously before this method
		// returns. From any other thread, or with force true, it is queued and runs later on the
		// main Looper, after messages already waiting there.
		if (Looper.myLooper() == Looper.getMainLooper() && !force) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 在主线程执行；已在主线程时直接执行，否则post到主线程
	 */
	public static void runOnMain(final Runnable runnable) {
		// Passing false lets a caller that is already on the main thread run the task inline.
		MainThreadPoster.runOnMain(runnable, false);
	}

	/**
	 * post到主线程执行
	 * 
	 * @param runnable
	 */
	public static void runOnMainThread(final Runnable runnable) {
		final long startTime = System.currentTimeMillis();
		// With force true the task is always queued, even from the main thread, so it runs only
		// after the current message has finished.
		MainThreadPoster.runOnMain(runnable, true);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 延迟post到主线程
	 * 
	 * @param runnable
	 */
	public static void postToMainDelayed(final Runnable runnable, long delayMs) {
		final long startTime = System.currentTimeMillis();
		if (runnable == null) {
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		// The Handler may not exist yet if runOnMain has never been called.
		ensureMainHandler();
		// The delay counts from now, and the task can be cancelled with removeFromMain until it
		// starts.
		mainHandler.postDelayed(runnable, delayMs);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * Uses the same class-level lock as the block in runOnMain, so the two creation paths cannot
	 * both build a Handler.
	 */
	private static synchronized void ensureMainHandler() {
		final long startTime = System.currentTimeMillis();
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 在后台线程池中执行
	 */
	public static void runInBackground(final Runnable runnable) {
		final long startTime = System.currentTimeMillis();
		if (runnable == null) {
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		// Immediate background work does not use the HandlerThread; it goes to the shared cached
		// pool, so such tasks may run in parallel and cannot be cancelled with
		// removeFromBackground.
		CachedExecutor.execute(runnable);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 往后台线程执行post
	 * 
	 * @param delayMs
	 */
	public static void postToBackgroundDelayed(final Runnable runnable,
			long delayMs) {
		final long startTime = System.currentTimeMillis();
		if (runnable == null) {
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		ensureBackgroundHandler();
		// All delayed background tasks run one at a time on the single HandlerThread, in order of
		// their due time.
		backgroundHandler.postDelayed(runnable, delayMs);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * The thread is started before its Looper is requested; getLooper blocks until the thread has
	 * prepared that Looper, so the Handler is bound to the new thread.
	 */
	private static void ensureBackgroundHandler() {
		final long startTime = System.currentTimeMillis();
		if (backgroundHandler == null) {
			synchronized (MainThreadPoster.class) {
				if (backgroundHandler == null) {
					handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
					handlerThread.start();
					backgroundHandler = new Handler(handlerThread.getLooper());
				}
			}
		}
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 从后台执行队列中移除
	 * 
	 * @param runnable
	 */
	public static void removeFromBackground(final Runnable runnable) {
		final long startTime = System.currentTimeMillis();
		// Nothing can be cancelled if the background Handler was never created; only tasks from
		// postToBackgroundDelayed that have not started yet are removed.
		if (runnable != null && backgroundHandler != null) {
			backgroundHandler.removeCallbacks(runnable);
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 从主线程队列中移除
	 * 
	 * @param runnable
	 */
	public static void removeFromMain(final Runnable runnable) {
		final long startTime = System.currentTimeMillis();
		// Removes pending posts of this exact runnable instance, whether they came from runOnMain,
		// runOnMainThread or postToMainDelayed; a task that already ran inline is unaffected.
		if (runnable != null && mainHandler != null) {
			mainHandler.removeCallbacks(runnable);
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}
}
