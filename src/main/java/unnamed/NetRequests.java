/*
 * Sends a signed, encoded JSON request through one shared OkHttpClient and reports the decoded
 * reply to Volley-style listeners via MainThreadPoster. postJson builds header JSON from
 * RequestHeaderHelper, adds a timestamp and an EncodeUtils signature, and sends the whole JSON as
 * a single header. It wraps params under one key, encodes that as the body, then enqueues the
 * call. The callback decodes the body and treats a code field of 0 (or an absent one) as success.
 * Server codes, missing bodies and any exception become errors, and logResponse or logFailure
 * dumps the exchange when debug logging is on.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.net.RequestHeaderHelper;
import com.polestar.core.base.net.StarbabaServerError;
import com.polestar.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequests {
    protected static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by every request; created lazily in getHttpClient and never reset.
     */
    private static OkHttpClient httpClient;
    /**
     * Builds the client on first use with a 30-second connect timeout, UrlTimingListener's event
     * factory and retry on connection failure, then returns the stored instance.
     */
    public static OkHttpClient getHttpClient() {
        long A = System.currentTimeMillis();
        OkHttpClient okHttpClient = null;
        if (httpClient == null) {
            okHttpClient = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).
                eventListenerFactory(UrlTimingListener.
                        timingFactory()).
                retryOnConnectionFailure(true).build();
        }
        // okHttpClient stays null when a client already exists, so the stored one is kept.
        if (okHttpClient != null) {
            httpClient = okHttpClient;
        }
        OkHttpClient _ret = httpClient;
        long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857033L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public static void postJson(final Context context, String url, final JSONObject params, final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
        long A = System.currentTimeMillis();
        // The timestamp is added before signing, so the signature covers it. The signature is
        // added afterwards and is not part of what was signed. A JSONException here is swallowed,
        // and the request still goes out with whatever fields were already added.
        JSONObject headJsonObj = RequestHeaderHelper.getHeaderJson(context);
        try {
            headJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = EncodeUtils.sign(headJsonObj);
            headJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {

        }
        // Captured once as text, so the log calls in the callbacks print exactly the header that
        // was sent.
        final String headers = headJsonObj.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii makes OkHttp accept a header value with non-ASCII characters, which
        // the plain add rejects. The entire header JSON travels as one header.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headers);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(builder.build());
        // With null params no body is set, so the request uses Request.Builder's default GET
        // instead of POST.
        if (params != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // params is nested under one key rather than sent at the top level. If this fails,
                // the error is only printed and the body still goes out with whatever jsonObject
                // holds.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the EncodeUtils encoding of the wrapper's text, so the server receives
            // the encoded form, not raw JSON.
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), EncodeUtils.encode(jsonObject.toString())));
        }
        Request request = requestBuilder.build();
        // enqueue returns at once. OkHttp runs the call on its own thread and invokes this
        // callback there, and each listener call is handed to MainThreadPoster.runOnMainThread
        // rather than run directly.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long A = System.currentTimeMillis();
                // With no errorListener, nothing is logged either, because logFailure runs only
                // inside the posted task.
                if (errorListener != null) {
                    MainThreadPoster.runOnMainThread(() -> {
                        final long _A = System.currentTimeMillis();
                        logFailure(call, headers, params, e);
                        // Only the IOException's message is carried into the VolleyError, not the
                        // exception itself.
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        final long _cost = System.currentTimeMillis() - _A;
                        if (_cost > 1686135857033L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                final long _cost = System.currentTimeMillis() - A;
                if (_cost > 1686135857033L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                long A = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body and closes it, so the body cannot be read
                        // again after this.
                        String responseBody = body.string();
                        // The raw text goes through EncodeUtils.decode before parsing. A failure
                        // in decoding or in building the JSON lands in the catch below as a
                        // ParseError.
                        JSONObject respJson = new JSONObject(EncodeUtils.decode(responseBody));
                        // The HTTP status is not checked; only this field in the decoded JSON
                        // decides the outcome. A missing field defaults to 0 and so counts as
                        // success.
                        int retCode = respJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        if (retCode == 0) {
                            //请求成功
                            if (successListener != null) {
                                MainThreadPoster.runOnMainThread(() -> {
                                    final long _A = System.currentTimeMillis();
                                    logResponse(call, headers, params, respJson);
                                    // The listener receives only the nested object under one key,
                                    // and null if that key is absent or not an object. The log
                                    // still shows the full reply.
                                    successListener.onResponse(respJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    final long _cost = System.currentTimeMillis() - _A;
                                    if (_cost > 1686135857033L) {
                                        System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            //请求失败,返回errorCode错误码
                            String retMsg = respJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The reply's code and message go into a StarbabaServerError, so
                            // listeners can tell a server rejection from a transport or parse
                            // error by its type.
                            StarbabaServerError starbabaServerError = new StarbabaServerError();
                            starbabaServerError.setErrorCode(retCode);
                            starbabaServerError.setMessage(retMsg);
                            if (errorListener != null) {
                                MainThreadPoster.runOnMainThread(() -> {
                                    final long _A = System.currentTimeMillis();
                                    logResponse(call, headers, params, respJson);
                                    errorListener.onErrorResponse(starbabaServerError);
                                    final long _cost = System.currentTimeMillis() - _A;
                                    if (_cost > 1686135857033L) {
                                        System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        //访问失败
                        NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, with the NPE's stack trace copied so it points at
                        // this callback.
                        ParseError e = new ParseError(nullPointerException);
                        e.setStackTrace(nullPointerException.getStackTrace());
                        if (errorListener != null) {
                            MainThreadPoster.runOnMainThread(() -> {
                                final long _A = System.currentTimeMillis();
                                logFailure(call, headers, params, nullPointerException);
                                errorListener.onErrorResponse(e);
                                final long _cost = System.currentTimeMillis() - _A;
                                if (_cost > 1686135857033L) {
                                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    //访问失败
                    if (LogUtil.isDebugEnabled()) {
                        // The stack trace is printed only when debug logging is on; the error
                        // reaches the listener either way.
                        e.printStackTrace();
                    }
                    // Any exception from reading, decoding, parsing or building the success or
                    // error tasks ends here as a ParseError carrying the original stack trace.
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        MainThreadPoster.runOnMainThread(() -> {
                            final long A1 = System.currentTimeMillis();
                            logFailure(call, headers, params, e);
                            errorListener.onErrorResponse(error);
                            final long _cost = System.currentTimeMillis() - A1;
                            if (_cost > 1686135857033L) {
                                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                final long _cost = System.currentTimeMillis() - A;
                if (_cost > 1686135857033L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857034L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a verbose block with method, URL, params, the sent header JSON and the full decoded
     * reply, only when debug logging is on. It runs on the posted task just before the listener,
     * for server-error replies as well as successes.
     */
    private static void logResponse(Call call, String headers, JSONObject params, JSONObject responseJson) {
        long A = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // Null params print as an empty string, which also covers requests sent without a
            // body.
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headers);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857034L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same block as logResponse but ends with the exception's message instead of a reply. It is
     * used for network failures, missing bodies and exceptions while handling the reply.
     */
    private static void logFailure(Call call, String headers, JSONObject params, Exception e) {
        long A = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headers);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857034L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
