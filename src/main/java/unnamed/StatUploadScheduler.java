/*
 * Feeds events into a StatsUploadHandler queue and drives delayed upload checks on its own handler
 * thread. cacheStat enqueues an event, asks for an upload once batchSize events may be waiting,
 * and arms a delayed run. run clears the pending flag and asks the queue for an upload check.
 * While that flag is set, scheduleFlush posts nothing more. cancel removes the pending run and
 * drops the handler, after which scheduleFlush does nothing.
 */
package unnamed;

import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StatUploadScheduler implements Runnable, IStatCache, FlushScheduler {

    /**
     * The count passed to requestUploadIfEnough after each cached event.
     */
    private static final int batchSize = 20;

    /**
     * 15 seconds, which is 15000 ms, between arming and the upload check.
     */
    private static final long flushDelayMillis = TimeUnit.SECONDS.toMillis(15);

    private final StatsUploadHandler queue;

    private Handler handler;
    /**
     * Volatile because run clears it on the handler thread while scheduleFlush reads and sets it
     * on callers' threads.
     */
    private volatile boolean scheduled;

    /**
     * The queue receives this object as its FlushScheduler. The handler must exist before
     * scheduleFlush(1), or the null check there would drop that first schedule.
     * requestUploadIfEnough(1) asks for an upload as soon as at least one record is waiting. The
     * reason numbers are only passed into log messages.
     */
    public StatUploadScheduler(StatUploadCallback callback) {
        queue = new StatsUploadHandler(callback, this);
        handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        queue.requestFlush();
        queue.requestUploadIfEnough(1);
        scheduleFlush(1);
    }

    @Override
    public void cacheStat(String eventName, JSONObject content) {

        long __st = System.currentTimeMillis();
        try {
            queue.enqueueStat(eventName, content);
            queue.requestUploadIfEnough(batchSize);
            scheduleFlush(3);
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856174L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {

        long __st = System.currentTimeMillis();
        try {
            queue.requestUploadCheck();
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856174L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {

        long __st = System.currentTimeMillis();
        try {
            // Cleared before the check, so a scheduleFlush arriving during the check can post a
            // new run.
            scheduled = false;
            queue.requestUploadCheck();
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856174L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int reason) {

        long __st = System.currentTimeMillis();
        try {
            StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
            // handler is null after cancel, so scheduling stops permanently.
            if (scheduled || handler == null) {
                return;
            }

            scheduled = true;
            StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
            handler.postDelayed(this, flushDelayMillis);
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856174L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a ready-built upload body to the queue, bypassing per-event caching.
     */
    public void enqueue(JSONObject stats) {

        long __st = System.currentTimeMillis();
        try {
            queue.enqueueUpload(stats);
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856174L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancel() {

        long __st = System.currentTimeMillis();
        try {
            if (handler != null) {
                // Removes only a run of this object that is still pending; one already running is
                // not interrupted.
                handler.removeCallbacks(this);
                handler = null;
            }
        } finally {

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1686135856174L) System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
