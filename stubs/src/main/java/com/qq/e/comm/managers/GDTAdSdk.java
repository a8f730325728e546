/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): the SDK's manager. The buyer id is made
 * once per process (the SDK is not registered with any server here). */
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public final class GDTAdSdk {
    private static final AdManager MANAGER = new AdManager();

    private GDTAdSdk() {
    }

    public static AdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class AdManager {
        private final String buyerId = "gdt-buyer-" + UUID.randomUUID();

        /**
         * params are ignored here, and one id serves the whole process.
         */
        public String getBuyerId(Map<String, Object> params) {
            return buyerId;
        }
    }
}
