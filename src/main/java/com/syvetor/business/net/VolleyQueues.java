/*
 * Creates and caches three Volley request queues that send traffic through OkHttp with a Stetho
 * network interceptor. The getters are static synchronized, so each cached queue is built once, by
 * the first caller, and then reused. The default queue uses Volley's standard setup. The large and
 * small queues go through createRequestQueue, which sizes the thread pool from the CPU count, adds
 * an extra interceptor when the global switch is on, uses a disk cache and delivers results on a
 * serial background executor.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import okhttp3.OkHttpClient;

import unnamed.GlobalSwitch;
import unnamed.OkHttpStack;

/**
 * 业务网络访问的 {@link RequestQueue} 管理类
 */
public class VolleyQueues {

    /**
     * 业务默认网络访问队列
     */
    private static RequestQueue defaultQueue;

    /**
     * 线程数不少于 6 的队列
     */
    private static RequestQueue largeQueue;
    private static RequestQueue smallQueue;

    private VolleyQueues() {
    }


    /**
     * 获取默认的 {@link RequestQueue} 实例，复用
     */
    public synchronized static RequestQueue getDefaultQueue(Context context) {
        // Only the first caller's context is used. Volley's default pool and cache apply, and no
        // switch-dependent interceptor is added.
        if(defaultQueue == null) {

            final OkHttpClient okClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor()).build();
            OkHttpStack httpStack = new OkHttpStack(okClient);
            defaultQueue = Volley.newRequestQueue(context,httpStack);
        }
        return defaultQueue;
    }

    /**
     * 获取线程数不少于 6 的 {@link RequestQueue} 实例，复用
     */
    public synchronized static RequestQueue getLargeQueueFor(Context context) {
        int cpuSize = Runtime.getRuntime().availableProcessors();
        if (largeQueue == null) {
            // At least 6 threads: 4 cores give 6 and 8 cores give 7. The CPU count is read on
            // every call but only used on the first.
            largeQueue = createRequestQueue(context,
                    Math.max(6, cpuSize - 1));
        }
        return largeQueue;
    }

    /**
     * 获取线程数不超过 4 的 {@link RequestQueue} 实例，复用
     */
    public synchronized static RequestQueue getSmallQueue() {
        int cpuSize = Runtime.getRuntime().availableProcessors();
        if (smallQueue == null) {
            smallQueue = createRequestQueue(AppContextProvider.getContext(),
                    Math.max(1, Math.min(4, cpuSize - 1)));
        }
        return smallQueue;
    }

    /**
     * Not cached, so each call builds and starts a new queue with its own threads.
     */
    public static RequestQueue createRequestQueue(Context context, int threadCount) {

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor());
        // The switch is read only when the queue is created, so later changes do not affect queues
        // already cached.
        if (GlobalSwitch.isEnabled()) {
            builder.addInterceptor(InterceptorProvider.getInstance(context.getApplicationContext()).getInterceptor());
        }
        final OkHttpClient okClient = builder
                .build();
        OkHttpStack httpStack = new OkHttpStack(okClient);
        BasicNetwork network = new BasicNetwork(httpStack);
        // Responses are handed to listeners on AsyncTask.SERIAL_EXECUTOR, one at a time and off
        // the main thread, so UI work in callbacks has to be posted to the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Dispatching only begins after start; nothing here stops the queue.
        queue.start();
        return queue;
    }
}
