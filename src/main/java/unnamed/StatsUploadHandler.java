/*
 * Runs all statistics database work on one Handler thread. The request methods only post messages,
 * and handleMessage runs them in order against StatCache. The messages add a stat, delete the
 * events named in an uploaded payload, clean up and reset pending rows, or count the stored rows.
 * When enough rows exist, they are drained in a transaction and passed to StatsBatch. A locked
 * database requeues the message with a delay, and Room's invalidation runnable is wrapped on first
 * use so that its exceptions are only logged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.net.JsonUtils;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.statistics.cache.repository.Stat;
import com.polestar.core.statistics.cache.repository.StatCache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatsUploadHandler implements Handler.Callback, Callable {

    /**
     * Message codes read by dispatchMessage; each request method below posts exactly one of them.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_UPLOAD_IF_ENOUGH = 103;
    private static final int MSG_ADD_STAT = 104;

    private final StatsBatch batcher;
    private final Handler handler;
    /**
     * Volatile so every thread sees the flag. It is set only after the wrap succeeds, so a failed
     * or skipped attempt is tried again on the next message.
     */
    private volatile boolean invalidationHooked = false;
    private final StatStateListener listener;

    StatsUploadHandler(StatUploader uploader, StatStateListener listener) {
        this.batcher = new StatsBatch(uploader);
        this.listener = listener;
        // The handler gets this object as its callback, so every message posted below ends in
        // handleMessage.
        handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    void requestFlush() {
        Message msg = handler.obtainMessage(MSG_FLUSH);
        handler.sendMessage(msg);
    }

    void enqueueUpload(JSONObject payload) {
        JSONObject deepCopy = JsonUtils.deepCopy(payload);
        // The message carries the object returned by JsonUtils.deepCopy, not the caller's payload
        // object.
        Message msg = handler.obtainMessage(MSG_UPLOAD, deepCopy);
        handler.sendMessage(msg);
    }

    void requestUploadCheck() {
        // A threshold of 0 lets any nonzero stored count start an upload.
        this.requestUploadIfEnough(0);
    }

    void requestUploadIfEnough(int threshold) {
        // The int is boxed into an Integer as msg.obj, which the MSG_UPLOAD_IF_ENOUGH case
        // unboxes.
        Message msg = handler.obtainMessage(MSG_UPLOAD_IF_ENOUGH, threshold);
        handler.sendMessage(msg);
    }

    void enqueueStat(String eventId, JSONObject params) {
        // The Stat is built on the calling thread; only the insert runs on the handler thread.
        Stat stat = StatHelper.createStat(eventId, params);
        Message msg = handler.obtainMessage(MSG_ADD_STAT, stat);
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        installInvalidationHook();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain(msg) makes a copy because the Looper recycles the original after
            // handleMessage returns; the copy is the one that gets requeued.
            retryLater(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors are only printed; the message is dropped, not retried.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e2) {
            e2.printStackTrace();
        }
        // Returning false means the Handler's own handleMessage is also invoked.
        return false;
    }

    /**
     * Called through call() inside runInTransaction, so the reset, query and mark steps share one
     * transaction. A failed query is logged and treated as no stats, which returns before anything
     * is marked.
     */
    public List<Stat> drainStats() throws Exception {
        StatCache.getDao().resetPending();
        List<Stat> stats;
        try {
            stats = StatCache.getDao().queryStats();
        } catch (Exception e) {
            stats = new ArrayList<Stat>();
            AdLogger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<String>();
        if (stats.isEmpty()) {
            return stats;
        }
        // Session ids are collected in the order of the stats, and duplicates are kept.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatCache.getDao().markPending(sessionIds);
        return stats;
    }

    @Override
    public Object call() throws Exception {
        return this.drainStats();
    }

    private void installInvalidationHook() {
        if (invalidationHooked) {
            return;
        }
        try {
            final InvalidationTracker tracker = StatCache.getDatabase().getInvalidationTracker();
            // Reads a private field of Room's InvalidationTracker by reflection, using a decoded
            // field name, so the Runnable stored there can be replaced.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable task = (Runnable) field.get(tracker);
            // A null runnable returns without setting the flag, so the next message tries again.
            if (task == null) {
                return;
            }
            // Wrap the tracker's runnable so its exceptions are logged instead of propagating
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (Exception e) {
                        AdLogger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                }
            });
            invalidationHooked = true;
        } catch (Exception e) {
            // Any reflection failure is logged and the flag stays false, so the hook is tried
            // again on the next message.
            AdLogger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    private void dispatchMessage(Message msg) {
        // After a lock retry, msg.obj is a MessageWrapper, so each case unwraps it before casting.
        Object payload = msg.obj;
        List eventNames;
        switch (msg.what) {
            case MSG_FLUSH:
                StatCache.getDao().cleanUp();
                StatCache.getDao().resetPending();
                StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_UPLOAD:
                JSONObject json = payload instanceof MessageWrapper
                        ? (JSONObject) ((MessageWrapper) payload).payload
                        : (JSONObject) payload;
                // Event names parsed from the uploaded payload choose which stored stats are
                // deleted; a null or empty list deletes nothing.
                eventNames = StatHelper.parseEventNames(json);
                if (eventNames != null && !eventNames.isEmpty()) {
                    StatCache.getDao().deleteStats(eventNames);
                    StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventNames);
                }
                break;
            case MSG_UPLOAD_IF_ENOUGH:
                StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int minCount = payload instanceof MessageWrapper
                        ? (Integer) ((MessageWrapper) payload).payload
                        : (Integer) payload;
                int storedCount = 0;
                try {
                    // A failed count is logged and stays 0, which skips the upload.
                    storedCount = StatCache.getDao().count();
                } catch (Exception e) {
                    AdLogger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                if (this.listener != null) {
                    if (storedCount != 0) {
                        // Whenever rows are stored, the listener is asked to schedule a flush with
                        // the argument 2, even when the count is below the threshold.
                        this.listener.scheduleFlush(2);
                    }
                }
                // For example, with minCount 10 and 7 rows stored the case ends here, and with 10
                // rows stored it goes on.
                if (storedCount == 0 || storedCount < minCount) {
                    break;
                }
                // When the service reports isDisableAndroidId, only a log line is written and the
                // stored stats stay in the database.
                if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                    StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    try {
                        // drainStats runs inside a Room transaction through call(); StatsBatch
                        // then skips the upload if the list is empty.
                        List<Stat> stats = (List<Stat>) StatCache.getDatabase().runInTransaction(this);
                        batcher.uploadBatch(stats);
                        StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_ADD_STAT:
                Stat stat = payload instanceof MessageWrapper
                        ? (Stat) ((MessageWrapper) payload).payload
                        : (Stat) payload;
                try {
                    // A full database drops the stat after printing the trace, and the log line
                    // below still runs.
                    StatCache.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }
    }

    // A locked database is retried once after 3s; a second lock ends the transaction and retries after 5s
    private void retryLater(Message msg, SQLiteDatabaseLockedException e) {
        Object payload = msg.obj;
        if (payload instanceof MessageWrapper) {
            // A message already wrapped with retries 1 ends the open transaction and is requeued
            // after 5000 ms; any other retry count rethrows the lock exception.
            if (((MessageWrapper) payload).retries == 1) {
                StatCache.getDatabase().endTransaction();
                AdLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000L);
            } else {
                throw e;
            }
        } else {
            // On the first lock, the payload is wrapped with retries set to 1 and the same message
            // is requeued after 3000 ms; dispatchMessage unwraps it on the next run.
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.retries = 1;
            wrapper.payload = payload;
            msg.obj = wrapper;
            AdLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
    }

    /**
     * Holds the original msg.obj together with its retry count while the message waits to be
     * retried.
     */
    private static class MessageWrapper {

        Object payload;
        int retries;
    }
}
