/*
 * Wraps an Android CountDownTimer that runs for 5 seconds and calls the supplied callback with 0
 * about every 500 ms. start creates the object, and the private constructor starts the timer at
 * once. The returned object is only needed to stop it early through cancel, and onFinish does no
 * work beyond timing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;
import java.util.concurrent.TimeUnit;

// 计时器，每隔半秒运行一次对应事件
public class TickTimer {
    /**
     * Total run time is 5000 ms; with the 500 ms interval, that gives at most about ten ticks.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5L);

    private CountDownTimer timer;

    public static TickTimer start(final TickCallback callback) {
        long startTime = System.currentTimeMillis();
        TickTimer result = new TickTimer(callback);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856690L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private TickTimer(final TickCallback callback) {
        // CountDownTimer posts its ticks through a Handler, so it must be created on a thread with
        // a Looper, and the ticks arrive on that thread.
        this.timer = new CountDownTimer(TIMEOUT_MILLIS, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // The argument is always 0, and millisUntilFinished is not passed on.
                callback.accept(0);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135856690L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1686135856690L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.timer.start();
    }

    public void cancel() {
        long startTime = System.currentTimeMillis();
        if (this.timer == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856690L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // After cancel, no further onTick or onFinish calls are delivered.
        this.timer.cancel();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856690L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
