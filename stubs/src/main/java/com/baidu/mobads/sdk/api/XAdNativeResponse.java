/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): the self-rendered ad the native manager
 * serves. Its texts are made from the ad place id; it is a landing-page image ad without images or video
 * (nothing is downloaded). Registering views answers exposed, and a click on a registered view answers clicked.
 * Priced as BaiduStandIn says. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    /** Action type of the placeholder ads: open a landing page (2 would be an app download). */
    static final int ACTION_TYPE_LANDING_PAGE = 1;
    /** Style of the placeholder ads: an image style, neither the video (37) nor the banner (41) one. */
    static final int STYLE_TYPE_IMAGE = 33;
    private final String adPlaceId;
    private String biddingResult;
    private boolean impressionRecorded;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    @Override
    public String getTitle() {
        return "Baidu ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return "Baidu ad " + adPlaceId;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return "baidu";
    }

    @Override
    public int getAdActionType() {
        return ACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public int getStyleType() {
        return STYLE_TYPE_IMAGE;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return BaiduStandIn.ECPM_LEVEL;
    }

    @Override
    public void biddingSuccess(String secondPrice) {
        biddingResult = "win:" + secondPrice;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> params) {
        biddingResult = "loss:" + reason;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(v -> listener.onAdClick());
                }
            }
        }
        // Exposure is reported at once, without the real SDK's check that the container is on
        // screen, and creative views get no click listener.
        BaiduStandIn.post(listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
        // Only sets a flag here, while the real SDK reports the impression to its server.
        impressionRecorded = true;
    }

    /** There is no video material to fetch. */
    public void preloadVideoMaterial() {
    }
}
