/** Stand-in for the Meishu (Bingomobi) ad SDK (com.meishu.sdk; served by no registry): one self-rendered feed ad (its layout is
 * the caller's), made for a position id. Its texts are made from the position id; it is an image ad whose one
 * image URL is empty (nothing is downloaded). Binding views makes a click on them answer clicked; binding a media
 * view answers the video loaded, started and completed on the main looper. */
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerAdData {
    /** The placeholder ads are image ads (2 would be a video ad). */
    static final int PATTERN_IMAGE = 1;
    static final int INTERACTION_TYPE = 1;
    private final String positionId;
    private boolean destroyed;

    RecyclerAdData(String positionId) {
        this.positionId = positionId;
    }

    public String getTitle() {
        return "Meishu ad " + positionId;
    }

    public String getContent() {
        return "Meishu ad " + positionId;
    }

    public String getIconUrl() {
        return null;
    }

    public String[] getImgUrls() {
        return new String[]{""};
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public String getFrom() {
        return "meishu";
    }

    public void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews,
                             RecylcerAdInteractionListener listener) {
        if (clickViews == null || listener == null) {
            return;
        }
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (!destroyed) {
                        listener.onAdClicked();
                    }
                });
            }
        }
    }

    public void bindMediaView(ViewGroup mediaContainer, RecyclerAdMediaListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                listener.onVideoError();
                return;
            }
            listener.onVideoLoaded();
            listener.onVideoStart();
            listener.onVideoCompleted();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
