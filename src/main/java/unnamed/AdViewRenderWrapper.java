/*
 * Wraps an existing AdViewRender so that its ad container comes back inside a NativeAdContainer,
 * while getContext still comes from the wrapped render. The wrapping happens once, in the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.polestar.core.adcore.ad.view.style.AdViewRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 把渲染器的容器放进 NativeAdContainer（广点通自渲染广告要求的容器）
 */
public class AdViewRenderWrapper implements AdViewRender {
    protected final AdViewRender delegate;
    protected final NativeAdContainer container;

    public AdViewRenderWrapper(AdViewRender render) {
        this.delegate = render;
        // The delegate's container is read only here. If the delegate later returns a different
        // container, this wrapper keeps the old one.
        container = NativeAdViewWrapper.wrapInNativeAdContainer(render.getAdContainer());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getAdContainer() {
        // The cast is unchecked. The caller's T must be NativeAdContainer or one of its
        // supertypes, otherwise a ClassCastException is thrown where the result is assigned.
        return (T) container;
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }
}
