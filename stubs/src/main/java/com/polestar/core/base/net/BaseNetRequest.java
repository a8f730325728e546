/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * a network request of the framework on Volley: the builder keeps the address, method, body and listeners; building
 * makes the Volley request (createRequest) and adds it to the queue. */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

public abstract class BaseNetRequest<B extends BaseNetRequest, T> {
    protected final Context context;
    protected final RequestQueue requestQueue;
    protected int requestType;
    protected int requestMethod;
    protected String requestUrl;
    protected JSONObject requestParams;
    protected RetryPolicy retryPolicy;
    protected Response.Listener<T> successListener;
    protected Response.ErrorListener errorListener;

    protected BaseNetRequest(BaseBuilder<?, T> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue != null ? builder.requestQueue
                : RequestQueueFactory.getRequestQueue(builder.context);
        this.requestMethod = builder.method;
        this.requestUrl = builder.url;
        this.requestParams = builder.requestParams;
        this.retryPolicy = builder.retryPolicy;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    /** Makes the Volley request for this address and body. */
    protected abstract Request<?> createRequest(String url, JSONObject jsonRequest);

    /** Makes the Volley request and sends it. */
    @SuppressWarnings("unchecked")
    public B buildRequest() {
        Request<?> request = createRequest(requestUrl, requestParams);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        requestQueue.add(request);
        return (B) this;
    }

    public void send() {
        buildRequest();
    }

    public void request() {
        buildRequest();
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public int getRequestMethod() {
        return requestMethod;
    }

    public JSONObject getRequestParams() {
        return requestParams;
    }

    /** Keeps what a request is made of. */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder, T> {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected String url;
        protected int method;
        protected JSONObject requestParams;
        protected RetryPolicy retryPolicy;
        protected Response.Listener<T> successListener;
        protected Response.ErrorListener errorListener;

        protected BaseBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public B url(String url) {
            this.url = url;
            return (B) this;
        }

        public B setUrl(String url) {
            return url(url);
        }

        public B method(int method) {
            this.method = method;
            return (B) this;
        }

        public B setMethod(int method) {
            return method(method);
        }

        public B json(JSONObject json) {
            this.requestParams = json;
            return (B) this;
        }

        public B jsonBody(JSONObject json) {
            return json(json);
        }

        public B setRequestParams(JSONObject json) {
            return json(json);
        }

        public B retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return (B) this;
        }

        public B success(Response.Listener<T> listener) {
            this.successListener = listener;
            return (B) this;
        }

        public B setSuccessListener(Response.Listener<T> listener) {
            return success(listener);
        }

        public B fail(Response.ErrorListener listener) {
            this.errorListener = listener;
            return (B) this;
        }

        public B setErrorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public abstract BaseNetRequest buildBase();
    }
}
