/*
 * Process-wide holder of one MyWebViewCacheInterceptor: init builds it from a builder, and both
 * interceptRequest overloads pass requests to it. They return null, meaning no interception, until
 * init has run.
 */
package com.syvetor.business.net.webviewcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * 网页资源缓存的入口：应用启动时 init，网页的 WebViewClient 拦截请求时问它；没 init 时不拦截
 */
public class WebViewCacheManager {

    private static volatile WebViewCacheManager instance;
    private MyWebViewCacheInterceptor interceptor;

    public static WebViewCacheManager getInstance() {
        if (instance == null) {
            synchronized (WebViewCacheManager.class) {
                if (instance == null) {
                    instance = new WebViewCacheManager();
                }
            }
        }
        return instance;
    }

    public void init(MyWebViewCacheInterceptor.Builder builder) {
        // A null builder leaves the current interceptor in place; a second init replaces it.
        if (builder != null) {
            interceptor = builder.build();
        }
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (interceptor == null || request == null) {
            return null;
        }
        return interceptor.intercept(MyWebViewCacheInterceptor.urlOf(request.getUrl()), request.getMethod(),
                request.getRequestHeaders());
    }

    public WebResourceResponse interceptRequest(String url) {
        if (interceptor == null) {
            return null;
        }
        // The URL-only form always intercepts as a GET without request headers.
        return interceptor.intercept(url, "GET", null);
    }
}
