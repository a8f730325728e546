/*
 * Base for service controllers: the constructor stores the Context and fetches the default Volley
 * queue once, and subclasses name their service path, which getHost returns unless overridden.
 */
package com.syvetor.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 业务接口的基类：持有 Context 与默认请求队列，子类给出服务路径
 */
public abstract class BaseNetController {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        this.context = context;
        this.requestQueue = VolleyQueues.getDefaultQueue(context);
    }

    /**
     * 服务路径
     */
    protected abstract String getServicePath();

    /**
     * 接口地址中 BASE URL 之后的服务部分
     */
    protected String getHost() {
        return getServicePath();
    }
}
