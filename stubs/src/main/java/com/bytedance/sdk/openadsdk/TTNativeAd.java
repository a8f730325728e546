/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): a self-rendered native ad (its
 * rendering is the caller's); it carries the slot it was served for. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    /** Told of the shows and clicks of a self-rendered ad. */
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final Map<String, Object> mediaExtra;
    private final String codeId;
    private boolean destroyed;

    TTNativeAd(AdSlot slot) {
        this.mediaExtra = CsjStandIn.mediaExtra(slot);
        this.codeId = slot.getCodeId();
    }

    public String getTitle() {
        return "CSJ ad " + codeId;
    }

    public String getDescription() {
        return "CSJ ad " + codeId;
    }

    public String getButtonText() {
        return "";
    }

    /** The placeholder ad has one image, whose URL is empty (nothing is downloaded). */
    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage(""));
        return list;
    }

    /** Clicks on the click views answer clicked, on the creative views creative click; the show is answered on the main looper. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
        }
        CsjStandIn.post(() -> {
            if (!destroyed) {
                listener.onAdShow(this);
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void destroy() {
        destroyed = true;
    }
}
