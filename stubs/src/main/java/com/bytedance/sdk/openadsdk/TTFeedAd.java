/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): a feed ad, a native ad that may play video. */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    private boolean canInterruptVideoPlay;

    TTFeedAd(AdSlot slot) {
        super(slot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }
}
