/** Stand-in for the shuzilm device-id SDK (cn.shuzilm.core, not served by any registry): receives the id. */
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
