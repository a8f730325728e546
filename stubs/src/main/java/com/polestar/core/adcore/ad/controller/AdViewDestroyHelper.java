/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): runs an ad's destroy when its view leaves the window. */
package com.polestar.core.adcore.ad.controller;

import android.view.View;

public final class AdViewDestroyHelper {

    private AdViewDestroyHelper() {
    }

    /** Runs onDestroy once the ad view is detached from the window. */
    public static void bind(View container, View adView, Runnable onDestroy) {
        View watched = adView != null ? adView : container;
        if (watched == null || onDestroy == null) {
            return;
        }
        watched.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onDestroy.run();
            }
        });
    }

    public static void bindDestroy(View container, View adView, Runnable onDestroy) {
        bind(container, adView, onDestroy);
    }
}
