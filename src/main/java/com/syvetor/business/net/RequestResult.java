/*
 * A RequestHandle subtype built only through its own static of, which hides the inherited one and
 * returns a RequestResult.
 */
package com.syvetor.business.net;

import com.android.volley.Request;

/**
 * 已发出请求的结果句柄
 */
public class RequestResult extends RequestHandle {

    private RequestResult(Request<?> request) {
        super(request);
    }

    public static RequestResult of(Request<?> request) {
        return new RequestResult(request);
    }
}
