/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the banner render under its obfuscated name (p() releases it). */
package com.polestar.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

public class bc extends BannerContainerRender {

    public bc(Context context, ViewGroup container) {
        super(context, container);
    }

    public void p() {
        release();
    }
}
