/*
 * Keeps per-day ad revenue totals in a single process-wide instance that implements ReportStrategy
 * and persists its state to MMKV as JSON. report passes the loader's position id and eCPM through
 * withDecimal into updateStats. Under a write lock, updateStats clears the totals when the stored
 * update date is not today, adds one show and its eCPM, and derives a revenue figure. It fires the
 * callback when the first-show check passes and that figure changed, then saves everything. The
 * constructor reloads the saved record, so totals survive restarts within the same day.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 用于统计广告收益数据的类
 * <p>
 * 统计当日累积 eCPM 和 ARPU，ARPU 变化时通过回调告知外部。
 */
public class AdRevenueTracker implements ReportStrategy {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String dateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Day checks compare strings formatted with this pattern, so two times count as the same day
     * only when their formatted strings are equal.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    /**
     * Holds the JSON stats record and the separate first-show date key; both stay on disk between
     * process runs.
     */
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Number of shows recorded since the last daily reset; it is restored from the saved record
     * when one exists.
     */
    private int showCount = 0;

    /**
     * Running sum of every recorded eCPM for the current day; it is never null after construction.
     */
    private BigDecimal accumulativeEcpm;

    /**
     * Last derived revenue value; updateStats compares the next result against it to decide
     * whether to notify.
     */
    private BigDecimal arpu;

    /**
     * Formatted date of the last update; when it is null or empty, isToday returns false and the
     * next update starts from zero.
     */
    private String lastUpdateDate;

    /**
     * Private so that only InstanceHolder creates the instance; it restores state once, when the
     * holder class is first initialised.
     */
    private AdRevenueTracker() {
        String s = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(s)) {
            StatsRecord statsRecord = JSON.parseObject(s, StatsRecord.class);
            if (statsRecord != null) {
                this.showCount = statsRecord.showCount;
                // When a record is parsed, both decimal strings must be present, because the
                // BigDecimal string constructor rejects null.
                this.accumulativeEcpm = new BigDecimal(statsRecord.accumulativeEcpm);
                this.arpu = new BigDecimal(statsRecord.accumulativeArpu);
                this.lastUpdateDate = statsRecord.cacheDayArpu;
            }
        }
        // These fallbacks cover a missing, empty or unparsable-to-null record, so every later add
        // or compare has a non-null operand.
        if (this.accumulativeEcpm == null) {
            this.accumulativeEcpm = new BigDecimal(0);
        }

