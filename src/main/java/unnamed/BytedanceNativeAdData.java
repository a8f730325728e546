/*
 * Adapts a loaded TTNativeAd to the framework's ad-view contract. The text and image getters read
 * straight from the SDK object. onViewsAttached registers the container with the SDK, so its show
 * and click callbacks become reportShown and reportClicked. Source type and position id come from
 * the loader that created it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲自渲染广告数据（原生、信息流、Draw 信息流）
 */
public class BytedanceNativeAdData extends BaseAdView<TTNativeAd> {
    /**
     * May be null; getAdSource and getAdId then return null.
     */
    private final AdLoader loader;

    public BytedanceNativeAdData(TTNativeAd nativeAd, IAdListener adListener, AdLoader loader) {
        super(nativeAd, adListener);
        this.loader = loader;
    }

    @Override
    protected void onViewsAttached(ViewGroup adContainer, List<View> clickableViews) {
        // The SDK gets an Activity for app downloads only when the container sits in one.
        if (adContainer != null && adContainer.getContext() instanceof Activity) {
            data.setActivityForDownloadApp((Activity) adContainer.getContext());
        }
        // The same list is passed as both the clickable and the creative views, so either kind of
        // tap on them is reported.
        data.registerViewForInteraction(adContainer, clickableViews, clickableViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                reportClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // A creative click is counted exactly like a plain click.
                reportClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                reportShown();
            }
        });
    }

    @Override
    public void destroy() {
        data.destroy();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getAdTitle() {
        return data.getTitle();
    }

    @Override
    public String getAdDesc() {
        return data.getDescription();
    }

    @Override
    public String getAdImage() {
        List<String> urls = getImageUrls();
        // The first image URL, or null when the ad has no images.
        return urls.isEmpty() ? null : urls.get(0);
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached in keys; later calls return the cached
        // list without asking the SDK again.
        if (keys == null) {
            keys = new ArrayList<>();
            List<TTImage> images = data.getImageList();
            // A null image list gives an empty result, not null.
            if (images != null) {
                for (TTImage image : images) {
                    keys.add(image.getImageUrl());
                }
            }
        }
        return keys;
    }

    @Override
    public String getButtonText() {
        return data.getButtonText();
    }

    @Override
    public boolean isValid() {
        return data != null;
    }

    @Override
    public String getAdSource() {
        // Each link in the chain is null-checked, so a loader without a source gives null.
        return loader != null && loader.getSource() != null ? loader.getSource().getSourceType() : null;
    }

    @Override
    public String getAdId() {
        return loader != null ? loader.getPositionId() : null;
    }

    @Override
    public View getAdView() {
        return null;
    }
}
