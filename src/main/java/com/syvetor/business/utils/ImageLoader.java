/*
 * Loads pictures and Lottie animations into views, picking the loader from the lowercased ending
 * of the source string. Plain and GIF sources go through Glide: GIFs cache the fetched data on
 * disk, and other images take optional size overrides or placeholders. Animation sources are
 * handed to LottieAnimationView and looped without end. The callback variants route both Lottie
 * and Glide outcomes into one success or failure callback, and a private downloader fetches a
 * source over HTTP and picks zip or plain loading from the response content type. The class keeps
 * no state besides three suffix constants.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import unnamed.MainThreadPoster;

public class ImageLoader {

    /**
     * Suffixes are matched with endsWith against the lowercased source, so a suffix holding
     * uppercase letters would never match.
     */
    private static final String gifSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String jsonSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String zipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void loadImage(Context mContext, ImageView imgView, String resId) {
        // Passing 0 for both sizes means no override, because loadImageSized overrides only when
        // both are positive.
        loadImageSized(mContext, imgView, resId, 0, 0);
    }

    public static void loadImageWithPlaceholder(Context mContext, ImageView imgView, String resId, int defResId) {
        // An empty source or a missing view returns without touching the view, so whatever image
        // it already shows stays.
        if (TextUtils.isEmpty(resId)||imgView==null){
            return;
        }
        // GIF sources get no placeholder, because error and fallback images are applied only in
        // the other branch.
        if (resId.toLowerCase().endsWith(gifSuffix)){
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(mContext)
                    .load(resId)
                    .apply(options)
                    .into(imgView);
        }else {
            // fallback applies when the model is null and error when loading fails; empty and null
            // sources have already returned above, so in practice only error takes effect.
            RequestOptions options = new RequestOptions().error(defResId).fallback(defResId);
            Glide.with(mContext)
                    .load(resId)
                    .apply(options)
                    .into(imgView);
        }
    }

    public static void loadImageSized(Context mContext, ImageView imgView, String res, int w, int h) {
        if (TextUtils.isEmpty(res)||imgView==null){
            return;
        }
        if (res.toLowerCase().endsWith(gifSuffix)){
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // The override needs both sides positive; for example w=200 and h=0 loads at the
            // view's own size.
            if (w > 0 && h > 0) {
                options = options.override(w, h);
            }
            Glide.with(mContext)
                    .load(res)
                    .apply(options)
                    .into(imgView);
        }else{
            RequestOptions options = new RequestOptions();
            if (w > 0 && h > 0) {
                options = options.override(w,h);
            }
            Glide.with(mContext)
                    .load(res)
                    .apply(options)
                    .into(imgView);
        }
    }

    /**
     * 加载 Lottie 动画资源，其他格式按图片加载
     */
    public static void loadAnimation(Context mContext, LottieAnimationView imgAnimator, String resId) {
        if (TextUtils.isEmpty(resId)||imgAnimator==null){
            return;
        }
        // JSON and zip sources take the same path; any other ending falls back to loadImage, which
        // accepts the view because LottieAnimationView is an ImageView.
        if (resId.toLowerCase().endsWith(jsonSuffix)){
            imgAnimator.setAnimationFromUrl(resId);
            // -1 is Lottie's infinite repeat count, so playback loops until stopped.
            imgAnimator.setRepeatCount(-1);
            imgAnimator.playAnimation();
        }else if (resId.toLowerCase().endsWith(zipSuffix)){
            imgAnimator.setAnimationFromUrl(resId);
            imgAnimator.setRepeatCount(-1);
            imgAnimator.playAnimation();
        }else{
            loadImage(mContext, imgAnimator, resId);
        }
    }

    public static void loadLottie(LottieAnimationView view, String url) {
        // Null listeners mean loadLottieFromUrl attaches neither callback, so the caller learns
        // nothing of success or failure.
        loadLottieFromUrl(view, url, null, null);
    }

    public static void loadLottieWithFallback(LottieAnimationView view, String url, String fallbackUrl) {
        loadLottieWithCallback(view, url, fallbackUrl, null);
    }

    public static void loadLottieWithCallback(LottieAnimationView view, String url, String fallbackUrl, LottieLoadCallback callback) {
        // With a non-empty url, fallbackUrl is ignored, and a failing Lottie load only reports
        // failure. fallbackUrl is tried, through Glide as a plain image, only when url is empty.
        if (!TextUtils.isEmpty(url)) {
            // Both lambdas go through helpers that tolerate a null callback, so callers may pass
            // null.
            loadLottieFromUrl(view, url, composition -> onLottieLoaded(callback, composition), error -> onLottieError(callback, error));
        } else {
            Glide.with(view.getContext())
                    .load(fallbackUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            // Returning false lets Glide continue its default handling and set the
                            // error drawable or the loaded resource on the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            return false;
                        }
                    })
                    .into(view);
        }
    }

    private static void onLottieLoaded(LottieLoadCallback callback, LottieComposition composition) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private static void onLottieError(LottieLoadCallback callback, Throwable error) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    public static void loadLottieFromUrl(LottieAnimationView view, String url, LottieOnCompositionLoadedListener loadedListener, LottieListener<Throwable> errorListener) {
        // An empty url or a null view registers no listeners, so a callback passed through
        // loadLottieWithCallback is then never called.
        if (!TextUtils.isEmpty(url) && view != null) {
            view.setAnimationFromUrl(url);
            // setFailureListener replaces an earlier failure listener, while
            // addLottieOnCompositionLoadedListener adds to those already on the view, so repeated
            // loads into one view accumulate loaded listeners.
            if (errorListener != null) {
                view.setFailureListener(errorListener);
            }
            if (loadedListener != null) {
                view.addLottieOnCompositionLoadedListener(loadedListener);
            }
            view.setRepeatCount(-1);
            view.playAnimation();
        }
    }

    public static void clearLottieCache(String cacheKey) {
        // Clears every cached composition for the application context.
        LottieCompositionFactory.clearCache(AppContextProvider.getContext());
    }

    public static void playLocalLottie(LottieAnimationView imgAnimator, String lotteryJsonFileName) {
        try {
            // Any exception from reading or applying the asset is caught and printed, so a bad
            // file name does not reach the caller.
            LottieComposition localComposition = (LottieComposition) LottieCompositionFactory.fromAssetSync(AppContextProvider.getContext(), lotteryJsonFileName).getValue();
            imgAnimator.setComposition(localComposition);
            imgAnimator.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载网络 Lottie 动画并播放
     */
    private static void downloadLottie(final LottieAnimationView imgAnimator, final String urlPath) {
        MainThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urlPath);

                    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                    conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    conn.connect();
                    // Only a 200 response with no error stream proceeds; any other status does
                    // nothing further.
                    if (conn.getErrorStream()==null && conn.getResponseCode() == 200) {


                        String contentType = conn.getContentType();
                        // The content type picks the decoder. One match streams the body through
                        // ZipInputStream into Lottie's zip parser, and the other hands the URL
                        // back to setAnimationFromUrl, which fetches it again.
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            final InputStream inputStream = conn.getInputStream();
                            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            final ZipInputStream finalZipInputStream = zipInputStream;
                            final HttpURLConnection finalConn = conn;
                            // A null cache key keeps this composition out of Lottie's cache.
                            LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition composition) {
                                    imgAnimator.setComposition(composition);
                                    imgAnimator.setRepeatCount(-1);
                                    imgAnimator.playAnimation();

                                    // Streams and the connection are closed in the result listener
                                    // rather than right after the call, because the parser may
                                    // still be reading from them when fromZipStream returns.
                                    try {
                                        finalZipInputStream.close();
                                        inputStream.close();
                                        finalConn.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{})  )){
                            imgAnimator.setAnimationFromUrl(urlPath);
                            imgAnimator.setRepeatCount(-1);
                            imgAnimator.playAnimation();
                            conn.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }




}
