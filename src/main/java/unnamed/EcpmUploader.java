/*
 * Holds at most one pending ecpm value and reports it through DeviceActivateManager when sync
 * allows it. submit, sync and clear share one lock, and sync clears the value after reporting it,
 * so a submitted value is reported at most once.
 */
package unnamed;

import com.polestar.core.deviceActivate.DeviceActivateManager;

/**
 * 启动时的 ecpm 上报：submit 记下待报的值，sync 在允许时经激活服务报出（与 EcpmReporter 同一 id），clear 丢弃
 */
public class EcpmUploader {

    /**
     * Starts true, so sync reports without force until setReady(false) is called. It is volatile
     * because setReady is not synchronized.
     */
    private volatile boolean ready = true;
    private String pending;

    private EcpmUploader() {
    }

    private static class InstanceHolder {
        private static final EcpmUploader INSTANCE = new EcpmUploader();
    }

    public static EcpmUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public synchronized void submit(String ecpm) {
        // Overwrites any value not yet reported, so only the latest submission is kept.
        pending = ecpm;
    }

    /**
     * @param upload 是否报出待报的值（否则留到下次）
     * @param force  未就绪时也报出
     */
    public synchronized void sync(boolean upload, boolean force) {
        if (pending == null || !upload || (!ready && !force)) {
            return;
        }
        DeviceActivateManager.getInstance().report(StrategyCodes.STRATEGY_ID_SEVEN, pending);
        pending = null;
    }

    public synchronized void clear() {
        pending = null;
    }
}
