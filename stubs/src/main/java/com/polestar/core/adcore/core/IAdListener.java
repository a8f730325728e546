/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): what an ad worker reports to its caller. */
package com.polestar.core.adcore.core;

public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
