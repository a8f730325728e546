/*
 * A page hosted by an activity. attach records the host, builds a FrameLayout container and lets
 * the subclass fill it through onCreateView, then returns the container for display. The lifecycle
 * and back-key methods are empty hooks for subclasses.
 */
package com.syvetor.business.fragment;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * A page that an activity hosts: the activity attaches it, shows its container view and forwards its
 * lifecycle and back key to it. Not an Android Fragment.
 */
public class LayoutBaseFragment {

    private Activity hostActivity;
    private FrameLayout containerView;

    /** Called by the hosting activity: makes the page's container view, to be shown by the activity. */
    public FrameLayout attach(Activity activity) {
        hostActivity = activity;
        containerView = new FrameLayout(activity);
        // onCreateView runs before the container is returned, so the view is already filled when
        // the host adds it.
        onCreateView(activity, containerView);
        return containerView;
    }

    /** Fills the container view with the page's views. */
    protected void onCreateView(Activity activity, FrameLayout container) {
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** @return true when the page handled the back key itself */
    public boolean onBackPressed() {
        return false;
    }

    /** Runs the action on the main thread, after what is queued there. */
    public void post(Runnable action) {
        // Valid only after attach, because containerView is created there and is null before it.
        containerView.post(action);
    }
}
