/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the first guess whether the install is a natural one. */
package com.polestar.core.deviceActivate;

public class PrejudgeNatureBean {
    public boolean isNatureChannel;

    public PrejudgeNatureBean() {
    }

    public PrejudgeNatureBean(boolean isNatureChannel) {
        this.isNatureChannel = isNatureChannel;
    }
}
