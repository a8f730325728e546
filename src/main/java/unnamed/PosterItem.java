/*
 * Poster entry that fastjson fills from the JSON names given in the annotations. It can warm
 * Glide's cache for its three image URLs. loadAsync hands preloadImages to
 * MainThreadPoster.runOnMainThread, and preloadImages starts one independent Glide preload per
 * URL, each using the app context.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syvetor.business.utils.AppContextProvider;

public class PosterItem {

    public static class PosterBaseImpl extends PosterBase {
    }

    /**
     * The JSON key is matched exactly as spelled here, so changing it breaks parsing of this
     * field.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouDisplayCondition;
    @JSONField(name = "img")
    public String image;
    @JSONField(name = "subImg")
    public String subImage;
    @JSONField(name = "movieImg")
    public String movieImage;
    @JSONField(name = "action")
    public String action;


    public void loadAsync() {
        MainThreadPoster.runOnMainThread(() -> {
            preloadImages();
        });
    }

    private void preloadImages() {
        // IMMEDIATE priority puts these preloads ahead of normal requests. DiskCacheStrategy.DATA
        // caches the original downloaded data, not transformed versions.
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(AppContextProvider.getContext()).load(image).apply(options).preload();
        Glide.with(AppContextProvider.getContext()).load(subImage).apply(options).preload();
        Glide.with(AppContextProvider.getContext()).load(movieImage).apply(options).preload();
    }
}
