/*
 * Keeps a running total of eCPM across ad shows and reports a derived cumulative value whenever
 * that value changes, but only while the user's attribution time is within the last 24 hours. The
 * state is the show count, the eCPM total and the last derived value. The constructor loads it
 * from MMKV as fastjson text, accumulate updates it under a write lock, and it is written back
 * after every show. report feeds loader data in through reportEcpm, while reportWithoutLoader
 * reports nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AccumulativeArpuStrategy implements ReportStrategy {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Sum of every ecpm passed to accumulate, restored from storage; never null once the
     * constructor has finished.
     */
    private BigDecimal accumulativeEcpm;
    /**
     * Last derived value computed by accumulate; the new value is compared against it so an
     * unchanged value is not reported twice.
     */
    private BigDecimal accumulativeArpu;

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Number of shows accumulated so far, persisted alongside the two totals.
     */
    private int showCount = 0;
    /**
     * Only the write lock is taken, which serialises accumulate calls so the count, the totals and
     * the stored JSON stay consistent with each other.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public AccumulativeArpuStrategy() {
        MMKV mmkv = store;

        // Loads persisted state; absent or empty text leaves the fields to the null checks below.
        String json = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            StoredState state = JSON.parseObject(json, StoredState.class);
            if (state != null) {
                showCount = state.showCount;
                accumulativeEcpm = new BigDecimal(state.ecpmTotal);
                accumulativeArpu = new BigDecimal(state.arpuTotal);
            }
        }
        // Falls back to zero when nothing was stored or parsing returned null, so add and
        // compareTo in accumulate never see null.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    @Override
    public void report(AdLoader loader, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // Only the position id and ecpm are taken from the loader; the callback later receives the
        // derived value as a string.
        reportEcpm(loader.getPositionId(), loader.getEcpm(), callback);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856658L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This strategy does no loader-free reporting; the callback is never invoked here.
     */
    @Override
    public void reportWithoutLoader(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856658L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportEcpm(String positionId, double ecpm, final Callback2 callback) {
        long startTime = System.currentTimeMillis();

        // A missing user service skips the age check, so accumulation still happens; accumulate
        // then updates and stores state but reports nothing.
        IUserService iUserService = ServiceLocator.get(IUserService.class);
        if (iUserService != null) {
            long installTimestamp = iUserService.getUserAttributionTime();
            long sinceInstallMillis = (System.currentTimeMillis() - installTimestamp);
            // 24 * 60 * 60 * 1000 = 86,400,000 ms; once attribution is older than this, the show
            // is neither counted nor stored.
            if (sinceInstallMillis > 24 * 60 * 60 * 1000) {
                // 24 hours
                AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1686135856658L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // AdRevenueTracker hands the ecpm to accumulate as a BigDecimal; the counting happens in
        // that callback, not in this method.
        AdRevenueTracker.getInstance().withDecimal(ecpm, decimal -> accumulate(positionId, iUserService, callback, decimal));

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856658L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void accumulate(String positionId, IUserService iUserService, Callback2 callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        // Held across logging, update, callback and the MMKV write so concurrent shows cannot
        // interleave their read-modify-write of the totals.
        lock.writeLock().lock();
        try {
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            // If the 24-hour mark passes between reportEcpm's check and here, this show is still
            // counted and stored but not reported.
            showCount += 1;
            accumulativeEcpm = accumulativeEcpm.add(ecpm);

            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // 累计 ecpm * 100 / 1000，保留三位小数向上取整
            BigDecimal milliPercent = accumulativeEcpm
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // Example: a total of 12.3456 gives 1234.56 / 1000 = 1.23456, rounded UP to 1.235; any
            // nonzero digit past the third decimal raises the third.
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + milliPercent.toString());
            // Reporting needs the user service; without it the new value is still saved below.
            if (iUserService != null) {
                long installTimestamp = iUserService.getUserAttributionTime();
                long sinceInstallMillis = (System.currentTimeMillis() - installTimestamp);
                if (sinceInstallMillis > 24 * 60 * 60 * 1000) {
                    // 24 hours
                    AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // compareTo ignores scale, so 1.230 and 1.23 count as equal and trigger no
                    // report.
                    if (milliPercent.compareTo(accumulativeArpu) != 0) {
                        AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(milliPercent.toString());
                        }
                    }
                }
            }

            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Saved even when not reported, so the next comparison is against the latest value
            // rather than the last one sent.
            accumulativeArpu = milliPercent;
            String json = StoredState.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            // Persisted on every call so that a restart resumes from these totals through the
            // constructor.
            store.encode(storageKey, json);
        } finally {
            // Released in finally so a failure in logging, the callback or storage does not leave
            // the lock held for later shows.
            lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856658L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856658L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The dispatcher sends this id with each result this strategy yields.
        return StrategyCodes.STRATEGY_ID_ACCUMULATIVE;
    }

    /**
     * Persisted shape; the JSONField names are the keys written to storage, so renaming them would
     * stop existing data from loading.
     */
    private static class StoredState {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String ecpmTotal;
        @JSONField(name = "accumulativeARPU")
        public String arpuTotal;

        /**
         * Serialises the three values with fastjson; the totals arrive as strings so BigDecimal
         * precision survives the round trip.
         */
        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();
            StoredState storedState = new StoredState();
            storedState.showCount = showCount;
            storedState.ecpmTotal = accumulativeEcpm;
            storedState.arpuTotal = accumulativeArpu;
            String retval = JSON.toJSONString(storedState);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1686135856658L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }
    }
}
