/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): the native and template ads' loader. A load
 * answers one ad made from the ad place id, or the fail callback when the context is null or the id empty. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private final boolean cacheVideoOnlyWifi;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideoOnlyWifi) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.cacheVideoOnlyWifi = cacheVideoOnlyWifi;
    }

    /**
     * The app id is kept, but in this stub no request uses it. The SDK sends it with its ad
     * requests.
     */
    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        // This stub never goes to the network or ignores the request parameters' effect on the
        // result. It posts one placeholder ad to the main looper. The SDK loads ads from its
        // server, and it can answer with onNoAd or the video callbacks, which this stub never
        // calls.
        BaiduStandIn.post(() -> {
            String error = BaiduStandIn.invalid(context, adPlaceId);
            if (error != null) {
                listener.onNativeFail(BaiduStandIn.errorCode(context), error);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(adPlaceId));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        BaiduStandIn.post(() -> {
            String error = BaiduStandIn.invalid(context, adPlaceId);
            if (error != null) {
                listener.onNativeFail(BaiduStandIn.errorCode(context), error);
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, adPlaceId));
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
