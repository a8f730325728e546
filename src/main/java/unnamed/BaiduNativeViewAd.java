/*
 * Wraps a Baidu NativeResponse for the BaseAdView contract and, unlike the image-based adapter,
 * renders its own XNativeView from a stored Context. Text, logo, brand and image getters read
 * directly from the inherited data field, and getButtonText chooses between two string resources
 * based on isValid. Attachment flows from onViewAttached into onViewsAttached, which registers the
 * clickable views with the SDK. The SDK's exposure and click callbacks then feed reportShown and
 * reportClicked. Most method bodies are bracketed by a millisecond timer that prints only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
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

public class BaiduNativeViewAd extends BaseAdView<NativeResponse> {
    /**
     * Used only by getAdView to construct the native view; set in the constructor and never
     * replaced.
     */
    private Context context;
    /**
     * Null until the first getAdView call, then reused for every later call; destroy does not
     * clear it.
     */
    private XNativeView nativeView;
    /**
     * Keeps the context alongside what the base class receives; no view is built here, only on
     * demand in getAdView.
     */
    public BaiduNativeViewAd(Context context,NativeResponse ad, IAdListener adListener) {
        super(ad, adListener);
        this.context = context;
    }

    @Override
    protected void onViewAttached(ViewGroup adContainer, View adView) {
        long viewmonitor_start_time = System.currentTimeMillis();
    boolean success = true;
        // Falls back to the list overload only when the base class does not declare it
        try {
            // The lookup only considers methods declared on BaseAdView itself with a (ViewGroup,
            // List) signature; inherited declarations do not satisfy it.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            success = false;
            // The exception is printed and swallowed, so the method continues into the fallback
            // instead of failing.
            e.printStackTrace();
        }

        if (!success) {
            AdLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wrapping the single adView in a list lets the list-based registration handle both
            // entry points in one place.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adView);
            onViewsAttached(adContainer,clickableViews);
        }
        long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        // Output happens only when the elapsed milliseconds exceed this fixed threshold; otherwise
        // the timing is discarded.
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void onViewsAttached(ViewGroup adContainer, List<View> clickableViews) {
        long viewmonitor_start_time = System.currentTimeMillis();
    // Nothing is registered without a response or at least one clickable view; the size check also
    // protects get(0) below.
    if (data != null && clickableViews != null && clickableViews.size() > 0) {

        View impressionView = adContainer;
        // When no container is given, the first clickable view decides it: a ViewGroup is used as
        // is, otherwise its parent is used. For example, an ImageView inside a FrameLayout makes
        // that FrameLayout the container. A detached non-group view leaves both values null.
        if(adContainer==null) {
            View view0 = clickableViews.get(0);
            if(view0 instanceof ViewGroup){
                adContainer =(ViewGroup) view0;
                impressionView = adContainer;
            }else if(view0.getParent()!=null){
                adContainer = (ViewGroup)view0.getParent();
                impressionView = adContainer;
            }else{
                adContainer = null;
                impressionView = null;
            }
        }
        // Final copy for capture by the listener below; it may be null when no container could be
        // derived.
        final View finalImpressionView = impressionView;
        ((NativeResponse)data).registerViewForInteraction(adContainer, clickableViews, clickableViews,new NativeResponse.AdInteractionListener() {
            // Logs, then forwards the click to the base class through reportClicked.
            @Override
            public void onAdClick() {
                long viewmonitor_start_time = System.currentTimeMillis();
    AdLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportClicked();
                long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
                if(viewmonitor_cost_time>1686135857431L){
                    System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Records the impression on the resolved view first and only then calls reportShown on
            // the base class.
            @Override
            public void onADExposed() {
                long viewmonitor_start_time = System.currentTimeMillis();
    AdLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((NativeResponse)data).recordImpression(finalImpressionView);
                reportShown();
                long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
                if(viewmonitor_cost_time>1686135857431L){
                    System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // The error code is dropped; a failed exposure produces no report to the base class.
            @Override
            public void onADExposureFailed(int i) {
                long viewmonitor_start_time = System.currentTimeMillis();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
                if(viewmonitor_cost_time>1686135857431L){
                    System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Union clicks are not forwarded to reportClicked; only the timer runs.
            @Override
            public void onAdUnionClick() {
                long viewmonitor_start_time = System.currentTimeMillis();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
                if(viewmonitor_cost_time>1686135857431L){
                    System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Status changes are ignored apart from the timing check.
            @Override
            public void onADStatusChanged() {
                long viewmonitor_start_time = System.currentTimeMillis();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
                if(viewmonitor_cost_time>1686135857431L){
                    System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
    }
        long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Frees nothing: the cached nativeView and context stay referenced after this call.
     */
    @Override
    public void destroy() {
        long viewmonitor_start_time = System.currentTimeMillis();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The value is the mipmap resource id of the Baidu logo, returned despite the method's name.
     */
    @Override
    public int getType() {
        long viewmonitor_start_time = System.currentTimeMillis();
    int logoRes = R.mipmap.sceneadsdk_module_baidu_ad_logo;
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return logoRes;
    }


    /**
     * The SDK's logo URL, passed through unchanged.
     */
    @Override
    public String getSource() {
        long viewmonitor_start_time = System.currentTimeMillis();
    String logoUrl = data.getBaiduLogoUrl();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return logoUrl;
    }

    @Override
    public String getAdTitle() {
        long viewmonitor_start_time = System.currentTimeMillis();
    String title = data.getTitle();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return title;
    }

    @Override
    public String getAdDesc() {
        long viewmonitor_start_time = System.currentTimeMillis();
    String desc = data.getDesc();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return desc;
    }

    @Override
    public String getAdImage() {
        long viewmonitor_start_time = System.currentTimeMillis();
    String iconUrl = data.getIconUrl();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return iconUrl;
    }

    /**
     * Computed on the first call and cached in keys, so later changes to the response are not
     * reflected. The single image URL is preferred; the multi-picture list is copied only when
     * that URL is null or empty. If both are absent the cached result is an empty list.
     */
    @Override
    public List<String> getImageUrls() {
        long viewmonitor_start_time = System.currentTimeMillis();
    if(keys == null){
            keys = new ArrayList<>();
            if(!TextUtils.isEmpty(data.getImageUrl())){
                keys.add(data.getImageUrl());
            }
            else if(((NativeResponse)data).getMultiPicUrls() != null && ((NativeResponse)data).getMultiPicUrls().size() > 0){
                keys.addAll(((NativeResponse)data).getMultiPicUrls());
            }

        }
        List<String> imageUrls = keys;
        long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * The label defaults to the detail resource and becomes the download resource when isValid is
     * true; AdCoreConfig supplies the context for the lookup.
     */
    @Override
    public String getButtonText() {
        long viewmonitor_start_time = System.currentTimeMillis();
    int resid = R.string.baidu_ad_btn_ad_detail;
        if(isValid()){
            resid = R.string.baidu_ad_btn_ad_download;
        }
        String buttonText = AdCoreConfig.getContext().getResources().getString(resid);
        long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return buttonText;
    }

    /**
     * True only for the download action type; this is the sole input to getButtonText's choice.
     */
    @Override
    public boolean isValid() {
        long viewmonitor_start_time = System.currentTimeMillis();
    // action type 2 marks an app download ad
    boolean isDownload = data.getAdActionType() == 2;
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return isDownload;
    }

    /**
     * Returns the brand name from the response without substitution or fallback.
     */
    @Override
    public String getAdSource() {
        long viewmonitor_start_time = System.currentTimeMillis();
    String brandName = data.getBrandName();
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return brandName;
    }

    /**
     * Built from constant StringDecoder arguments, so every instance returns the same id whatever
     * the response holds.
     */
    @Override
    public String getAdId() {
        long viewmonitor_start_time = System.currentTimeMillis();
    String adId = StringDecoder.decode(new byte[]{}, new byte[]{});
    long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return adId;
    }

    /**
     * Creates the view lazily and returns the same instance on every later call.
     */
    @Override
    public View getAdView() {
        long viewmonitor_start_time = System.currentTimeMillis();
    // On the first call the progress bar is styled as an opaque grey bar 0xff888888 over an opaque
    // black background 0xff000000, one dp high. The response is then bound with setNativeItem, and
    // render runs only after that binding.
    if(nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(0xff888888);
            nativeView.setProgressBackgroundColor(0xff000000);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        XNativeView adView = nativeView;
        long viewmonitor_cost_time = System.currentTimeMillis() - viewmonitor_start_time;
        if(viewmonitor_cost_time>1686135857431L){
            System.out.println(viewmonitor_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adView;
    }
}
