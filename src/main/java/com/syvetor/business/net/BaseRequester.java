/*
 * Base for requesters: the Context and the default Volley queue are fixed at construction.
 * Subclasses supply the base URL, and the alternate base URL falls back to that same value unless
 * a subclass overrides it.
 */
package com.syvetor.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 业务请求的基类：持有 Context 与默认请求队列，子类给出接口地址前缀
 */
public abstract class BaseRequester {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseRequester(Context context) {
        this.context = context;
        this.requestQueue = VolleyQueues.getDefaultQueue(context);
    }

    /**
     * 接口地址前缀（BASE URL 之后的服务部分）
     */
    protected abstract String getBaseUrl();

    /**
     * 备用的接口地址前缀，默认同 {@link #getBaseUrl()}
     */
    protected String getAlternateBaseUrl() {
        return getBaseUrl();
    }
}
