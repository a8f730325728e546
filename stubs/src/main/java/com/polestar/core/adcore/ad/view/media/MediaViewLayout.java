/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the media container of a native ad. */
package com.polestar.core.adcore.ad.view.media;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {

    private final FrameLayout content;

    public MediaViewLayout(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content);
    }

    /** The inner layout the media view goes into. */
    public FrameLayout a() {
        return content;
    }
}
