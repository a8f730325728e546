/*
 * Measures how long the user stays in the one Activity whose canonical class name is given, counts
 * how many times that Activity is shown per day, and hands both figures to a usage-report task.
 * The daily count and its day-of-year are read from preferences in the constructor and written
 * back after each show and each report. onPageEnter creates the repeating timer on the first entry
 * of the target Activity and starts the session clock, while onPageExit refreshes the elapsed time
 * and, for event 0, flags a reset before asking the timer to run its task. RefreshTask reports on
 * a cached executor, then posts timeoutTask to the main thread, which restarts or clears the
 * session clock.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.common.UsageReportTask;

import java.util.Calendar;

/**
 * Tracks time spent in a target Activity and reports usage duration.
 */
public class ActivityAdTracker {
    /**
     * First report comes 60000 ms after the timer is scheduled, then one every 180000 ms.
     */
    private static final int FIRST_DELAY_MS = 60 * 1000;
    private static final int PERIOD_MS = 3 * 60 * 1000;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHOW_COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LAST_SHOW_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String[] EXCLUDED_ACTIVITIES = new String[0];
    private final String activityName;
    private RepeatingTask timer;
    /**
     * Wall-clock start of the current session; 0 means no session is running, which onPageEnter
     * checks before starting one.
     */
    private long pauseTimeMs;
    private long durationMs;
    private int dailyShowCount;
    private int currentDay;
    /**
     * Set by onPageExit for event 0 and consumed by resetSession, which then clears the start time
     * to 0 instead of restarting it.
     */
    private boolean pendingReset;
    private PrefsHelper prefs;

    private final Runnable timeoutTask = () -> onTimeout();

    public ActivityAdTracker(String targetActivity) {
        activityName = targetActivity;
        pauseTimeMs = 0;
        durationMs = 0;
        pendingReset = false;
        // Needs AdCoreConfig.getContext() to be usable already, because the preferences are opened
        // here.
        loadDailyState();
    }

    private void onTimeout() {
        AdLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();
    }

    private void loadDailyState() {
        prefs = new PrefsHelper(AdCoreConfig.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyShowCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        currentDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the day of year is compared; on a new day the count drops to 0 in memory and is not
        // saved until the next show or report.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (currentDay != today) {
            dailyShowCount = 0;
            currentDay = today;
        }
    }

    public void onActivityShown(Activity activity) {
        if (!isTargetActivity(activity)) return;
        updateDailyCount(true);
        saveDailyState();
    }

    /**
     * Example: stored day 40 with count 3; today 40 and increment true gives 4, while today 41
     * gives count 1 whether or not increment is set.
     */
    private void updateDailyCount(boolean increment) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (currentDay == today) {
            if (increment) dailyShowCount++;
        } else {
            dailyShowCount = 1;
            currentDay = today;
        }
    }

    private void saveDailyState() {
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyShowCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentDay);
    }

    private boolean isTimerRunning() {
        return timer != null;
    }

    public void onPageEnter(Activity activity, int pageEvent) {
        // The timer is created once, on the first entry of the target Activity; after that,
        // entries of any Activity continue past the check below.
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatingTask();
            timer.schedule(new RefreshTask(), FIRST_DELAY_MS, PERIOD_MS);
            AdLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!isTimerRunning()) return;
        AdLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A session is already running, so only the elapsed time is refreshed and the clock is not
        // restarted.
        if (pauseTimeMs != 0) {
            durationMs = getElapsedMs();
            AdLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String activityName1 = activity.getClass().getSimpleName();
        if (isExcludedActivity(activityName1)) {
            AdLogger.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName1);
            return;
        }
        pauseTimeMs = System.currentTimeMillis();
        if (timer != null) timer.start();
        AdLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onPageExit(Activity activity, int pageEvent) {
        if (!isTimerRunning()) return;
        durationMs = getElapsedMs();
        // Event 0 marks pendingReset, so the reset that follows the next report clears the start
        // time to 0.
        if (pageEvent == 0) {
            if (isExcludedActivity(activity.getClass().getSimpleName())) {
                AdLogger.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                return;
            }
            AdLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingReset = true;
            timer.runTask();
        }
        AdLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isExcludedActivity(String actName) {
        for (String excluded : EXCLUDED_ACTIVITIES) {
            if (actName.contains(excluded)) return true;
        }
        return false;
    }

    private void reportUsage() {
        durationMs = getElapsedMs();
        // Passing false only rolls the day over without counting a show, so the reported count
        // matches the current day.
        updateDailyCount(false);
        saveDailyState();
        CachedExecutor.execute(new UsageReportTask(durationMs, dailyShowCount));
    }

    private boolean isTargetActivity(Activity activity) {
        // Exact match on the canonical name, so a subclass of the target Activity is not tracked.
        return activity.getClass().getCanonicalName().equals(activityName);
    }

    private void resetSession() {
        // Example: after an event-0 exit the start becomes 0; otherwise it becomes now, so the
        // next period is measured from this reset.
        if (pendingReset) {
            pendingReset = false;
            pauseTimeMs = 0;
        } else {
            pauseTimeMs = System.currentTimeMillis();
        }
        durationMs = 0;
    }

    private int getDurationSeconds() {
        // Integer division truncates, e.g. 125999 ms gives 125 seconds.
        return (int) (durationMs / 1000);
    }

    private long getElapsedMs() {
        return System.currentTimeMillis() - pauseTimeMs;
    }

    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            reportUsage();
            // The reset runs on the main thread, after the report task has been handed to the
            // executor with the duration read above.
            MainThreadPoster.runOnMainThread(timeoutTask);
        }
    }
}