        if (this.arpu == null) {
            this.arpu = new BigDecimal(0);
        }
    }

    /**
     * 广告上报
     *
     * @param loader 广告
     */
    @Override
    public void report(AdLoader loader, Callback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader records nothing and never invokes the callback.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1686135856655L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The double eCPM is converted first and then applied to the totals in a single locked
        // update.
        recordEcpm(loader.getPositionId(), loader.getEcpm(), callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves every total unchanged and never calls the callback.
     */
    @Override
    public void reportWithoutLoader(Callback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed identifier this strategy returns through the ReportStrategy interface.
     */
    @Override
    public int getId() {
        long currentTimeMillis = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }


    /**
     * 记录 eCPM
     *
     * @param ecpm 当前广告的 eCPM
     */
    private void recordEcpm(String positionId, double ecpm, Callback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lambda runs synchronously inside withDecimal, so the stats are already updated when
        // this call returns.
        withDecimal(ecpm, eCPM -> updateStats(positionId, callback, eCPM));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新统计数据 包括每次展示的 eCPM，以及当日累计的 eCPM与 ARPU
     *
     * @param eCPM 当前的 eCPM
     */
    private void updateStats(String positionId, Callback2 callback, BigDecimal eCPM) {
        long currentTimeMillis = System.currentTimeMillis();
        // The write lock makes the reset, increment, comparison and save for each show happen as
        // one unit relative to other callers of this method.
        lock.writeLock().lock();
        try {
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM);
            // Daily reset: if the last in-memory update date differs from today's formatted date,
            // the count and both sums restart at zero before this show is added.
            if (!isToday(lastUpdateDate)) {
                this.showCount = 0;
                this.accumulativeEcpm = new BigDecimal(0);
                this.arpu = new BigDecimal(0);
            }
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            // The count and sum grow before revenue is derived, so the current show is included in
            // it.
            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(eCPM);
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // Revenue is the eCPM sum times 100 divided by 1000, which is the same as dividing by
            // 10, kept to 3 decimals rounded away from zero. For example, a sum of 12.3456 gives
            // 1234.56, then 1.23456, then 1.235.
            BigDecimal currentRevenue = accumulativeEcpm.multiply(new BigDecimal(100))
                    .divide(new BigDecimal(1000), 3, RoundingMode.UP);
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRevenue.toString());
            // The callback is reached only when the first-show check returns true; otherwise the
            // method only logs.
            if (checkFirstShowToday()) {
                AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.2 and 1.200 count as unchanged and produce no
                // callback.
                if (currentRevenue.compareTo(this.arpu) != 0) {
                    AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (callback != null) {
                        callback.onResult(currentRevenue.toString());
                    }
                }
            } else {
                AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored revenue is replaced whether or not the callback fired, so the next
            // comparison uses this show's value.
            this.arpu = currentRevenue;
            // Stamping today's date makes isToday return true for the rest of the day, which
            // prevents a second reset.
            this.lastUpdateDate = dateFormat.format(System.currentTimeMillis());

            // The record is saved after every show, so a restart later the same day resumes these
            // totals.
            String jsonResult = StatsRecord.buildJson(this.showCount, this.accumulativeEcpm.toString(),
                    this.arpu.toString(), this.lastUpdateDate);
            store.putString(statsKey, jsonResult);
        } finally {
            // Unlocking in finally keeps the lock from staying held if logging, formatting or the
            // store write throws.
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1686135856655L) {
                System.out
                        .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public void withDecimal(double value, ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // BigDecimal.valueOf uses the double's canonical string form, so 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        callback.result(BigDecimal.valueOf(value));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前的 ARPU
     *
     * @return ARPU
     */
    public BigDecimal getArpu() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the field once, with no lock, and returns the value held at that moment.
        BigDecimal arpu = this.arpu;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arpu;
    }

    /**
     * 检查保存的日期是否是今天，没有保存过时记录今天并返回 true
     *
     * @return 保存的日期是否是今天
     */
    private boolean checkFirstShowToday() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a date key kept apart from the stats record; only this method reads or writes that
        // key.
        String lastUpdateDate = store.getString(dateKey, null);
        // With no stored date yet, today's date is written and true is returned, so the first call
        // ever counts as a first show.
        if (TextUtils.isEmpty(lastUpdateDate)) {
            this.store.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1686135856655L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Once a date is stored, it is never rewritten here, and the result is true only while the
        // formatted current date still equals it.
        boolean isSameDay = lastUpdateDate.equals(
                dateFormat.format(System.currentTimeMillis()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSameDay;
    }

    /**
     * 判断是否是今天，主要比较保存的数据和当前时间是否是同一天
     *
     * @param lastUpdateDate 保存的数据的更新日期
     * @return 是否是今天
     */
    private boolean isToday(String lastUpdateDate) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null date means no update has been recorded, so the caller treats the state
        // as stale and resets it.
        if (TextUtils.isEmpty(lastUpdateDate)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1686135856655L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isSameDay = lastUpdateDate.equals(dateFormat.format(System.currentTimeMillis()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSameDay;
    }


    /**
     * Each call returns the same instance created by InstanceHolder.
     */
    public static AdRevenueTracker getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRevenueTracker adRevenueTracker = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1686135856655L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRevenueTracker;
    }


    /**
     * 统计数据
     */
    private static class StatsRecord {
        /**
         * The JSON names given here are the keys in the stored string; changing them would stop
         * existing saved records from loading into these fields.
         */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Despite its name, this field holds the formatted date of the last update, which
         * updateStats passes in.
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;


        /**
         * An int that defaults to 0 when the saved JSON lacks this key.
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;


        /**
         * 使用 fastjson 格式化数据，便于 mmkv 存储
         *
         * @param showCount        展示次数
         * @param accumulativeEcpm 累计 eCPM
         * @param accumulativeArpu 当日 ARPU
         * @param cacheDayArpu     更新日期
         * @return 格式化后的数据
         */
        public static String buildJson(int showCount, String accumulativeEcpm,
                                       String accumulativeArpu, String cacheDayArpu) {
            long currentTimeMillis = System.currentTimeMillis();
            // Builds a new record for each save instead of mutating shared state, so buildJson
            // needs no lock of its own.
            StatsRecord statsRecord = new StatsRecord();
            statsRecord.showCount = showCount;
            statsRecord.accumulativeEcpm = accumulativeEcpm;
            statsRecord.accumulativeArpu = accumulativeArpu;
            statsRecord.cacheDayArpu = cacheDayArpu;
            String information = JSON.toJSONString(statsRecord);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1686135856654L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return information;
        }
    }


    /**
     * Holder idiom: the JVM initialises this class, and so runs the constructor, only on first
     * access, and class initialisation is thread-safe.
     */
    private static class InstanceHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        static AdRevenueTracker getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdRevenueTracker instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1686135856654L) {
                System.out
                        .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Receives the converted eCPM from withDecimal; report uses it to pass the value into
     * updateStats.
     */
    public interface ResultCallback {
        void result(BigDecimal eCPM);
    }
}
