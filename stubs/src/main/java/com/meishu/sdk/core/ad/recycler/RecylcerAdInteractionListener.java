/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): a feed ad's interaction listener
 * (the SDK's own spelling). */
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();
}
