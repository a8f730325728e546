/*
 * Counts shows of ads whose loader reports position type 4 or 6, keeping the running total in an
 * MMKV store so it outlives the process. The count is read once when an instance is created. After
 * that, report raises it under a write lock, logs the position id and the new count, hands the
 * count as a string to the callback and writes it back to the store. reportWithoutLoader does
 * nothing, and getId identifies this strategy as 5.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter2 implements ReportStrategy {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int showCount;

    {
        // Loaded once per instance, with 0 when the store holds no value, so the first counted
        // show on a fresh store reports 1.
        showCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void report(AdLoader loader, Callback2 callback) {
        final long startTime = System.currentTimeMillis();
        // A null loader is ignored: nothing is counted and the callback is not called.
        if(loader == null){
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int type = loader.getPositionType();
        // Only position types 6 and 4 are counted; any other type leaves the count and the
        // callback untouched. Example: with 3 stored, a type-4 show makes the count 4 and the
        // callback receives "4".
        if (type == 6 || type == 4) {
            // 锁定写锁
            lock.writeLock().lock();
            try {
            showCount++;
            String positionId = loader.getPositionId();
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // The callback runs while the write lock is held and before the store write. If
            // anything here throws, the catch releases the lock and rethrows, and the in-memory
            // count can then be ahead of the stored one.
            callback.onResult(String.valueOf(showCount));
            // 将更新后的值写入到存储中
            store.encode(KEY_COUNT, showCount);
            } catch (Throwable e) {
                // 释放写锁
                lock.writeLock().unlock();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135856662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
            // 释放写锁
            lock.writeLock().unlock();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportWithoutLoader(Callback2 callback) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getId() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Identifier 5 tells this strategy apart from other ReportStrategy implementations, such
        // as EcpmReporter with 7.
        return 5;
    }
}
