/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the small "click eye" view a splash ad leaves after it closes: it keeps the view and its container and moves the
 * view into the container when asked. */
package com.polestar.core.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

public class AdClickEyeManager {
    private static final AdClickEyeManager INSTANCE = new AdClickEyeManager();
    private Object splashAd;
    private View splashView;
    private View container;
    private boolean prepared;
    private boolean showing;

    public interface ClickEyeAnimListener {
        void onAnimProgress(int progress);

        void onAnimEnd();
    }

    public static AdClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Keeps the splash ad, its view and the window's view for the click eye. */
    public void attach(Object splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.container = decorView;
    }

    /** Moves the splash view into the container and reports the end of the move. */
    public void attach(View splashView, View container, ClickEyeAnimListener listener) {
        this.splashView = splashView;
        this.container = container;
        if (splashView != null && container instanceof ViewGroup) {
            if (splashView.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
            ((ViewGroup) container).addView(splashView);
            showing = true;
        }
        if (listener != null) {
            listener.onAnimProgress(100);
            listener.onAnimEnd();
        }
    }

    public void hide() {
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        showing = false;
        prepared = false;
        splashAd = null;
    }

    public Object getSplashAd() {
        return splashAd;
    }
}
