/*
 * Holds one OkHttp interceptor that logs each call's method, URL, response code and elapsed
 * milliseconds through LogPrinter; the single provider is created lazily with double-checked
 * locking.
 */
package com.syvetor.business.net;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.LogPrinter;

/**
 * 调试开关打开时加入 OkHttp 的拦截器：记录每个请求的方法、地址、返回码与耗时
 */
public class InterceptorProvider {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile InterceptorProvider instance;

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The timing spans the rest of the chain, so the logged figure includes the network
            // round trip; if proceed throws, nothing is logged and the exception propagates.
            long start = System.currentTimeMillis();
            Response response = chain.proceed(request);
            LogPrinter.info("%s %s -> %d (%d ms)", request.method(), request.url(), response.code(),
                    System.currentTimeMillis() - start);
            return response;
        }
    };

    private InterceptorProvider() {
    }

    public static InterceptorProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (InterceptorProvider.class) {
                if (instance == null) {
                    instance = new InterceptorProvider();
                }
            }
        }
        return instance;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
