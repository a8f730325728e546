/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): a self-rendered ad (its layout is the
 * caller's). Its texts are made from the position id; it has no images (nothing is downloaded). Registering
 * views answers shown, and a click on a registered view answers clicked. */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd extends KsServedAd {
    /** The interaction type of the placeholder ads. */
    static final int INTERACTION_TYPE = 1;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAppName() {
        return "KS ad " + scene.getPosId();
    }

    public String getAdDescription() {
        return "KS ad " + scene.getPosId();
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public String getActionDescription() {
        return null;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public String getAdSource() {
        return "kuaishou";
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return context == null ? null : KsStandIn.placeholder(context, getAppName());
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(v -> listener.onAdClicked(v, this));
                }
            }
        }
        KsStandIn.post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
