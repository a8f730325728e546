/*
 * Builds Volley requests that send a protobuf message as the body and decode a protobuf envelope
 * from the reply. The static create method returns a Builder bound to the context's request queue
 * and to the response prototype; the caller adds the message and the base options, and
 * buildRequest checks the url and makes the request. The createRequest override wraps
 * deliverSuccess and deliverError in Volley listeners and builds the inner ProtobufVolleyRequest.
 * That inner request serializes the body and passes the raw reply bytes through the parse stage
 * unchanged. In deliverResponse it unwraps the envelope, then either builds a T from the payload
 * or reports a server or parse error.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.net.BaseNetRequest;
import com.polestar.core.base.net.RequestQueueFactory;
import com.polestar.core.base.net.StarbabaServerError;
import com.polestar.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request wrapper typed by the protobuf message T the caller expects back. It holds the outgoing
 * message and the prototype that parseResponse uses to turn payload bytes into T.
 */
public class ProtobufRequest<T extends Message> extends BaseNetRequest<ProtobufRequest<T>, T> {
    /**
     * May be null. Then getBody returns null, so no payload is written, and the debug logs print
     * an empty string in its place.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: parseResponse calls newBuilderForType on it, so field values set on
     * this instance never appear in parsed results.
     */
    private final T responsePrototype;
    /**
     * The only way to get a Builder from outside, since both the Builder constructor and
     * setPrototype are private. Every request built this way uses the queue RequestQueueFactory
     * returns for this context.
     */
    public static <T extends Message> Builder<T> create(Context context, T prototype) {
        long logTime1 = System.currentTimeMillis();
        Builder<T> builder = new Builder<T>(context, RequestQueueFactory.getRequestQueue(context))
                .setPrototype(prototype);
        long logTime = System.currentTimeMillis() - logTime1;
        if (logTime > 1686135857035l) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
    /**
     * Copies the builder's message and prototype references into final fields, so later setMessage
     * calls on the same builder don't affect this request. requestType is assigned after
     * super(builder), so it overrides any value the base constructor set.
     */
    protected ProtobufRequest(Builder<T> builder) {
        super(builder);
        requestMessage = builder.message;
        responsePrototype = builder.prototype;
        requestType = 0;
    }
    @Override
    protected com.android.volley.Request<?> createRequest(final String url, JSONObject jsonRequest) {
        long logTime1 = System.currentTimeMillis();
        // Both listeners capture url so that deliverSuccess and deliverError can include it in
        // their debug logs.
        Response.Listener<T> responseListener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                deliverSuccess(url, response);
            }
        };

        Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(url, error);
            }
        };

        ProtobufVolleyRequest<T> r = new ProtobufVolleyRequest<>(requestMethod, requestUrl, url,
                requestMessage, responsePrototype, responseListener, responseErrorListener);
        // A caller-supplied policy wins. The default gives a 30000 ms first timeout and one retry.
        // Volley grows the timeout by timeout times multiplier, so the retry waits 30000 + 30000 *
        // 1 = 60000 ms.
        if (retryPolicy != null) {
            r.setRetryPolicy(retryPolicy);
        } else {
            r.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.f));
        }
        // All of this logging, including JsonFormat printing of the message, runs only when debug
        // logging is enabled. Release paths pay nothing but the check.
        if (LogUtil.isDebugEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);

            // When requestParams is non-null it is logged instead of the protobuf message. With
            // neither, an empty string is printed.
            if (requestParams != null) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestParams.toString());
            } else {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            }

            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long logTime = System.currentTimeMillis() - logTime1;
        if (logTime > 1686135857035l) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * Logs the exchange in debug builds and forwards the parsed response to the success listener.
     */
    private void deliverSuccess(String url, Message response) {
        long logTime1 = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // A null response logs as an empty string rather than failing inside JsonFormat.
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? new JsonFormat().printToString(response) : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // successListener is an inherited field. The raw cast lets the parsed T be passed whatever
        // its declared type. With no listener, the response is dropped after logging.
        if (successListener != null) {
            ((Response.Listener) successListener).onResponse(response);
        }
        long logTime = System.currentTimeMillis() - logTime1;
        if (logTime > 1686135857035l) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the failed exchange in debug builds and forwards the error to the error listener.
     */
    private void deliverError(String url, VolleyError error) {
        long logTime1 = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // getMessage may itself return null, which string concatenation prints as "null".
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no error listener the failure is only logged, and only in debug builds.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long logTime = System.currentTimeMillis() - logTime1;
        if (logTime > 1686135857035l) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request whose result type is byte[], so the parse stage keeps the bytes as they are.
     * Decoding into T and choosing between success and error happen in deliverResponse, on the
     * queue's delivery thread.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends com.android.volley.Request<byte[]> {
        /**
         * Used only around the read of successListener in parseResponse.
         */
        private final Object lock = new Object();
        private final Response.Listener<T> successListener;
        private final MessageLite requestBody;
        private final String authToken;
        private final T prototype;
        public static final int DEFAULT_VALUE = 0;

        @Override
        protected void deliverResponse(byte[] response) {
            long logTime1 = System.currentTimeMillis();
            parseResponse(response);
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public ProtobufVolleyRequest(int method, String url, String authToken,
                                     MessageLite requestData, T prototype, Response.Listener<T> listener,
                                     Response.ErrorListener errorListner) {
            // Volley keeps errorListner. The inherited deliverError used in parseResponse reaches
            // it, and through createRequest it leads to the outer deliverError.
            super(method, url, errorListner);
            this.authToken = authToken;
            this.requestBody = requestData;
            successListener = listener;
            this.prototype = prototype;
        }

        @Override
        public String getBodyContentType() {
            long logTime1 = System.currentTimeMillis();
            String contentTypeWithCharSet = StringDecoder.decode(new byte[]{}, new byte[]{});
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentTypeWithCharSet;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long logTime1 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long logTime = System.currentTimeMillis() - logTime1;
                if (logTime > 1686135857034l) {
                    System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Serializes the request message as the body.
         *
         * @return The encoded message, or null when there is none.
         */
        @Override
        public byte[] getBody() {
            long logTime1 = System.currentTimeMillis();
            // toByteArray serializes afresh on each call, so a retry sends the same encoding of
            // the same message.
            if (requestBody != null) {
                byte[] result = requestBody.toByteArray();
                long logTime = System.currentTimeMillis() - logTime1;
                if (logTime > 1686135857034l) {
                    System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long logTime1 = System.currentTimeMillis();
            try {
                Response result = (Response.success(response.data,
                        HttpHeaderParser.parseCacheHeaders(response)));
                long logTime = System.currentTimeMillis() - logTime1;
                if (logTime > 1686135857034l) {
                    System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response result = (Response.error(new ParseError(e)));
                long logTime = System.currentTimeMillis() - logTime1;
                if (logTime > 1686135857034l) {
                    System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        /**
         * Unwraps the NetProtobuf envelope: code 0 carries the payload, any other code is a server error.
         */
        protected void parseResponse(byte[] data) {
            long logTime1 = System.currentTimeMillis();
            NetProtobuf.Response responseProto = null;
            try {
                // Malformed envelope bytes make parseFrom throw InvalidProtocolBufferException,
                // which is handled below as a parse error.
                responseProto = NetProtobuf.Response.parseFrom(data);
                // Unlike the other logs, this one is not gated on isDebugEnabled. The whole
                // envelope is printed as JSON on every response.
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(responseProto));
                // Code 0 is the only success value. Every other code, positive or negative, takes
                // the server-error branch.
                if (responseProto.getCode() == 0){
                    if (successListener != null) {
                        Response.Listener<T> listener;
                        synchronized (lock) {
                            listener = successListener;
                        }
                        // newBuilderForType gives an empty builder of T's type, mergeFrom decodes
                        // the payload ByteString into it, and build produces the result. The
                        // unchecked cast relies on the prototype being a T. Invalid payload bytes
                        // make mergeFrom throw InvalidProtocolBufferException, caught below.
                        listener.onResponse((T) prototype.newBuilderForType().mergeFrom(responseProto.getData()).build());
                    }
                } else {
                    // Carries the envelope's code and msg. For example, code 5 with msg "m" gives
                    // an error with code 5 and message "m", passed to the Volley error listener.
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(responseProto.getCode());
                    error.setMessage(responseProto.getMsg());
                    deliverError(error);
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtil.isDebugEnabled()) {
                    e.printStackTrace();
                }
                // Copying the original stack trace makes the ParseError point at the decode site
                // rather than at this line.
                VolleyError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Holds the response prototype and the outgoing message on top of the base builder's options.
     */
    public static class Builder<T extends Message> extends BaseNetRequest.BaseBuilder {
        private T prototype;
        private Message message;

        @Override
        public BaseNetRequest buildBase() {
            long logTime1 = System.currentTimeMillis();
            ProtobufRequest<T> result = buildRequest();
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Private, so create is the only entry point and every builder gets a queue and a
         * prototype.
         */
        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }
        /**
         * The message type M is independent of T, so request and response may be different
         * protobuf types. Passing null leaves the request without a body.
         */
        public <M extends Message> Builder<T> setMessage(M message) {
            long logTime1 = System.currentTimeMillis();
            this.message = message;
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        private Builder<T> setPrototype(T prototype) {
            long logTime1 = System.currentTimeMillis();
            this.prototype = prototype;
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Validates the builder and constructs the request. It may be called more than once, and
         * each call yields a new request sharing the same message and prototype references.
         */
        public ProtobufRequest<T> buildRequest() {
            long logTime1 = System.currentTimeMillis();
            // After this point the builder's requestParams is never null.
            if (requestParams == null) {
                requestParams = new JSONObject();
            }

            // Only null is rejected; an empty string passes this check.
            if (url == null) {
                IllegalArgumentException result = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long logTime = System.currentTimeMillis() - logTime1;
                if (logTime > 1686135857034l) {
                    System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw result;
            }

            // The constructor reads message and prototype from this builder, so set them before
            // this call.
            ProtobufRequest<T> result = new ProtobufRequest<T>(this);
            long logTime = System.currentTimeMillis() - logTime1;
            if (logTime > 1686135857034l) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
