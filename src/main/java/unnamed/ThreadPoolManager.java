/*
 * Supplies a shared, bounded worker pool sized from the device's CPU count. getInstance builds the
 * manager once with double-checked locking, and getPool builds one WorkerPool on its first call.
 * WorkerPool creates its ThreadPoolExecutor only when the first task is submitted. Tasks run on
 * threads from a shared factory that numbers them in creation order, and a queued task can be
 * withdrawn with remove before it starts.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
	/**
	 * This field is volatile so that the unlocked read in getPool sees a fully built WorkerPool.
	 */
	private volatile WorkerPool pool;
	// 单例相关的实例变量
	static private volatile ThreadPoolManager instance = null;
	// 默认运行线程的最长空闲不超过30s
	static private final long KEEP_ALIVE_TIME = 30L * 1000;
	/**
	 * This lock guards only the lazy creation of pool in getPool and is separate from the class
	 * lock used by getInstance.
	 */
	private final Byte[] lock = new Byte[]{};

	/**
	 * The counter starts at 1 and is shared by every pool that uses this factory, so thread
	 * numbers keep rising and are never reused.
	 */
	static private final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		private final AtomicInteger threadCount = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			final long startTime = System.currentTimeMillis();
			Thread thread = new Thread(r,StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCount.getAndIncrement());
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));			return thread;
		}
	};

	public static class WorkerPool {
		private volatile ThreadPoolExecutor executor;
		private int corePoolSize;
		private int maximumPoolSize;
		private long keepAliveTime;

		WorkerPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
			this.corePoolSize = corePoolSize;
			this.maximumPoolSize = maximumPoolSize;
			this.keepAliveTime = keepAliveTime;
		}

		/**
		 * Synchronized so that concurrent first calls create only one executor; later calls only
		 * submit the task.
		 */
		public synchronized void execute(Runnable command) {
			final long startTime = System.currentTimeMillis();
			if (executor == null) {
				// Up to corePoolSize threads start before tasks are queued. Once 128 tasks are
				// waiting, more threads are added up to maximumPoolSize. When those are also busy,
				// the oldest queued task is dropped to make room for the new one.
				executor = new ThreadPoolExecutor(
						corePoolSize,
						maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<>(128),
						THREAD_FACTORY,
						new ThreadPoolExecutor.DiscardOldestPolicy()
				);
			}
			executor.execute(command);
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		}

		/**
		 * Only tasks still waiting in the queue are removed; running tasks are not interrupted,
		 * and before the first execute there is nothing to remove.
		 */
		public synchronized void remove(Runnable command) {
			final long startTime = System.currentTimeMillis();
			if (command != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
				executor.remove(command);
			}
			final long endTime = System.currentTimeMillis() - startTime;
			if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		}
	}

	private ThreadPoolManager() {
	}

	/**
	 * The volatile instance field makes the double-checked creation publish a fully constructed
	 * manager.
	 */
	static public ThreadPoolManager getInstance() {
		final long startTime = System.currentTimeMillis();
		if (instance == null) {
			// 双重检查加锁创建单例
			synchronized (ThreadPoolManager.class) {
				if (instance == null)
					instance = new ThreadPoolManager();
			}
		}
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return instance;
	}

	public WorkerPool getPool() {
		final long startTime = System.currentTimeMillis();
		if (null == pool) {
			synchronized (lock) {
				if (null == pool) {
					// Example: with 4 CPUs the pool keeps 5 core threads and grows to at most 9;
					// threads above the core count stop after KEEP_ALIVE_TIME, 30 000 ms, without
					// work.
					int cpuCount = DeviceInfo.getCpuCount();// cpu核数
					int corePoolSize = cpuCount + 1;// 核心线程数
					int maximumPoolSize = cpuCount * 2 + 1;
					pool = new WorkerPool(corePoolSize, maximumPoolSize, KEEP_ALIVE_TIME);
				}
			}
		}
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857056L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return pool;
	}
}
