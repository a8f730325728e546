/*
 * Serves WebView resource requests through an OkHttp client with an optional disk cache. intercept
 * uses canCache to check for an http(s) GET whose extension extensionConfig accepts, then fetches
 * it. In FORCE mode a successful body is also copied to offlineDir, and an IOException falls back
 * to that copy. Returning null anywhere tells the WebView to load the resource itself.
 */
package com.syvetor.business.net.webviewcache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.syvetor.base.utils.Md5Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.config.a;

/**
 * 网页资源缓存：扩展名在配置里的 GET 资源经 OkHttp 的磁盘缓存取；FORCE 时不管响应头都缓存，
 * 并在第二个目录留一份，断网时从那里取
 */
public class MyWebViewCacheInterceptor {

    private final OkHttpClient client;
    private final File offlineDir;
    private final a extensionConfig;
    private final CacheType cacheType;
    private final boolean debug;

    /**
     * All settings are read from the builder once here; later setter calls on the builder do not
     * change this instance's client or fields.
     */
    MyWebViewCacheInterceptor(Builder builder) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeoutSeconds, TimeUnit.SECONDS);
        // Without a cache directory the client has no disk cache, and every request goes to the
        // network.
        if (builder.cacheDir != null) {
            clientBuilder.cache(new Cache(builder.cacheDir, builder.cacheSize));
        }
        cacheType = builder.cacheType;
        if (cacheType == CacheType.FORCE) {
            clientBuilder.addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "max-age=" + TimeUnit.DAYS.toSeconds(365))
                    .build());
        }
        client = clientBuilder.build();
        offlineDir = builder.offlineDir;
        extensionConfig = builder.extensionConfig;
        debug = builder.debug;
    }

    /** 能缓存的请求：http(s) 的 GET，扩展名在配置里 */
    boolean canCache(String url, String method) {
        // A null method is accepted as GET, so callers that pass no method still get caching.
        if (TextUtils.isEmpty(url) || (method != null && !"GET".equalsIgnoreCase(method))) {
            return false;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        return extensionConfig != null && extensionConfig.contains(MimeTypeMap.getFileExtensionFromUrl(url));
    }

    WebResourceResponse intercept(String url, String method, Map<String, String> headers) {
        if (!canCache(url, method)) {
            return null;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        Request.Builder request = new Request.Builder().url(url);
        // The WebView's request headers are forwarded as they are, each replacing any earlier
        // value of the same name.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        // try-with-resources closes the OkHttp response, so the body is read fully into memory
        // first; the stream handed to the WebView outlives the response.
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // An unsuccessful status returns null, leaving the WebView to load the URL itself.
                return null;
            }
            byte[] body = response.body().bytes();
            keepOffline(url, body);
            Map<String, String> responseHeaders = new HashMap<>();
            // response.header gives the last value of each name, so a header sent several times
            // keeps only one value here.
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            // An empty reason phrase is replaced by "OK" because WebResourceResponse rejects an
            // empty one.
            return new WebResourceResponse(mimeType, null, response.code(),
                    TextUtils.isEmpty(response.message()) ? "OK" : response.message(), responseHeaders,
                    new ByteArrayInputStream(body));
        } catch (IOException e) {
            if (debug) {
                e.printStackTrace();
            }
            // Network failures, timeouts included, fall back to the offline copy, or to null when
            // there is none.
            return offlineResponse(url, mimeType);
        }
    }

    private void keepOffline(String url, byte[] body) {
        // Writes only in FORCE mode with an offline directory. The file name is the MD5 of the
        // URL, so a later fetch of the same URL overwrites the copy; write errors are only
        // printed.
        if (offlineDir == null || cacheType != CacheType.FORCE) {
            return;
        }
        if (!offlineDir.exists() && !offlineDir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(offlineDir, Md5Utils.stringMd5(url)))) {
            out.write(body);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private WebResourceResponse offlineResponse(String url, String mimeType) {
        // Unlike keepOffline, it does not check the cache type, so any copy already stored under
        // the URL's MD5 name is served, without status or headers.
        if (offlineDir == null) {
            return null;
        }
        File file = new File(offlineDir, Md5Utils.stringMd5(url));
        if (!file.isFile()) {
            return null;
        }
        try {
            return new WebResourceResponse(mimeType, null, new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    static String urlOf(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    public static class Builder {
        final Context context;
        File cacheDir;
        File offlineDir;
        /**
         * Defaults: 100 MiB of disk cache (104857600 bytes), 20-second connect and read timeouts,
         * the NORMAL cache type and a new extensionConfig.
         */
        long cacheSize = 100 * 1024 * 1024L;
        long connectTimeoutSeconds = 20L;
        long readTimeoutSeconds = 20L;
        CacheType cacheType = CacheType.NORMAL;
        a extensionConfig = new a();
        boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        /** 缓存目录 */
        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /** 断网时用的副本目录 */
        public Builder setOfflineDir(File offlineDir) {
            this.offlineDir = offlineDir;
            return this;
        }

        /** 缓存大小（字节） */
        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        /** 连接超时（秒） */
        public Builder setConnectTimeoutSeconds(long connectTimeoutSeconds) {
            this.connectTimeoutSeconds = connectTimeoutSeconds;
            return this;
        }

        /** 读超时（秒） */
        public Builder setReadTimeoutSeconds(long readTimeoutSeconds) {
            this.readTimeoutSeconds = readTimeoutSeconds;
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        /** 要缓存的扩展名 */
        public Builder setExtensionConfig(a extensionConfig) {
            this.extensionConfig = extensionConfig;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public MyWebViewCacheInterceptor build() {
            return new MyWebViewCacheInterceptor(this);
        }
    }
}
