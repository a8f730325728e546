/*
 * Lets callers register and unregister ActionCallback instances through paired add and remove
 * methods.
 */
package unnamed;

public interface CallbackRegistrar {
    void addCallback(ActionCallback actionCallback);
    void removeCallback(ActionCallback actionCallback);
}
