/*
 * A RequestHandle subtype whose static cancel accepts null, so a screen can cancel a request field
 * that was never assigned.
 */
package com.syvetor.business.net;

import com.android.volley.Request;

/**
 * 列表页保存的请求句柄，页面退出时统一取消
 */
public class NetRequest extends RequestHandle {

    public NetRequest(Request<?> request) {
        super(request);
    }

    public static void cancel(NetRequest request) {
        if (request != null) {
            request.cancel();
        }
    }
}
