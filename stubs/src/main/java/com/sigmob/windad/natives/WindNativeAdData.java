/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): one self-rendered ad (its layout is the
 * caller's). Its texts are made from the placement id; it is an image ad without an image (nothing is
 * downloaded). Binding views answers exposed, and a click on a bound view answers clicked. */
package com.sigmob.windad.natives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

import java.util.List;

public class WindNativeAdData {
    /** The pattern of the placeholder ads: one large image. */
    static final int PATTERN_LARGE_IMAGE = 2;
    private final String placementId;
    private NativeADMediaListener mediaListener;
    private boolean videoPaused;
    private boolean destroyed;

    WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public int getAdPatternType() {
        return PATTERN_LARGE_IMAGE;
    }

    public String getTitle() {
        return "Sigmob ad " + placementId;
    }

    public String getDesc() {
        return "Sigmob ad " + placementId;
    }

    public String getIconUrl() {
        return null;
    }

    public String getCTAText() {
        return null;
    }

    public void bindViewForInteraction(View view, List<View> clickableViews, List<View> creativeViews, View dislikeView,
                                       NativeADEventListener listener) {
        if (listener == null) {
            return;
        }
        if (clickableViews != null) {
            for (View v : clickableViews) {
                if (v != null) {
                    v.setOnClickListener(clicked -> listener.onAdClicked());
                }
            }
        }
        SigmobStandIn.post(() -> {
            if (destroyed) {
                listener.onAdError(new WindAdError(WindAdError.ERROR_NOT_READY, "ad is destroyed"));
            } else {
                listener.onAdExposed();
            }
        });
    }

    /** The placeholder ads have no image to put in the views. */
    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
    }

    public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
        this.mediaListener = listener;
    }

    public void resumeVideo() {
        if (videoPaused && mediaListener != null) {
            mediaListener.onVideoResume();
        }
        videoPaused = false;
    }

    public void pauseVideo() {
        if (!videoPaused && mediaListener != null) {
            mediaListener.onVideoPause();
        }
        videoPaused = true;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
