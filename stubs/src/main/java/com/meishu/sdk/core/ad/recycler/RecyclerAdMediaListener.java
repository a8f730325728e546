/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): a feed ad's video listener. */
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerAdMediaListener {
    void onVideoCompleted();

    void onVideoError();

    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();
}
