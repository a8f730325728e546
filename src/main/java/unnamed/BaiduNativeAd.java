/*
 * Adapts a Baidu NativeResponse to the BaseAdView contract. It hands the host the ad's title,
 * description, icon, image list, button text, logo, brand and an optional video view. When the
 * host attaches views, onViewAttached funnels into onViewsAttached, which registers the clickable
 * views with the SDK. SDK click and exposure callbacks then call the inherited reportClicked and
 * reportShown. The image list and video view are built on first request and reused afterwards, so
 * later changes to the response are not picked up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument fixes the inherited data field to a NativeResponse, which every getter
 * reads directly, so data must be non-null for everything except onViewsAttached.
 */
public class BaiduNativeAd extends BaseAdView<NativeResponse> {

    /**
     * Used only to build the XNativeView in getAdView.
     */
    private final Context context;
    /**
     * Stays null until getAdView first sees a playable video, then holds that single view for
     * every later call.
     */
    protected XNativeView videoView;

    /**
     * Only the context is stored here; the response and listener go to BaseAdView.
     */
    public BaiduNativeAd(Context context, NativeResponse data, IAdListener listener) {
        super(data, listener);
        this.context = context;
    }

    @Override
    protected void onViewAttached(ViewGroup adContaner, View clickableView) {
        // Elapsed time is printed only when it exceeds the fixed threshold; the returned values
        // and side effects never depend on this check, here or in the other methods.
        long start = System.currentTimeMillis();
        boolean hasMethod = true;
        try {
            // Probes reflectively whether BaseAdView itself declares a method taking a ViewGroup
            // and a List; a method only inherited by BaseAdView would not be found by
            // getDeclaredMethod.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasMethod = false;
        }
        // When the probe fails, the single view is wrapped in a one-element list so both entry
        // points end in the same registration logic.
        if (!hasMethod) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> child = new ArrayList<>();
            child.add(clickableView);
            onViewsAttached(adContaner, child);
        }
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onViewsAttached(ViewGroup adContaner, final List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // An absent response or an empty or null view list registers nothing, so no click or
        // exposure callbacks will ever arrive for this ad.
        if (data == null || clickableViews == null || clickableViews.size() <= 0) {
            long now = System.currentTimeMillis();
            if (now - start > 1686135857430L) {
                System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a container, one is derived from the first clickable view: that view itself if
        // it is a ViewGroup, otherwise its parent cast to ViewGroup, otherwise null.
        if (adContaner == null) {
            View child = clickableViews.get(0);
            if (child instanceof ViewGroup) {
                adContaner = (ViewGroup) child;
            } else if (child.getParent() != null) {
                adContaner = (ViewGroup) child.getParent();
            } else {
                adContaner = null;
            }
        }
        // adContaner may be reassigned above, so the anonymous listener needs this final copy to
        // pass to recordImpression.
        final ViewGroup finalContainer = adContaner;
        // The same list is passed as both the clickable and the creative views, so every view the
        // host supplies is treated the same by the SDK.
        data.registerViewForInteraction(adContaner, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only this callback reports a click; onAdUnionClick below only logs.
                reportClicked();
                long now = System.currentTimeMillis();
                if (now - startTime > 1686135857429L) {
                    System.out.println((now - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long now = System.currentTimeMillis();
                if (now - startTime > 1686135857429L) {
                    System.out.println((now - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((NativeResponse) data).recordImpression(finalContainer);
                // Exposure is the only path that reports a show; onADExposureFailed and
                // onADStatusChanged report nothing.
                reportShown();
                long now = System.currentTimeMillis();
                if (now - startTime > 1686135857429L) {
                    System.out.println((now - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed(int errorCode) {
                long startTime = System.currentTimeMillis();
                long now = System.currentTimeMillis();
                if (now - startTime > 1686135857429L) {
                    System.out.println((now - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long now = System.currentTimeMillis();
                if (now - startTime > 1686135857429L) {
                    System.out.println((now - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getType() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a drawable resource id for the logo rather than a type code.
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getSource() {
        long start = System.currentTimeMillis();
        // The logo URL is read twice, once for the log and once for the result.
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String result = data.getBaiduLogoUrl();
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        String title = data.getTitle();
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getAdDesc() {
        long start = System.currentTimeMillis();
        String desc = data.getDesc();
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdImage() {
        long start = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        List<String> imageUrls;
        // keys is filled only on the first call; later calls return the same list even if it came
        // out empty.
        if (this.keys == null) {
            keys = new ArrayList<>();
            // A single main image wins; the multi-picture list is used only when the main image
            // URL is null or empty, and if both are missing the list stays empty.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                keys.add(data.getImageUrl());
            } else if (((NativeResponse) data).getMultiPicUrls() != null && ((NativeResponse) data).getMultiPicUrls().size() > 0) {
                keys.addAll(((NativeResponse) data).getMultiPicUrls());
            }
        }
        imageUrls = keys;
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // Chooses between the download and detail label: an action type of 2 gives the download
        // text, any other value gives the detail text.
        int resouceId = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String value = AdCoreConfig.getContext().getResources().getString(resouceId);
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        // True only for action type 2; getButtonText relies on this same test.
        boolean isValid = data.getAdActionType() == 2;
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    @Override
    public String getAdSource() {
        long start = System.currentTimeMillis();
        String adSource = data.getBrandName();
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        // The id is a constant computed by StringDecoder, not read from the response.
        String sid = StringDecoder.decode(new byte[]{}, new byte[]{});
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sid;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // A video view is offered only when the response has a non-empty video URL and a positive
        // duration; otherwise the method logs and returns null.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0) {
            // Built once and reused, so repeated calls do not create or re-render another player.
            if (videoView == null) {
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                // The native item must be set before render so the player knows which ad to show.
                videoView.setNativeItem((NativeResponse) data);
                videoView.render();
            }
            View retView = videoView;
            long now = System.currentTimeMillis();
            if (now - start > 1686135857430L) {
                System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retView;
        }
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long now = System.currentTimeMillis();
        if (now - start > 1686135857430L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
