/*
 * Wraps a Volley request so callers can cancel it or ask whether it was cancelled; with a null
 * request, cancel does nothing and isCanceled returns false.
 */
package com.syvetor.business.net;

import com.android.volley.Request;

/**
 * 已发出请求的句柄，可用于取消请求
 */
public class RequestHandle {
    private final Request<?> request;

    protected RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }

    /**
     * Same as of: both create a plain RequestHandle.
     */
    public static RequestHandle from(Request<?> request) {
        return of(request);
    }

    public Request<?> getRequest() {
        return request;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    public boolean isCanceled() {
        return request != null && request.isCanceled();
    }
}
