/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): an extra reward a video ad grants. */
package com.polestar.core.adcore.core.bean;

public class a {
    private int rewardType;

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }
}
