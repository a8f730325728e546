/*
 * Functional interface that takes one int on each tick.
 */
package unnamed;

// TickTimer 每次计时回调
public interface TickCallback {
    void accept(int value);
}
