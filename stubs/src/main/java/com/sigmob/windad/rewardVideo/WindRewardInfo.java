/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): the outcome of a rewarded play. */
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
