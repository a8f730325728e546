/*
 * Tracks ad clicks until the advertised app is installed, then reports the install. trackInstall
 * turns a PendingInstall into an InstallRecord keyed by package name and schedules a check.
 * checkInstalled runs on a dedicated HandlerThread: it reports and drops installed packages, drops
 * expired ones, saves the map to MMKV off-thread and reposts itself every minute while records
 * remain. The constructor reads a stored JSON map of records so startTracking can resume checking
 * them.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InstallTracker {
    /**
     * Initialization-on-demand holder: the tracker and its storage load are built on the first
     * getInstance call, and class loading ensures a single instance.
     */
    private static final class Holder{
        private static final InstallTracker INSTANCE = new InstallTracker();
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FALLBACK_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps each package name to its pending record, so a newer click on the same package replaces
     * the older one. It is changed only inside synchronized methods.
     */
    private final Map<String, InstallRecord> installRecords = new HashMap<>();
    private final MMKV storage;
    /**
     * Created by the first scheduleCheck and reused afterwards.
     */
    private CheckThread checkThread;

    private InstallTracker() {
        this.storage = KvStorage.openStorage(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty or missing value means there is nothing to restore, and a null parse result is
        // skipped.
        final String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            final Map map = GsonUtils.fromJson(json, new TypeToken<Map<String, InstallRecord>>() {
            }.getType());
            if (map != null) {
                installRecords.putAll(map);
            }
        }
    }

    public static InstallTracker getInstance() {
        return Holder.INSTANCE;
    }

    public void startTracking() {
        if(!AdCoreConfig.getConfig().isInstallCheckEnabled()) {
            LogUtil.logInfo(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if(installRecords.isEmpty()) {
            LogUtil.logInfo(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        scheduleCheck();
    }

    public void trackInstall(PendingInstall pending) {
        if (!AdCoreConfig.getConfig().isInstallCheckEnabled()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if(pending == null) {
            return;
        }
        addRecord(pending);
    }

    /**
     * Skips packages that are already installed at click time. The record is held only in memory
     * here and reaches storage after the next check saves the map.
     */
    private synchronized void addRecord(PendingInstall pending) {
        InstallRecord record = new InstallRecord();
        String packageName = pending.getPackageName();
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtil.logInfo(TAG,packageName+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        record.setPackageName(packageName);
        record.setClickTime(pending.getCreatedTime());
        // The bean is kept as JSON so it survives the Gson round trip through MMKV and can be
        // rebuilt for the report.
        record.setBeanJson(GsonUtils.toJson(pending.bean));

        this.installRecords.put(packageName, record);

        scheduleCheck();
    }

    private void scheduleCheck() {
        // The thread is started before the first post, because postCheck needs the handler that
        // startThread creates.
        if (checkThread == null) {
            checkThread = new CheckThread(this::checkInstalled);
            checkThread.startThread();
        }

        if (!installRecords.isEmpty()) {
            LogUtil.logInfo(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 checks right away. postCheck clears any queued check first, so repeated
            // scheduling leaves one pending check.
            checkThread.postCheck(0L);
        }
    }

    /**
     * Each record takes one of three paths: expired records are dropped unreported, installed ones
     * are reported with install set true and then dropped, and the rest stay for the next pass.
     */
    private synchronized void checkInstalled() {
        if (this.installRecords.isEmpty()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (AdCoreConfig.isDebug()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.installRecords);
        }
        // Removals are applied after the loop because removing from a HashMap while iterating its
        // key set throws ConcurrentModificationException.
        List<String> removeList = new ArrayList<>();

        for (String packageName : installRecords.keySet()) {
            if (installRecords.get(packageName).isExpired()) {
                LogUtil.logInfo(TAG,packageName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeList.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                LogUtil.logInfo(TAG,packageName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                String beanJson = installRecords.get(packageName).getBeanJson();
                // A record without bean JSON is still removed once its app is installed, just
                // without a report.
                if (beanJson != null) {
                    StatisticsAdBean bean = GsonUtils.fromJson(beanJson, StatisticsAdBean.class);
                    bean.setInstall(true);
                    StatsReporter.reportAdInstall(bean);
                }
                removeList.add(packageName);
            } else {
                LogUtil.logInfo(TAG,packageName+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String packageName : removeList) {
            installRecords.remove(packageName);
        }

        persistAsync();

        if (!installRecords.isEmpty()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Example: a two-day-old click whose app is still absent is rechecked in 60,000 ms,
            // and again each minute until the app is installed or the record expires.
            checkThread.postCheck(TimeUnit.MINUTES.toMillis(1));
        } else {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistAsync() {
        // persist takes the tracker's lock, so it cannot serialize the map while an add or a check
        // is changing it.
        CachedExecutor.getInstance().executeTask(this::persist);
    }

    private synchronized void persist() {
        storage.encode(STORAGE_KEY, GsonUtils.toJson(installRecords));
    }

    // Background thread on which the install check runs
    private static class CheckThread extends HandlerThread {
        /**
         * Stays null until startThread runs.
         */
        private Handler handler;
        private final Runnable task;

        public CheckThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * getLooper blocks until the started thread has prepared its looper, so start must come
         * first.
         */
        private void startThread() {
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
        }

        private void postCheck(long delay) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
        }
    }
}
