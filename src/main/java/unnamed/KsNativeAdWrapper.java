/*
 * Adapts a KsNativeAd object to BaseAdView, so the shared ad code can read its title, description,
 * icon, image URLs, button text, source and video view through one set of getters. Clickable views
 * reach the SDK through onViewsAttached, which calls registerViewForInteraction. That call's
 * listener turns SDK click and show callbacks into reportClicked and reportShown on the base
 * class. onViewAttached handles the single-view case: when a reflective check on BaseAdView fails,
 * it wraps the one view in a list and takes the same path. The image URL list is built on first
 * request and kept in the inherited keys field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.kuaishoucore.R;

import com.syvetor.vipgift.StringDecoder;
import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends BaseAdView<KsNativeAd> {
    public KsNativeAdWrapper(KsNativeAd data, IAdListener listener) {
        super(data, listener);
    }


    @Override
    protected void onViewAttached(ViewGroup container, View clickableView) {
        long start = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            // Looks up a method on BaseAdView by a decoded name with a (ViewGroup, List)
            // signature; getDeclaredMethod sees only methods declared on BaseAdView itself, not
            // inherited ones.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is an expected outcome here: the trace is printed and hasMethod
            // stays false, which sends control into the fallback below.
            e.printStackTrace();
        }
        // Without the base class method, register the single view through the list variant
        if (!hasMethod) {
            AdLogger.logWarn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The one clickable view becomes a one-element list, so registration always goes
            // through onViewsAttached; when the lookup succeeds, this method registers nothing
            // itself.
            List<View> subs = new ArrayList<>();
            subs.add(clickableView);
            onViewsAttached(container, subs);
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onViewsAttached(ViewGroup container, List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // Registration needs a wrapped ad and at least one view; a null or empty list registers
        // nothing and raises no error.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            // With no container given, one is taken from the first view: a FrameLayout passed
            // first becomes the container itself, and a plain TextView inside a LinearLayout makes
            // that LinearLayout the container.
            if (container == null) {
                View first = clickableViews.get(0);
                if (first instanceof ViewGroup) {
                    container = (ViewGroup) first;
                } else if (first.getParent() != null) {
                    container = (ViewGroup) first.getParent();
                } else {
                    // A first view that is neither a ViewGroup nor attached to a parent leaves
                    // container null, and null is passed to the SDK as is.
                    container = null;
                }
            }
            // Every view in clickableViews is handed to the SDK in one call; the anonymous
            // listener holds a reference to this wrapper for as long as the SDK keeps it.
            data.registerViewForInteraction(container, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd data) {
                    long start = System.currentTimeMillis();
                    // Each SDK click callback becomes one reportClicked on the base class; the
                    // view and ad arguments are not used.
                    reportClicked();
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1686135856966l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd data) {
                    long start = System.currentTimeMillis();
                    // Each SDK show callback becomes one reportShown; the shown counterpart of the
                    // click path above.
                    reportShown();
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1686135856966l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long start = System.currentTimeMillis();
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1686135856966l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns false and never calls onClickListener, so this listener does not act
                    // on the download dialog itself.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long start = System.currentTimeMillis();
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1686135856966l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long start = System.currentTimeMillis();
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1686135856966l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // Releases nothing: the wrapped ad, any registered listener and the cached URL list are
        // left untouched.
        long start = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getType() {
        long start = System.currentTimeMillis();
        // Returns a drawable resource id for the ad tag image, not a category code, so callers can
        // load it as an image.
        int result = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        // The title is the advertised app's name, not a separate headline field of the ad.
        String result = data.getAppName();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdDesc() {
        long start = System.currentTimeMillis();
        String result = data.getAdDescription();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdImage() {
        long start = System.currentTimeMillis();
        // Returns the app icon URL, not an entry from getImageList; that list is exposed through
        // getImageUrls.
        String result = data.getAppIconUrl();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // Built only on the first call; later calls return the same list object, even when it came
        // out empty, so later changes to the ad's images are not picked up.
        if (keys == null) {
            keys = new ArrayList<>();
            List<KsImage> imgs = ((KsNativeAd) data).getImageList();
            // A null image list from the SDK leaves an empty list rather than null, so callers can
            // iterate without a null check.
            if (imgs != null) {
                for (KsImage i : imgs) {
                    keys.add(i.getImageUrl());
                }
            }
        }
        List<String> result = keys;
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String result = data.getActionDescription();
        // Both a null and an empty action description fall back to the decoded default text, so
        // the button label is never taken as an empty string from the SDK.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        // Only interaction type 1 counts as valid; every other value returned by the SDK makes
        // this false.
        boolean result = data.getInteractionType() == 1;
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    @Override
    public String getAdSource(){
        long start = System.currentTimeMillis();
        String result = data.getAdSource();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        // The id is a fixed decoded string, the same for every instance, and is not read from the
        // ad.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // A fresh play config per call, with sound turned off, so each returned video view starts
        // muted.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        // Built with the context held by AdCoreConfig rather than a view's context; each call asks
        // the SDK for a new view.
        View result = data.getVideoView(AdCoreConfig.getContext(), videoPlayConfig);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public KsNativeAd dispatchClicked() {
        long start = System.currentTimeMillis();
        // Returns the wrapped ad object itself; nothing is reported and no click is sent to the
        // SDK.
        KsNativeAd result = data;
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1686135856966l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
