/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the native render used for banners in the caller's container. */
package com.polestar.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

public class BannerContainerRender extends SimpleNativeRender {

    public BannerContainerRender(Context context, ViewGroup container) {
        super(context, container);
    }
}
