/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the media container of a native ad. */
package com.polestar.core.adcore.ad.view.media;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }
}
