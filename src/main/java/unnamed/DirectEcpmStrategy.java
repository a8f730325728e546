/*
 * Reports a loader's ecpm as a BigDecimal string for loaders whose position type is
 * POSITION_TYPE_TARGET (5). Other loaders and loader-free calls produce nothing. The value passes
 * through AdRevenueTracker.withDecimal, whose callback logs it and forwards it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * 直接由目标展示位置产生
 * 一次广告展示即上报，而不是累计
 */
public class DirectEcpmStrategy implements ReportStrategy {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void report(AdLoader loader, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns without reporting.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1686135856662L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only position type 5 reports; every other type is ignored.
        if (loader.getPositionType() == StrategyCodes.POSITION_TYPE_TARGET) {
            String positionId = loader.getPositionId();
            // positionId is read before the lambda, so the callback does not need the loader.
            AdRevenueTracker.getInstance().withDecimal(loader.getEcpm(), decimal -> reportEcpm(positionId, callback, decimal));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856662L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportEcpm(String positionId, Callback2 callback, BigDecimal decimal) {
        long startTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        AdLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
        // Sends the plain decimal string, with no accumulation or rounding applied here.
        callback.onResult(decimal.toString());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856662L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There is nothing to report without a loader, so the callback is not used.
     */
    @Override
    public void reportWithoutLoader(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856662L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856662L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The dispatcher sends id 6 with each result.
        return StrategyCodes.STRATEGY_ID_DIRECT;
    }
}
