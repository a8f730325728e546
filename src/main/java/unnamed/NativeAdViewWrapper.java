/*
 * Decorates a NativeAdRender so that its root view sits inside a NativeAdContainer, which
 * getAdContainer returns in place of the delegate's own root. The wrapping happens once, in the
 * constructor, and changes the live view tree by swapping the container into the root view's old
 * slot in its parent. Every other NativeAdRender call is forwarded unchanged to the delegate, so
 * the title, image, button, close and tag views are still the delegate's own. The delegate keeps
 * returning its original root from its own getAdContainer, now one level below the wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.polestar.core.adcore.ad.view.style.NativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.syvetor.vipgift.StringDecoder;

public class NativeAdViewWrapper implements NativeAdRender {
    /**
     * Receives every call except getAdContainer; it is fixed at construction and never replaced.
     */
    protected final NativeAdRender delegate;
    /**
     * Created once and reused for the wrapper's lifetime; wrapping the same render again would
     * nest a second NativeAdContainer around this one.
     */
    protected final NativeAdContainer container;

    public NativeAdViewWrapper(NativeAdRender v) {
        this.delegate = v;
        // The delegate's root is read here, so the delegate must already have its view inflated
        // when the wrapper is constructed.
        container = wrapInNativeAdContainer(v.getAdContainer());
    }

    static NativeAdContainer wrapInNativeAdContainer(ViewGroup c) {
        // Put the delegate's root view inside a NativeAdContainer, taking its place in the parent
        NativeAdContainer container = new NativeAdContainer(c.getContext());
        // When the root is attached, the container takes over its exact position: a root at index
        // 2 of a LinearLayout leaves the container at index 2 with the root's old layout params.
        if (c.getParent() != null) {
            ViewGroup vp = (ViewGroup) c.getParent();
            int index = vp.indexOfChild(c);
            ViewGroup.LayoutParams params = c.getLayoutParams();
            // The root must leave its parent before container.addView below, since a view with a
            // parent cannot be added to another.
            vp.removeView(c);
            vp.addView(container, index, params);
            // Inside the container the root then fills the whole area, because the container now
            // carries the size the root used to have.
            c.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With no parent, the root keeps its own layout params and only the unattached container
        // holds it; the caller must attach the returned container.
        container.addView(c);
        return container;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Plain pass-through, like every other getter and setter except getAdContainer; results
        // come straight from the delegate.
        TextView result = delegate.getTitleView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result = delegate.getImageView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView result = delegate.getDescView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView result = delegate.getButtonView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View result = delegate.getCloseView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = delegate.getIconView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = delegate.getLayoutId();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setAdTagVisible(boolean visible) {
        long start = System.currentTimeMillis();
        delegate.setAdTagVisible(visible);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long start = System.currentTimeMillis();
        // The unchecked cast means a caller that expects a ViewGroup subtype that
        // NativeAdContainer is not gets a ClassCastException at its own call site.
        T result = (T) container;
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView result = delegate.getAdTagView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context result = delegate.getContext();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getMediaContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = delegate.getMediaContainer();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long start = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        View result = delegate.getClickView();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setIconVisible(boolean visible) {
        long start = System.currentTimeMillis();
        delegate.setIconVisible(visible);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeAd(com.polestar.core.adcore.ad.data.NativeAd<?> m) {
        long start = System.currentTimeMillis();
        // The ad is stored only by the delegate; the wrapper keeps no ad of its own.
        delegate.setNativeAd(m);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135858591l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
