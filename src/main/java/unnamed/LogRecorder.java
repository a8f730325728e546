/*
 * Lazily created shared instance whose save delegates to LogUtil.logInfo with the flag set to
 * true.
 */
package unnamed;

/**
 * 记录需要留档的日志：经 LogUtil 输出到 logcat 并写入日志文件（仅在调试日志开启时）。
 */
public class LogRecorder {

    private LogRecorder() {
    }

    public static LogRecorder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void save(String tag, String msg) {
        LogUtil.logInfo(tag, msg, true);
    }

    private static class InstanceHolder {
        private static final LogRecorder INSTANCE = new LogRecorder();
    }
}
