/*
 * Adapts a NativeUnifiedADData to the framework's ad-view contract. Title, description and image
 * come straight from the SDK object, while source type and position id are the values handed to
 * the constructor. onViewsAttached installs the exposure and click listener and then binds the
 * views, turning the SDK's callbacks into reportShown and reportClicked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通自渲染广告数据
 */
public class GdtNativeAd extends BaseAdView<NativeUnifiedADData> {
    /**
     * Returned as is by getAdSource.
     */
    private final String sourceType;
    private final String positionId;

    public GdtNativeAd(NativeUnifiedADData adData, String sceneAdId, String sourceType, String positionId, IAdListener adListener) {
        // Delegates with a null VideoOption.
        this(adData, null, sceneAdId, sourceType, positionId, adListener);
    }

    public GdtNativeAd(NativeUnifiedADData adData, VideoOption videoOption, String sceneAdId, String sourceType, String positionId, IAdListener adListener) {
        super(adData, adListener);
        this.sourceType = sourceType;
        this.positionId = positionId;
    }

    @Override
    protected void onViewsAttached(ViewGroup adContainer, List<View> clickableViews) {
        // A container of any other ViewGroup type is passed on as null, though its context is
        // still used.
        NativeAdContainer container = adContainer instanceof NativeAdContainer ? (NativeAdContainer) adContainer : null;
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                reportShown();
            }

            @Override
            public void onADClicked() {
                reportClicked();
            }
        });
        // With no container at all, bindAdToView gets a null context as well as a null container.
        data.bindAdToView(adContainer != null ? adContainer.getContext() : null, container, clickableViews);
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
        return data.getDesc();
    }

    @Override
    public String getAdImage() {
        return data.getImgUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Cached on the first call as a one-element list holding getImgUrl, even when that URL is
        // null.
        if (keys == null) {
            keys = new ArrayList<>();
            keys.add(data.getImgUrl());
        }
        return keys;
    }

    @Override
    public String getButtonText() {
        // This ad gives no button text, so callers get an empty string rather than null.
        return "";
    }

    @Override
    public boolean isValid() {
        return data != null;
    }

    @Override
    public String getAdSource() {
        return sourceType;
    }

    @Override
    public String getAdId() {
        return positionId;
    }

    @Override
    public View getAdView() {
        return null;
    }
}
