/*
 * Counts loader-free report calls, persists the count in MMKV and sends the new total through the
 * callback each time. The count is read once in the constructor. reportWithoutLoader checks the
 * attribution age, then increments, reports and stores under a write lock, while report with a
 * loader does nothing.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 归因后24小时内，每次无加载器上报时计数加一，并上报累计次数
 */
public class AdShowCounter implements ReportStrategy {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Current total; starts from storage and changes only under the write lock.
     */
    private int showCount;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public AdShowCounter() {
        // Starts at 0 when nothing is stored.
        showCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Shows arriving with a loader are not counted by this strategy.
     */
    @Override
    public void report(AdLoader loader, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWithoutLoader(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        IUserService iUserService = ServiceLocator.get(IUserService.class);
        // A missing user service skips the age check, so counting continues.
        if (iUserService != null) {
            long installTimestamp = iUserService.getUserAttributionTime();
            long sinceInstallMillis = (System.currentTimeMillis() - installTimestamp);
            // More than 86,400,000 ms past attribution: return without counting or storing.
            if (sinceInstallMillis > 24 * 60 * 60 * 1000) {
                // 24 hours
                AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1686135856660L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        this.lock.writeLock().lock();
        try {
            // Incremented before the callback, so the first report sends 1, not 0.
            showCount++;
            AdLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // The callback is used without a null check, so callers must pass one.
            callback.onResult(String.valueOf(showCount));
            // If onResult throws, the new count is not stored, though the in-memory count has
            // already risen.
            store.encode(countKey, showCount);
        } finally {
            this.lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The dispatcher sends this id with each count.
        return StrategyCodes.STRATEGY_ID_SHOW_COUNT;
    }
}
