/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * a plain native render: a vertical layout (ad tag, icon, title, image, media, description, button, close) made in
 * code inside the caller's container; setNativeAd fills the texts from the ad. */
package com.polestar.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.polestar.core.adcore.ad.data.NativeAd;

public class SimpleNativeRender implements g {
    protected final Context context;
    protected final ViewGroup parent;
    private final LinearLayout root;
    private final TextView title;
    private final TextView desc;
    private final TextView button;
    private final ImageView image;
    private final ImageView icon;
    private final ImageView adTag;
    private final TextView close;
    private final FrameLayout media;
    private NativeAd<?> nativeAd;

    public SimpleNativeRender(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        adTag = new ImageView(context);
        icon = new ImageView(context);
        title = new TextView(context);
        image = new ImageView(context);
        media = new FrameLayout(context);
        desc = new TextView(context);
        button = new TextView(context);
        close = new TextView(context);
        close.setText("\u00d7");
        root.addView(adTag);
        root.addView(icon);
        root.addView(title);
        root.addView(image);
        root.addView(media);
        root.addView(desc);
        root.addView(button);
        root.addView(close);
        if (parent != null) {
            parent.addView(root);
        }
    }

    @Override
    public TextView getTitleView() {
        return title;
    }

    @Override
    public ImageView getImageView() {
        return image;
    }

    @Override
    public TextView getDescView() {
        return desc;
    }

    @Override
    public TextView getButtonView() {
        return button;
    }

    @Override
    public View getCloseView() {
        return close;
    }

    @Override
    public ImageView getIconView() {
        return icon;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setAdTagVisible(boolean visible) {
        adTag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getAdContainer() {
        return (T) root;
    }

    @Override
    public ImageView getAdTagView() {
        return adTag;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ViewGroup getMediaContainer() {
        return media;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        close.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getClickView() {
        return root;
    }

    @Override
    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNativeAd(NativeAd<?> nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd != null) {
            title.setText(nativeAd.getAdTitle());
            desc.setText(nativeAd.getAdDesc());
            button.setText(nativeAd.getButtonText());
        }
    }

    public NativeAd<?> getNativeAd() {
        return nativeAd;
    }

    /** Takes the render's views out of the container. */
    public void release() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
