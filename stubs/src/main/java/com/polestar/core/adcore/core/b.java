/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a device-id listener the configuration may carry. */
package com.polestar.core.adcore.core;

public interface b {
    void a(String deviceId);
}
