/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the container a video (draw) ad is put into. */
package com.polestar.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

public interface AdRender {
    <T extends ViewGroup> T getAdContainer();

    Context getContext();
}
