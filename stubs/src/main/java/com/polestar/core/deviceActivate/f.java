/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the activation state (obfuscated name): c() tells whether the device was activated. */
package com.polestar.core.deviceActivate;

public class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public boolean c() {
        return DeviceActivateManager.getInstance().getActivateBean() != null;
    }
}
