/*
 * Schedules one-shot and repeating alarms through the system AlarmManager and routes each firing
 * back to a callback keyed by an integer id. The constructor registers a private receiver for one
 * action string, and every alarm is a broadcast PendingIntent for that action that carries the id
 * as an extra and uses the id as its request code. The entries map ties each id to its
 * PendingIntent and callback. The receiver looks the id up there, drops one-shot entries, re-arms
 * repeating ones, then calls the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * A simple wrapper of alarming manager.
 */
public class AlarmScheduler {

    /**
     * Key of the int extra that carries the alarm id; the receiver rebuilds the key with an
     * identical decode call instead of reading this field, so the two must stay in step or every
     * lookup falls back to NO_ID.
     */
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{},
                                                                new byte[]{});
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private Context context;
    private String action;
    /**
     * Default the receiver gets when the id extra is absent, so such a broadcast finds no entry
     * unless a caller stored an alarm under -1.
     */
    public static final int NO_ID = -1;
    /**
     * Live alarms by id. The schedule methods overwrite any entry with the same id, and the
     * receiver and cancel methods remove entries. The map is not synchronized and is shared with
     * the receiver, which runs on the main thread by default.
     */
    private SparseArray<AlarmEntry> entries = new SparseArray<AlarmEntry>();

    /**
     *
     * @param context  运行上下文
     * @param prefix   使用唯一的标记来确保唯一性
     */
    public AlarmScheduler(Context context, String prefix) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (this.alarmManager == null) this.alarmManager = context.getSystemService(AlarmManager.class); // the hidden name finds none
        this.receiver = new AlarmReceiver();
        // The prefix becomes the broadcast action. Two schedulers built with the same prefix would
        // both receive each other's broadcasts, and SchedulerRegistry prepends the package name to
        // keep it distinct.
        action = prefix;
        registerReceiver();
    }

    private void registerReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // The receiver is registered at runtime, so alarms reach a callback only while this
        // process is running.
        context.registerReceiver(receiver, filter);
    }

    public void cancelAll() {

        // Each PendingIntent is cancelled in the system before the map is cleared; clearing first
        // would lose the handles needed to cancel.
        for (int i = 0; i < entries.size(); i++) {
            AlarmEntry entry = entries.valueAt(i);
            alarmManager.cancel(entry.operation);
        }
        entries.clear();
    }

    /**
     * Fires once, delay ms after the current wall-clock time. Strict picks RTC_WAKEUP, which wakes
     * the device; RTC waits until the device is next awake. A null callback throws, but a failure
     * while scheduling is only printed and adds no entry.
     */
    public void setAlarm(int id, long delay, boolean strict, Callback callback) {

        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        try {
            PendingIntent operation = null;
            Intent alarmIntent = new Intent(action);
            alarmIntent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, alarmIntent,
                                                       PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code id with FLAG_UPDATE_CURRENT makes a second call with the same id update
            // the existing PendingIntent, so AlarmManager.set replaces the earlier alarm instead
            // of adding another.
            operation = PendingIntent.getBroadcast(context, id, alarmIntent,
                                                   PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context, id, alarmIntent,
                                                              PendingIntent.FLAG_UPDATE_CURRENT);
            long atTime = System.currentTimeMillis();
            atTime += delay;
            int alarmType = strict ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            alarmManager.set(alarmType, atTime, operation);
            entries.put(id, new AlarmEntry(operation, callback, false, 0, 0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first firing comes delay ms from now. On API 19 and above the system alarm fires once
     * and the receiver re-arms it from the stored interval; only below 19 does setRepeating repeat
     * by itself.
     */
    public void setRepeatingAlarm(int id, long delay, long interval, boolean strict,
                                  Callback callback) {

        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        try {
            PendingIntent operation = null;
            Intent alarmIntent = new Intent(action);
            alarmIntent.putExtra(EXTRA_ID, id);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, alarmIntent,
                                                       PendingIntent.FLAG_UPDATE_CURRENT);
            operation = PendingIntent.getBroadcast(context, id, alarmIntent,
                                                   PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context, id, alarmIntent,
                                                              PendingIntent.FLAG_UPDATE_CURRENT);

            long atTime = System.currentTimeMillis();
            atTime += delay;

            int alarmType = strict ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // the alarm itself is always scheduled as RTC_WAKEUP; alarmType is only stored
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atTime, operation);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Interval also serves as the window length, so the first firing may land anywhere
                // from atTime to atTime + interval.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, atTime, interval, operation);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, atTime, interval, operation);
            }
            // The interval is kept for the receiver's re-arm step.
            entries.put(id, new AlarmEntry(operation, callback, true, alarmType, interval));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unknown ids are ignored. Removing the entry also makes a broadcast already queued for this
     * id do nothing in the receiver.
     */
    public void cancelAlarm(int id) {

        AlarmEntry entry = entries.get(id);
        if (null != entry) {
            alarmManager.cancel(entry.operation);
            entries.remove(id);
        }
    }

    /**
     * True from a successful schedule call until cancellation or, for a one-shot alarm, until it
     * fires.
     */
    public boolean isScheduled(int id) {

        return entries.get(id) != null;
    }

    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (AlarmScheduler.this.action.equals(action)) {
                int id = intent.getIntExtra(
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}),
                        NO_ID);
                // NO_ID from a missing extra, or an id cancelled after the broadcast was sent,
                // finds no entry and is dropped.
                AlarmEntry entry = entries.get(id);
                if (entry != null) {
                    // One-shot entries are removed before the callback runs, so the callback can
                    // schedule the same id again without its new entry being deleted.
                    if (!entry.repeating) {
                        entries.remove(id);
                    } else {
                        // exact and windowed alarms fire only once, so re-arm the next one
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The next firing is measured from now rather than from the
                                // previous trigger, so a late delivery shifts every later one. A
                                // failure here is swallowed and the callback still runs.
                                alarmManager.setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval,
                                        entry.operation);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval,
                                        entry.interval, entry.operation);
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                    Callback callback = entry.callback;
                    callback.onAlarm(id);
                }
            }

        }
    }

    /**
     * State for one id: the PendingIntent needed to cancel, the callback, and the interval used to
     * re-arm a repeating alarm.
     */
    private class AlarmEntry {

        PendingIntent operation;
        Callback callback;
        long interval;
        boolean repeating;
        int alarmType;

        AlarmEntry(PendingIntent operation, Callback callback, boolean repeating, int alarmType,
                   long interval) {
            this.operation = operation;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.interval = interval;
        }
    }

    /**
     * Callback when the alarm on has just been achieved.
     */
    public interface Callback {

        /**
         * Alarm in id time has occurred.
         *
         * @param id the id of the alarm
         */
        void onAlarm(int id);
    }
}
