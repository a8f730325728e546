/*
 * Adapts a recycler ad from the imported SDK to BaseAdView: the text, icon and image getters read
 * straight from the wrapped data, and onViewsAttached binds the caller's views so that clicks
 * reach reportClicked. For pattern type 2 it also binds a media view. The activity stored by
 * setActivity is what bindAdToView receives, so it should be set before views are attached.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdWrapper extends BaseAdView<RecyclerAdData> {

    private Activity activity;

    public RecyclerAdWrapper(RecyclerAdData recyclerAdData, IAdListener listener) {
        super(recyclerAdData, listener);
    }

    @Override
    public void destroy() {
        // Any exception from the SDK's destroy is swallowed, so destroy never throws.
        try {
            if (data != null) {
                data.destroy();
            }
        } catch (Exception e) {
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewsAttached(ViewGroup container, List<View> views) {
        if (data == null || views == null || views.size() <= 0) {
            return;
        }
        // Without a container, the first view is used if it is a ViewGroup, else its parent, or
        // null if it has no parent.
        if (container == null) {
            View childView = views.get(0);
            //空布局，container为null，没有父布局了
            if (childView instanceof ViewGroup) {
                container = ((ViewGroup) childView);
            } else if (childView.getParent() == null) {
                container = null;
            } else {
                container = ((ViewGroup) childView.getParent());
            }
        }
        // The SDK gets its own copy of the list, so later changes to the caller's list do not
        // reach it.
        List<View> list = new ArrayList<>(views);
        //用于监听广告的view点击了
        ViewGroup container_parent = ((ViewGroup) container);
        // The SDK receives the container's parent, not the container itself, or null when there is
        // no container.
        data.bindAdToView(activity, container_parent == null ? null : ((ViewGroup) container_parent.getParent()), list, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                reportClicked();
            }
        });
        // Pattern type 2 gets a media view in the container; the video callbacks below do nothing,
        // so video events are not reported.
        if (data.getAdPatternType() == 2) {
            //渲染播放view
            data.bindMediaView(container, new RecyclerAdMediaListener() {
                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onVideoLoaded() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }
            });
        }
    }

    @Override
    public int getType() {
        // Returns the resource id of the ad tag image rather than a type code.
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public String getAdTitle() {
        return data.getTitle();
    }

    @Override
    public String getAdDesc() {
        return data.getContent();
    }

    @Override
    public String getAdImage() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in keys; holds at most the first image URL and stays empty when
        // the ad has none.
        if (keys == null) {
            keys = new ArrayList<>();
            String[] urls = data.getImgUrls();
            if (urls != null && urls.length > 0) {
                keys.add(urls[0]);
            }
        }
        return keys;
    }

    @Override
    public String getButtonText() {
        if (data.getInteractionType() == 1) {
            return "";
        } else {
            return "";
        }
    }

    @Override
    public boolean isValid() {
        // Only interaction type 1 counts as valid.
        return data.getInteractionType() == 1;
    }

    @Override
    public String getAdSource() {
        return data.getFrom();
    }

    @Override
    public String getAdId() {
        // Matches the source type that AdLoaderFactory switches on.
        return "bingomobi";
    }

    @Override
    public View getAdView() {
        return null;
    }
}
