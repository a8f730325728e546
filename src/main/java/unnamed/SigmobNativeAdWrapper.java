/*
 * Adapts one Sigmob native ad (WindNativeAdData) to the BaseAdView contract, so shared rendering
 * code can read its text fields and show it. renderMediaView must run before the views are
 * attached, because it builds the MediaViewLayout and uses the ad's pattern type to choose between
 * an ImageView list and video mode. onViewsAttached then registers the click and creative views
 * with the SDK and forwards exposure, click and show-error events to reportShown, reportClicked
 * and the ad listener. It also binds images or video according to the state renderMediaView left
 * behind. getAdView hands out that same MediaViewLayout, so it is null until renderMediaView has
 * run.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.view.media.MediaViewLayout;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.sigmobcore.R;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAdWrapper extends BaseAdView<WindNativeAdData> {
    /**
     * Holds the single ImageView created for image patterns 2 and 3; it stays null for video or
     * unknown patterns, and onViewsAttached then skips image binding.
     */
    private List<ImageView> imageViews;
    /**
     * Container built by renderMediaView and returned by getAdView; null before that call.
     */
    private MediaViewLayout mediaView;
    /**
     * Set true only for pattern type 1 and false for image patterns; any other type leaves it
     * unchanged, which is false on a fresh wrapper.
     */
    private boolean videoMode;

    public SigmobNativeAdWrapper(WindNativeAdData nativeAdData, IAdListener adListener) {
        super(nativeAdData, adListener);
    }

    @Override
    protected void onViewsAttached(ViewGroup clickView, List<View> creativeViewList) {
        long start = System.currentTimeMillis();
        // The same creativeViewList is passed for both view-list arguments, so every creative view
        // is registered alongside clickView; the fourth argument is null.
        data.bindViewForInteraction(clickView, creativeViewList, creativeViewList, null, new NativeADEventListener() {

            @Override
            public void onAdExposed() {
                long start = System.currentTimeMillis();
                // Exposure is counted through the base class; onAdDetailShow and onAdDetailDismiss
                // below report nothing.
                reportShown();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                reportClicked();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onAdDetailShow() {
                long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onAdDetailDismiss() {
                long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onAdError(WindAdError windAdError) {
                long start = System.currentTimeMillis();
                // Listeners that implement IAdListener2 get the SDK's error code and message
                // wrapped in ErrorInfo, while a plain IAdListener gets the no-argument failure
                // call without those details. With no listener the error is dropped.
                if (adListener != null){
                    if(adListener instanceof IAdListener2){
                        ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(windAdError.getErrorCode(),windAdError.getMessage()));
                    }else{
                        adListener.onAdShowFailed();
                    }
                }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        // imageViews is non-null only after renderMediaView saw pattern 2 or 3; the list is handed
        // to the SDK with 0 as the second argument.
        if (imageViews != null){
            data.bindImageViews(imageViews, 0);
        }
        //如果是视频，则需要绑定视频事件
        if (videoMode){
            // Video ads bind the view returned by a() on the MediaViewLayout; none of the media
            // callbacks below notifies the listener.
            data.bindMediaView(mediaView.a(), new WindNativeAdData.NativeADMediaListener() {

                @Override
                public void onVideoLoad() {
                    long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                    long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onVideoStart() {
                    long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onVideoPause() {
                    long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onVideoResume() {
                    long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onVideoCompleted() {
                    long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Must run before onViewsAttached, because it sets mediaView, imageViews and videoMode, which
     * the binding step reads. Each call replaces mediaView with a new layout.
     */
    void renderMediaView(Activity activity) {
        long start = System.currentTimeMillis();
        mediaView = new MediaViewLayout(activity);
        // Full width and content height, centered when placed in a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        mediaView.setLayoutParams(params);

        // 2、3 为图片，1 为视频
        switch (data.getAdPatternType()) {
            // Pattern types 3 and 2 share one path: a single ImageView filling the width is added
            // to the view from a(), ready for bindImageViews.
            case 3:
            case 2:
                ImageView mImageView = new ImageView(activity);
                imageViews = new ArrayList<>();
                imageViews.add(mImageView);
                mediaView.a().addView(mImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoMode = false;
                AdLogger.logDebug(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            // Type 1 only sets the video flag; the media view is bound later, in onViewsAttached.
            case 1:
                videoMode = true;
                AdLogger.logDebug(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            // Any other type creates no image and changes no flag, so only the click and exposure
            // binding takes place.
            default:
                break;
        }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // SDK failures during teardown are caught and ignored, so destroy does not throw from this
        // call; a null data skips it.
        if(data != null){
            try{
                data.destroy();
            }catch (Exception e){

            }
        }
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public int getType() {
        long start = System.currentTimeMillis();
        // Returns the drawable resource id of the Sigmob ad tag rather than a numeric type code.
        int R_drawable_sceneadsdk_module_sigmob_ad_tag = R.drawable.sceneadsdk_module_sigmob_ad_tag;
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return R_drawable_sceneadsdk_module_sigmob_ad_tag;
    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        String title = data.getTitle();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return title;
    }

    @Override
    public String getAdDesc() {
        long start = System.currentTimeMillis();
        String desc = data.getDesc();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return desc;
    }

    /**
     * The ad's icon URL serves as its image.
     */
    @Override
    public String getAdImage() {
        long start = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // No list of image URLs is offered; images reach the screen only through the ImageView
        // bound in onViewsAttached.
        return null;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String ctaText = data.getCTAText();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ctaText;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return false;
    }

    @Override
    public String getAdSource() {
        long start = System.currentTimeMillis();
        String title = data.getTitle();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return title;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
       String adId = StringDecoder.decode(new byte[]{}, new byte[]{});
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adId;
    }

    /**
     * Returns mediaView, which is null until renderMediaView has built it.
     */
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;if (elapsed > 1686135857704L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return mediaView;
    }
}
