/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the views a native ad is drawn into. */
package com.polestar.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.polestar.core.adcore.ad.data.NativeAd;

public interface NativeAdRender {
    TextView getTitleView();

    ImageView getImageView();

    TextView getDescView();

    TextView getButtonView();

    View getCloseView();

    ImageView getIconView();

    int getLayoutId();

    void setAdTagVisible(boolean visible);

    <T extends ViewGroup> T getAdContainer();

    ImageView getAdTagView();

    Context getContext();

    ViewGroup getMediaContainer();

    void setCloseVisible(boolean visible);

    View getClickView();

    void setIconVisible(boolean visible);

    void setNativeAd(NativeAd<?> nativeAd);
}
