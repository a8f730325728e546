/*
 * Runs a Runnable repeatedly on a Handler: the very first run waits delay, every later run waits
 * interval. Whether that first run has ever happened is stored in preferences, so after a restart
 * start() skips straight to interval spacing. schedule stores the task and timings and calls
 * start. stop only cancels pending runs, and runTask runs the task at once and leaves the loop
 * stopped. All scheduling goes through TaskHandler messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;

class RepeatingTask {
    // 处理消息
    private Handler handler;

    // 重复调用的回调
    private Runnable task;
    // 首次调用的延迟
    private long delay;
    // 调用间隔
    private long interval;

    /**
     * Message codes understood by TaskHandler; MSG_RUN is the only one that executes the task.
     */
    private static final int MSG_REMOVE = 0;
    private static final int MSG_SEND_FIRST = 1;
    private static final int MSG_SEND_DELAYED = 2;
    private static final int MSG_RUN = 3;

    /**
     * Holds the persisted first-run flag under a fixed preference name and key.
     */
    private PrefsHelper prefs;
    // 首次调用是否已完成，保存在 prefs 中
    private boolean initialized;

    // 是否处于停止状态
    private boolean stopped = true;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this object must be created
     * on a thread that has one, and the task runs on that thread.
     */
    public RepeatingTask() {
        handler = new TaskHandler();
        prefs = new PrefsHelper(AdCoreConfig.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults to false, so a fresh install takes the first-run delay path.
        initialized = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    // 停止调用
    void stop() {
        long start = System.currentTimeMillis();
        // Only queued MSG_RUN messages are dropped; a MSG_SEND_FIRST or MSG_SEND_DELAYED still in
        // the queue will still post a run.
        handler.removeMessages(MSG_RUN);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopped = true;
        long now = System.currentTimeMillis();
        if (now - start > 1686135856427L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 启动调用
    void start() {
        long start = System.currentTimeMillis();
        // Calling start while already running queues nothing more, so no second loop is created.
        if (stopped) {
            // For example, with delay 5000 and interval 60000, a first-ever start runs after 5 s,
            // but once initialized it waits 60 s.
            if (!initialized) {
                handler.sendEmptyMessage(MSG_SEND_FIRST);
            } else {
                handler.sendEmptyMessage(MSG_SEND_DELAYED);
            }
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopped = false;
        long now = System.currentTimeMillis();
        if (now - start > 1686135856427L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建一个定时任务
     *
     * @param run      回调
     * @param delay    首次调用的延迟
     * @param interval 之后每次调用的间隔
     */
    void schedule(Runnable run, long delay, long interval) {
        long start = System.currentTimeMillis();
        // Replacing these while running changes only later runs; the already queued message keeps
        // its old timing.
        task = run;
        this.delay = delay;
        this.interval = interval;
        start();
        long now = System.currentTimeMillis();
        if (now - start > 1686135856427L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class TaskHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_REMOVE:
                    removeMessages(MSG_RUN);
                    sendEmptyMessageDelayed(MSG_RUN, interval);
                    break;
                // The first run is tagged by putting delay into arg1, which MSG_RUN compares
                // against to spot it.
                case MSG_SEND_FIRST:
                    Message callMsg = Message.obtain();
                    callMsg.what = MSG_RUN;
                    callMsg.arg1 = (int) delay;
                    sendMessageDelayed(callMsg, delay);
                    break;
                case MSG_SEND_DELAYED:
                    sendEmptyMessageDelayed(MSG_RUN, interval);
                    break;
                case MSG_RUN:
                    // Later runs come from sendEmptyMessageDelayed with arg1 0, so with delay 5000
                    // only the first run matches; with delay 0 every run matches and re-marks
                    // initialized.
                    task.run();
                    // 首次调用的消息在 arg1 中记录了 delay
                    if (msg.arg1 == delay) {
                        markInitialized();
                    }
                    // Rescheduling after the task means the interval is counted from the end of
                    // each run.
                    sendEmptyMessageDelayed(MSG_RUN, interval);
                    break;
            }
            long now = System.currentTimeMillis();
            if (now - start > 1686135856427L) {
                System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stops the loop first so a pending run cannot fire right after this manual one, and does not
     * restart it; start must be called again.
     */
    void runTask() {
        long start = System.currentTimeMillis();
        stop();
        task.run();
        if (!initialized) {
            markInitialized();
        }
        long now = System.currentTimeMillis();
        if (now - start > 1686135856427L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markInitialized() {
        long start = System.currentTimeMillis();
        initialized = true;
        // Persisting the flag makes every later start, even after a restart, use interval instead
        // of delay.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long now = System.currentTimeMillis();
        if (now - start > 1686135856427L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
