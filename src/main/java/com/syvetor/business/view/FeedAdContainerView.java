/*
 * Hosts ad views in a FrameLayout laid over a page and places them by window coordinates. A caller
 * attaches the ad's container with attachBanner, moves it with updateBannerLayout, and takes it
 * out with removeBanner. The last two do nothing unless this view is already the banner's parent.
 * Moves and fade-outs run on the banner's own ViewPropertyAnimator and share one duration, so
 * attaching cancels any pending fade and restores full opacity.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 信息流/横幅广告的容器：广告视图放进来，按页面给的位置摆放
 */
public class FeedAdContainerView extends FrameLayout {
    /**
     * Duration in milliseconds shared by the move animation and the fade-out animation.
     */
    private static final long ANIMATION_DURATION = 300L;

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the ad's container into this view (width <= 0: as wide as this view). */
    public void attachBanner(int width, ViewGroup banner) {
        ViewParent parent = banner.getParent();
        // Cancelling first stops a running removeBanner fade on a banner that is being attached
        // again, and the alpha reset undoes what that fade may already have done.
        banner.animate().cancel();
        banner.setAlpha(1f);
        // Already a child, so only the reset above is needed; calling addView again on a view that
        // has a parent would throw.
        if (parent == this) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(banner);
        }
        addView(banner, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Moves the ad's container to left/top (window coordinates, less this view's own place). */
    public void updateBannerLayout(ViewGroup banner, int left, int top, boolean animated, boolean needReportCache) {
        if (banner.getParent() != this) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        // Converts window coordinates into this view's frame: for example, left 200 with this view
        // at x 50 in the window puts the banner at x 150.
        float x = left - location[0];
        float y = top - location[1];
        if (animated) {
            banner.animate().x(x).y(y).setDuration(ANIMATION_DURATION).start();
        } else {
            banner.setX(x);
            banner.setY(y);
        }
    }

    /** Takes the ad's container out of this view. */
    public void removeBanner(ViewGroup banner, boolean animated) {
        if (banner == null || banner.getParent() != this) {
            return;
        }
        if (animated) {
            banner.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(() -> removeView(banner)).start();
        } else {
            removeView(banner);
        }
    }
}
