/*
 * Single shared front for ad frequency limits. Every call is forwarded to the one
 * AdFrequencyLimiter created along with the manager, so its state lasts as long as the process.
 */
package unnamed;

import java.util.List;

/**
 * 广告频控入口：StatisticsReporter 的配置、检查与上报交给频控策略 {@link AdFrequencyLimiter}
 */
public class LimiterManager {

    private final AdFrequencyLimiter limiter = new AdFrequencyLimiter();

    private LimiterManager() {
    }

    private static class InstanceHolder {
        private static final LimiterManager INSTANCE = new LimiterManager();
    }

    public static LimiterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 只有展示比例一项有对应的策略；调用与点击上限没有策略可交
    public void configure(int dailyLimit, int dailyCallLimit, int dailyClickLimit, List<String> sdkList) {
        limiter.configure(dailyLimit, sdkList);
    }

    /**
     * Returns the limiter's int result as it is, and its meaning is set by AdFrequencyLimiter.
     */
    public int check(String source, String sceneTag, String token, boolean isTest, boolean isThird) {
        return limiter.checkAllowed(source, sceneTag, token, isTest, isThird);
    }

    public void track(String source, String sceneTag, String token) {
        limiter.reportEvent(source, sceneTag, token);
    }

    /**
     * Passes the return code and error message along with the event to recordUsage.
     */
    public void untrack(String source, String sceneTag, String token, int ret, String errorMsg) {
        limiter.recordUsage(source, sceneTag, token, ret, errorMsg);
    }
}
