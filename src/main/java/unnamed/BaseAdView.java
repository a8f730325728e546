/*
 * Base class for native ads that wraps an ad payload of type T and an IAdListener, and turns show,
 * click and error reports into listener callbacks handed to MainThreadPoster.runOnMain. Showing
 * has two stages: show runs onViewAttached at once, then posts showView on a main-looper Handler
 * after 200 ms. showView wraps the layout in a one-item clickable list and passes it to showViews.
 * showViews clears the handler's pending work and runs onViewsAttached only on its first call,
 * guarded by the loaded flag. Subclasses supply the content getters, which toJson reads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.R;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdView<T> extends com.polestar.core.adcore.ad.data.NativeAd<T> {

    protected static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Not read or written anywhere in this class, so any use of it is up to subclasses.
     */
    protected List<String> keys;
    protected IAdListener adListener;
    /**
     * Set only through setStyle and never read here; subclasses decide how it affects rendering.
     */
    protected com.polestar.core.adcore.ad.view.style.AdViewStyle style;

    /**
     * The ad payload given to the constructor. Subclasses read the title, image and other content
     * from it.
     */
    protected T data;
    /**
     * Built on the main Looper, so the delayed showView from show runs on the UI thread. showViews
     * also clears this handler's queue.
     */
    protected Handler handler;
    /**
     * Set once by the first showViews call and never reset in this class, so onViewsAttached runs
     * at most once per object.
     */
    private boolean loaded;

    public BaseAdView(T data, IAdListener adListener) {
        this.data = data;
        // Calls the overridable setter, not a direct field write. A subclass override runs here,
        // before the subclass's own field initializers have run.
        this.setAdListener(adListener);
        this.handler = new Handler(Looper.getMainLooper());
        loaded = false;
    }

    public void setStyle(com.polestar.core.adcore.ad.view.style.AdViewStyle sytle) {
        long methodStart = System.currentTimeMillis();
        this.style = sytle;
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //界面ui相关接口
    public void reportShown() {
        long methodStart = System.currentTimeMillis();
        // The callback is not made inline. dispatchShown runs later, through runOnMain, and reads
        // the listener that is set at that moment.
        MainThreadPoster.runOnMain(() -> dispatchShown(), false);
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchShown() {
        long methodStart = System.currentTimeMillis();
        // Copies the field into a local so that a setAdListener(null) between the null check and
        // the call cannot cause a NullPointerException.
        IAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdShowed();
        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856470L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportClicked() {
        long methodStart = System.currentTimeMillis();
        // Same route as reportShown: the click is handed to runOnMain and dispatchClicked does the
        // null-checked callback.
        MainThreadPoster.runOnMain(() -> dispatchClicked(), false);
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchClicked() {
        long methodStart = System.currentTimeMillis();
        IAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856470L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportError(ErrorInfo errorInfo) {
        long methodStart = System.currentTimeMillis();
        // errorInfo is captured by the lambda and passed on unchanged, including when it is null.
        MainThreadPoster.runOnMain(() -> dispatchError(errorInfo), false);
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchError(ErrorInfo errorInfo) {
        long methodStart = System.currentTimeMillis();
        IAdListener adListener = this.adListener;
        if (adListener != null) {
            // Only listeners that also implement IAdListener2 receive the ErrorInfo. A plain
            // IAdListener gets the no-argument onAdShowFailed, and the error details are dropped.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(errorInfo);
            } else {
                adListener.onAdShowFailed();
            }
        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856470L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void show(final ViewGroup adContainer, final View adViewLayout) {
        long methodStart = System.currentTimeMillis();
        // Runs synchronously on the caller's thread, before the delayed step, so subclasses can
        // prepare the container at once.
        onViewAttached(adContainer, adViewLayout);
        // A fixed 200 ms delay before the clickable views are attached. If showViews is called
        // directly first, it clears this pending post and the delayed showView never runs.
        handler.postDelayed(() -> showView(adViewLayout, adContainer), 200L);
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showView(final View adViewLayout, final ViewGroup adContainer) {
        long methodStart = System.currentTimeMillis();
        final List<View> clickableViews = new ArrayList<>();
        // Only the whole layout is registered as clickable. Callers that need finer click areas
        // should call showViews with their own list.
        clickableViews.add(adViewLayout);
        showViews(adContainer, clickableViews);
        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856470L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showViews(final ViewGroup adContainer, final List<View> clickableViews) {
        long methodStart = System.currentTimeMillis();
        // A null token removes every pending callback and message on this handler, including a
        // showView still waiting from show.
        handler.removeCallbacksAndMessages(null);
        // views are attached only once
        if(!loaded){
            // The flag is set before the hook runs, so a second showViews call made from inside
            // onViewsAttached is treated as a repeat and only logs a warning.
            loaded = true;
            onViewsAttached(adContainer, clickableViews);
        } else {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public IAdListener getAdListener() {
        long methodStart = System.currentTimeMillis();
        // Returns whatever listener is current, which may be null. The dispatch methods check for
        // null themselves.
        IAdListener adListener = this.adListener;
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public void setAdListener(IAdListener adListener) {
        long methodStart = System.currentTimeMillis();
        // Null is accepted. It silences later callbacks, because every dispatch method checks for
        // null first.
        this.adListener = adListener;
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // hook for subclasses
    protected void onViewAttached(ViewGroup adContainer, View adViewLayout) {
        // The default does no work; the first stage of show calls it.
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // hook for subclasses
    protected void onViewsAttached(ViewGroup adContainer, List<View> clickableViews) {
        // The default does no work. showViews calls it at most once, with the container and the
        // views that should react to clicks.
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ad data operation
    public abstract void destroy();

    /**
     * Every getter from here to getAdId must be supplied by the concrete ad type. toJson reads
     * five of them.
     */
    public abstract int getType();

    public abstract String getAdTitle();

    public abstract String getAdDesc();

    public abstract String getAdImage();

    public abstract List<String> getImageUrls();

    public abstract String getButtonText();

    public abstract boolean isValid();

    public abstract String getAdSource();

    public abstract String getAdId();

    /**
     * The default returns null. Subclasses override it when they have a value.
     */
    public String getSource() {
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * The default returns null, like getSource and getExtra.
     */
    public String getCover(){
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getExtra() {
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Must return the view a subclass renders for this ad. The show path in this class does not
     * read it.
     */
    public abstract View getAdView();

    public JSONObject toJson() {
        long methodStart = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Each key is written from the abstract getters in a fixed order: title, description,
        // image, image list, button text.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getAdDesc());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdImage());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getImageUrls());
            // With org.json, putting a null value removes the key, so a getter that returns null
            // leaves its key out rather than writing a null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        } catch (JSONException e) {
        }
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A JSONException is swallowed, so the object returned may hold only the keys written
        // before the failure.
        return jsonObject;
    }


    protected int getRenderTagId() {
        long methodStart = System.currentTimeMillis();
        // A view-tag resource ID from the core module's R class, offered to subclasses as a key
        // for storing render state on a View.
        int renderTagId = R.id.tag_native_render;
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderTagId;
    }

    /**
     * The default ignores the given container and returns null. Callers must handle null unless a
     * subclass overrides this.
     */
    protected ViewGroup findContainer(ViewGroup container) {
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The default returns null. Subclasses that know their placement should override it.
     */
    public String getPlacementId() {
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        if ((methodEnd - methodStart) > 1686135856469L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


}
