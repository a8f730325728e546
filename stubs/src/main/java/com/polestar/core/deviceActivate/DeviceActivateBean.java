/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the answer of a device activation. */
package com.polestar.core.deviceActivate;

public class DeviceActivateBean {
    public int code;
    public boolean isNatureChannel;
    public String activityChannel;
    public int attributionCount;
    public String winningIdea;

    public boolean isNature() {
        return isNatureChannel;
    }
}
