/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the native ad data a loader hands to its worker (the project's BaseAdView wrappers are such data). */
package com.polestar.core.adcore.ad.data;

import android.view.View;
import android.view.ViewGroup;

import com.polestar.core.adcore.core.IAdListener;

public abstract class NativeAd<T> {

    public abstract void setAdListener(IAdListener adListener);

    public abstract View getAdView();

    public abstract String getAdTitle();

    public abstract String getAdDesc();

    public abstract String getButtonText();

    /** Puts the ad view into the container. */
    public void showIn(ViewGroup container) {
        View view = getAdView();
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
    }
}
