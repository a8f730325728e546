/*
 * Configures Glide for the app. It sets a disk cache of fixed size in the app's internal cache
 * directory and turns off manifest module scanning. It also registers an OkHttp-based loader for
 * GlideUrl models, so network image streams can go through a client with long timeouts. Glide
 * reads these settings from this annotated module while building its singleton.
 */
package com.syvetor.base.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.syvetor.vipgift.StringDecoder;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
    /**
     * 应用内的glide缓存目录
     */
    public static final String GLIDE_CACHE_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * glide磁盘缓存大小
     */
    public static final int GLIDE_CACHE_SIZE = 150_000_000;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,
                GlideConfiguration.GLIDE_CACHE_DIR,
                GlideConfiguration.GLIDE_CACHE_SIZE));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false means Glide does not also look for modules declared in the manifest.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        /**
         * 图片传输超时设置为 10分钟
         */
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();

        // With a null registry, nothing is registered.
        if (registry != null){
            // append adds this loader alongside the existing ones for GlideUrl to InputStream
            // instead of removing them.
            registry.append(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(okHttpClient));
        }
    }
}
