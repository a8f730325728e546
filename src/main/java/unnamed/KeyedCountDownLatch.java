/*
 * Counts down a CountDownLatch at most once per distinct int key, so repeated arrivals for the
 * same key are ignored. Callers block in await or awaitWithTimeout until as many distinct keys as
 * the constructor's count have arrived. Keys already counted are tracked in a SparseBooleanArray.
 */
package unnamed;

import android.util.SparseBooleanArray;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 使用整型区分不同事件的计时器
 */

public class KeyedCountDownLatch {

    private final CountDownLatch        latch;
    /**
     * Keys already counted; a key never recorded reads as false.
     */
    private final SparseBooleanArray finished;

    /**
     * A count of 0 makes both waits return at once; a negative count makes CountDownLatch throw
     * IllegalArgumentException.
     */
    public KeyedCountDownLatch(int count) {
        this.latch = new CountDownLatch(count);
        finished = new SparseBooleanArray();
    }

    /**
     * Synchronized so the check, record and countDown happen as one step. With count 2, the calls
     * arrive(5), arrive(5), arrive(7) release waiters only at the call with key 7.
     */
    public synchronized void arrive(int key) {
        long startTime = System.currentTimeMillis();
        if (!isFinished(key)) {
            recordFinished(key);
            latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void await() throws Exception {
        long startTime = System.currentTimeMillis();
        latch.await();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true if all keys arrived in time and false if the timeout passed first.
     */
    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        long startTime = System.currentTimeMillis();
        boolean reachedZero= latch.await(timeout,unit);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reachedZero;
    }

    private boolean isFinished(int key) {
        long startTime = System.currentTimeMillis();
        boolean result= finished.get(key);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void recordFinished(int key) {
        long startTime = System.currentTimeMillis();
        finished.put(key,true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
