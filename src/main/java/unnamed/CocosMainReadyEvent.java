/*
 * Carries only the wall-clock time, in epoch milliseconds, of its construction.
 */
package unnamed;

/**
 * 网页告知游戏主页已就绪（EventBus 粘性事件）
 */
public class CocosMainReadyEvent {
    public final long time = System.currentTimeMillis();
}
