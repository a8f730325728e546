/*
 * Keeps a running total of timed milliseconds, persisted in secondary shared preferences under a
 * decoded key. start() records an uptime stamp and schedules run() on a private handler thread one
 * minute later. Each run() saves a full minute and restarts, so at most about a minute is ever
 * unsaved. stop() saves the stretch since the last stamp and cancels the pending run, and pause()
 * and resume() only forward to stop() and start().
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;

public class DurationTimer implements Runnable, TimerControl {

    private long startTime;
    private TimerHandler handler;

    /**
     * This is both the checkpoint delay and the bound on the partial stretch that stop() will
     * save.
     */
    private static final int MAX_INTERVAL_MS = 60 * 1000; // 定义固定间隔时间为1分钟
    private static final String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This is the in-memory total that saveDuration adds to and writes back.
     */
    private long totalDuration; // 维护一个变量来记录总的计时时长


    private DurationTimer() {
        totalDuration = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0); // 读取已保存的总时长
        HandlerThread ht = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ht.start();
        // The handler's looper belongs to the dedicated thread, so run() and its preference writes
        // happen off the thread that called start().
        handler = new TimerHandler(ht.getLooper());
    }

    public static DurationTimer getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final DurationTimer instance = new DurationTimer();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public long getTotalDuration() {
        long currentDuration = 0;
        // A zero stamp means the timer is not running; otherwise the unsaved stretch since the
        // last stamp is added, e.g. 120000 saved plus 15000 since start gives 135000.
        if (startTime != 0) {
            currentDuration = SystemClock.uptimeMillis() - startTime;
        }
        return SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext()).getLong(KEY_DURATION, 0) + currentDuration;
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        // postDelayed counts uptime, the same clock used for the stamps, so the checkpoint lands
        // one stamp-measured minute later.
        handler.postDelayed(this, MAX_INTERVAL_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // run() restamps startTime every minute, so the elapsed time here is normally the
            // partial stretch since the last checkpoint, and only that stretch is saved.
            if (duration < MAX_INTERVAL_MS) { // 判断是否小于固定的间隔时间
                saveDuration(duration);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // The stamp is cleared before saving, then start() takes a fresh stamp and schedules the
        // next checkpoint.
        startTime = 0;
        saveDuration(MAX_INTERVAL_MS);
        start();
    }

    private void saveDuration(long duration) {
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        totalDuration += duration; // 更新总的计时时长
        prefs.putLong(KEY_DURATION, totalDuration);
        prefs.commit2();
    }
}
