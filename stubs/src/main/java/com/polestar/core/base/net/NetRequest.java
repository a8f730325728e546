/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * a JSON or text request: with a JSON body the answer is a JSONObject, otherwise the text. */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public class NetRequest extends BaseNetRequest<NetRequest, Object> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected NetRequest(Builder<?> builder) {
        super((BaseBuilder) builder);
    }

    /** A builder whose listeners take the answer type the request gives (raw: String or JSONObject). */
    @SuppressWarnings("rawtypes")
    public static Builder requestBuilder(Context context) {
        return new Builder<Object>(context, null);
    }

    @SuppressWarnings("rawtypes")
    public static Builder newBuilder(Context context) {
        return requestBuilder(context);
    }

    /** A builder for a text request on the given queue. */
    public static Builder<String> builder(RequestQueue queue) {
        return new Builder<String>(null, queue);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Request<?> createRequest(String url, JSONObject jsonRequest) {
        Response.Listener listener = successListener != null ? successListener : response -> { };
        if (jsonRequest != null) {
            return new JsonObjectRequest(requestMethod, url, jsonRequest, listener, errorListener);
        }
        return new StringRequest(requestMethod, url, listener, errorListener);
    }

    public static class Builder<T> extends BaseNetRequest.BaseBuilder<Builder<T>, T> {

        protected Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public Builder<T> url(String url) {
            return super.url(url);
        }

        @Override
        public Builder<T> method(int method) {
            return super.method(method);
        }

        @Override
        public Builder<T> json(org.json.JSONObject json) {
            return super.json(json);
        }

        @Override
        public Builder<T> jsonBody(org.json.JSONObject json) {
            return super.jsonBody(json);
        }

        @Override
        public Builder<T> success(Response.Listener<T> listener) {
            return super.success(listener);
        }

        @Override
        public Builder<T> fail(Response.ErrorListener listener) {
            return super.fail(listener);
        }

        public NetRequest build() {
            return new NetRequest(this);
        }

        @Override
        public NetRequest buildBase() {
            return build();
        }
    }
}
