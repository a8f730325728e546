/*
 * Fans each ad event out to a fixed set of report strategies and forwards every result they
 * produce to DeviceActivateManager under that strategy's id. A single instance is built lazily
 * through a holder class, and its constructor fixes the strategy list. dispatch passes a loader to
 * each strategy's report, and reportAll calls each strategy's reportWithoutLoader. Both queue one
 * CachedExecutor task per strategy and wrap the callback the same way.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

public class AdStatsDispatcher implements AdReporter {

    /**
     * Filled only in the constructor; iteration follows list order, but each strategy then runs in
     * its own queued task.
     */
    private final List<ReportStrategy> strategies = new ArrayList<>();

    /**
     * Private so getInstance is the only way in; the strategies are built once here, two of them
     * loading persisted state from MMKV.
     */
    private AdStatsDispatcher() {
        strategies.add(AdRevenueTracker.getInstance());
        strategies.add(new AccumulativeArpuStrategy());
        strategies.add(new DirectEcpmStrategy());
        strategies.add(new EcpmReporter());
        strategies.add(new AdShowCounter2());
        strategies.add(new AdShowCounter());
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE once, on the first getInstance call, with
     * class-initialisation locking.
     */
    private static class InstanceHolder {
        private static final AdStatsDispatcher INSTANCE = new AdStatsDispatcher();
    }

    public static AdStatsDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsDispatcher retval = InstanceHolder.INSTANCE;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public void dispatch(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is dropped before any strategy is queued.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1686135856660L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (ReportStrategy s : strategies) {
            // One queued task per strategy instead of calling them in turn inside this loop.
            CachedExecutor.execute(() -> dispatchTo(s, loader));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchTo(final ReportStrategy s, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Results go out tagged with s.getId(), for example 10029 for AccumulativeArpuStrategy; a
        // strategy that never calls onResult sends nothing.
        s.report(loader, new ReportStrategy.Callback2() {
            @Override
            public void onResult(String result) {
                long startTime = System.currentTimeMillis();
                DeviceActivateManager.getInstance().report(s.getId(), result);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1686135856659L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAll() {
        long startTime = System.currentTimeMillis();
        for (ReportStrategy s : strategies) {
            // Same fan-out as dispatch but without a loader; strategies with an empty
            // reportWithoutLoader, such as DirectEcpmStrategy, contribute nothing.
            CachedExecutor.execute(()-> reportOne(s));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportOne(final ReportStrategy s) {
        long startTime = System.currentTimeMillis();
        // Wraps the callback the same way as dispatchTo, so both paths report to the same place.
        s.reportWithoutLoader(new ReportStrategy.Callback2() {
            @Override
            public void onResult(String result) {
                long startTime = System.currentTimeMillis();
                DeviceActivateManager.getInstance().report(s.getId(), result);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1686135856659L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856660L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
