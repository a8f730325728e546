/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a request whose answer is the text. */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public class StringNetRequest extends BaseNetRequest<StringNetRequest, String> {

    protected StringNetRequest(Builder builder) {
        super(builder);
    }

    public static Builder builder(Context context) {
        return new Builder(context, null);
    }

    @Override
    protected Request<?> createRequest(String url, JSONObject jsonRequest) {
        return new StringRequest(requestMethod, url, successListener != null ? successListener : response -> { },
                errorListener) {
            @Override
            public byte[] getBody() {
                return jsonRequest != null ? jsonRequest.toString().getBytes() : null;
            }
        };
    }

    public static class Builder extends BaseNetRequest.BaseBuilder<Builder, String> {

        protected Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public StringNetRequest buildBase() {
            return new StringNetRequest(this);
        }
    }
}
