/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): the video view of a native ad; the
 * placeholder ads have no video, so it shows the ad's title. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightInDp;

    public XNativeView(Context context) {
        super(context);
    }

    /**
     * The progress settings are only stored, because with no video there is no progress bar to
     * draw.
     */
    public void setShowProgress(boolean show) {
        this.showProgress = show;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int heightDp) {
        this.progressHeightInDp = heightDp;
    }

    public void setNativeItem(NativeResponse item) {
        this.nativeItem = item;
    }

    public void render() {
        removeAllViews();
        if (nativeItem != null) {
            addView(BaiduStandIn.placeholder(getContext(), nativeItem.getTitle()));
        }
    }
}
