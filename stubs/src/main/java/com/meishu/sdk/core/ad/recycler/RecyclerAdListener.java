/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): the answer of a feed ad load. */
package com.meishu.sdk.core.ad.recycler;

import java.util.List;

public interface RecyclerAdListener {
    void onAdLoaded(List<RecyclerAdData> ads);

    void onAdError(String message);
}
