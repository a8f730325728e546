/*
 * Runs tasks strictly one after another on a single background thread owned by a lazily created
 * singleton. The static execute gets the instance through getInstance and passes the task to
 * executeTask, which queues it without waiting.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialExecutor {

    /**
     * A single-thread executor with an unbounded queue runs tasks in submission order, one at a
     * time, so one long task delays every task after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(final Runnable runnable) {
        final long startTime = System.currentTimeMillis();
        SerialExecutor.getInstance().executeTask(runnable);
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1686135857055L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }


    public static SerialExecutor getInstance() {
        final long startTime = System.currentTimeMillis();
        final SerialExecutor result = InstanceHolder.INSTANCE;
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1686135857055L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        return result;
    }

    public void executeTask(Runnable runnable) {
        final long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1686135857055L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /**
     * The JVM initialises this holder only on first access to INSTANCE, which makes creation lazy
     * and thread-safe without locking.
     */
    private static class InstanceHolder {

        private static final SerialExecutor INSTANCE = new SerialExecutor();
    }
}
