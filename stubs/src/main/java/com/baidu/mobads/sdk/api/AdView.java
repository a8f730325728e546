/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): the banner view (the project's banner
 * loader only declares one and adds it to its container). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final String adPlaceId;

    /**
     * Only keeps the id in this stub. The SDK's banner view requests an ad and displays it.
     */
    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }
}
