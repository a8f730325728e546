/*
 * Lifecycle contract for a timer with start, pause, resume and stop; no call order is enforced
 * here.
 */
package unnamed;

public interface TimerControl {
    /**
     * 启动计时器
     */
    void start();

    /**
     * 暂停计时器
     */
    void pause();

    /**
     * 恢复计时器
     */
    void resume();

    /**
     * 停止计时器
     */
    void stop();

}
