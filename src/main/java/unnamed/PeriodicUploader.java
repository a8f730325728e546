/*
 * Runs a background report cycle on a repeating alarm with id 4, using a scheduler obtained from
 * SchedulerRegistry. The first firing comes after DELAY_MS (5 minutes) and later ones about every
 * INTERVAL_MS (25 minutes). On each firing, if the ad-core application is available, it flushes
 * AdStatsDispatcher, sends an event with an empty JSON object through StatsReporter, and logs a
 * timestamped line through track.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

public class PeriodicUploader {

    private static final int DELAY_MS = 300000;
    private static final int INTERVAL_MS = 1500000;
    private static AlarmScheduler scheduler;
    private static Timer timer;
    private static final String TAG = StringDecoder.decode(new byte[]{},
                                                           new byte[]{});

    /**
     * 启动一般定期检查任务，不管是什么
     */
    public static void startReporting() {

        // A repeat call cancels and re-arms alarm 4, so the 5-minute delay restarts instead of a
        // second alarm stacking. The scheduler is looked up once and kept in a static field.
        if (scheduler != null) {
            scheduler.cancelAlarm(4);
        } else {
            scheduler = SchedulerRegistry.getInstance(AdCoreConfig.getApplication())
                    .getScheduler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        track(getTimestamp() + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));

        scheduler.setRepeatingAlarm(4, DELAY_MS, INTERVAL_MS, true,
                                    new AlarmScheduler.Callback() {

                                        @Override
                                        public void onAlarm(int id) {

                                            Application app = AdCoreConfig.getApplication();
                                            // With no application the report is skipped, but the
                                            // timestamp line is still logged and the alarm keeps
                                            // repeating.
                                            if (app != null) {
                                                AdStatsDispatcher.getInstance().reportAll();
                                                JSONObject uaJsonStr = new JSONObject();
                                                StatsReporter.reportEvent(
                                                        StringDecoder.decode(new byte[]{},
                                                                             new byte[]{}),
                                                        uaJsonStr);
                                                prepare(app);
                                            }
                                            track(getTimestamp() + StringDecoder.decode(new byte[]{},
                                                                                        new byte[]{}));
                                        }
                                    });
    }

    private static void track(String message) {

        if (AdCoreConfig.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{},
                                       new byte[]{}),
                  message);
        }
        // The log file is written only when params exist and enable it; debug mode separately
        // controls the logcat line.
        if (AdCoreConfig.getParams() != null ? AdCoreConfig.getParams().isLogFileEnabled() : false) {
            LogUtil.createWriter(TAG).write(message);
        }
    }

    private static void prepare(Context app) {
    }

    public static String getTimestamp() {

        Date timeNow = new Date();
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between callers.
        SimpleDateFormat format =
                new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
        return format.format(timeNow);
    }
}
