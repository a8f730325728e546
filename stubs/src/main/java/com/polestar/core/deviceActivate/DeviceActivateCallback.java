/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): what a device activation reports. */
package com.polestar.core.deviceActivate;

public interface DeviceActivateCallback {
    void onSuccess(DeviceActivateBean bean);
}
