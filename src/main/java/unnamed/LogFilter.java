/*
 * shouldLog passes when logging is enabled and the priority is at least the configured level, and
 * the tag is ignored here. For example, a level of WARN (5) drops DEBUG (3).
 */
package unnamed;

/**
 * 按配置决定一条调试日志是否输出；子类可覆盖 shouldLog 按级别/tag 自行过滤。
 */
public class LogFilter {
    private final LogConfig config;

    public LogFilter(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() {
        return config;
    }

    /**
     * @param priority android.util.Log 的优先级
     */
    public boolean shouldLog(int priority, String tag) {
        return config.isEnabled() && priority >= config.getLevel();
    }
}
