/*
 * Volley JSON request for the app's server that keeps the URL and serialized body for logging and
 * error reports. Each request gets a 10 second timeout with no retries. The response bytes are
 * decompressed and parsed, then the envelope's status and business code decide whether the
 * listener or the error listener runs. Failures reported by the server become CommonServerError
 * objects, and the alternate-host flag selects one of two body content types.
 */
package com.syvetor.business.net;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.base.utils.FileUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.crashreport.CrashLogWriter;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.DebugLog;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GlobalSwitch;
import unnamed.LogPrinter;

public class ServerJsonRequest extends JsonObjectRequest {

    private String url;
    /**
     * Serialized request body, "{}" when no JSON object was given; used only for logging and error
     * reports.
     */
    private String requestBody;
    /**
     * False by default; create() and setEncrypted(false) turn it on.
     */
    private boolean useAlternateHost = false;

    /**
     * Status the envelope must carry, together with a business code of 0, for the response to
     * count as success.
     */
    public static final int STATUS_SUCCESS = 1;

    /**
     * Unlike the other constructor, this one does not log the body.
     */
    public ServerJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        this.requestBody = jsonRequest != null ? jsonRequest.toString() : new JSONObject().toString();
        applyRetryPolicy();
    }

    /**
     * Volley's JsonObjectRequest chooses GET when jsonRequest is null and POST otherwise.
     */
    public ServerJsonRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.url = url;

        JSONObject body = jsonRequest;
        if (body == null) {
            body = new JSONObject();
        }
        requestBody = body.toString();
        DebugLog.logVerbose(body.toString());

        applyRetryPolicy();
    }

    public static ServerJsonRequest create(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        ServerJsonRequest request = new ServerJsonRequest(url, jsonRequest, listener, errorListener);
        request.setUseAlternateHost(true);
        return request;
    }

    private void applyRetryPolicy() {
        // 10000 ms timeout, zero retries and a backoff multiplier of 0, so a request fails after
        // one timed-out attempt.
        DefaultRetryPolicy retry = new DefaultRetryPolicy(10000, 0 /* don't retry */,
                0.0f
        );

        setRetryPolicy(retry);
    }

    public void setUseAlternateHost(boolean useAlternate) {
        useAlternateHost = useAlternate;
    }

    // 加密请求使用默认的地址前缀
    public void setEncrypted(boolean encrypted) {
        // Inverse of setUseAlternateHost; whichever of the two is called last decides the flag.
        useAlternateHost = !encrypted;
    }

    // 按开关选择不同的地址前缀
    @Override
    public String getBodyContentType() {
        // The chosen prefix gets the parameter encoding appended, which is "UTF-8" unless
        // getParamsEncoding is overridden.
        if (useAlternateHost) {
            return StringDecoder.decode(new byte[]{
            }, new byte[]{
                    }) + getParamsEncoding();
        } else {
            return StringDecoder.decode(new byte[]{
            }, new byte[]{
                    }) + getParamsEncoding();
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure in decompression or JSON parsing is returned as a ParseError, which
            // Volley passes to deliverError.
            String jsonString = FileUtils.decompressToString(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Routes every parsed response through the envelope check before the listener can see it.
        handleResponse(response);
    }

    /**
     * Reads the error code and message from the envelope object; optInt gives 0 when the code is
     * missing. The request and response are also written to the crash log.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, JSONObject
            result, int status) {
        int errorCode = result.optInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
                }));
        String errorMsg = result.optString(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));

        // Only error code 4 shows the server's message to the user as a toast.
        if (errorCode == 4) {
            ToastUtils.show(AppContextProvider.getContext(), errorMsg);
        }

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{
                }, new byte[]{
                        }) + result.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMsg);

        if (GlobalSwitch.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{
            }, new byte[]{
                    }), StringDecoder.decode(new byte[]{
                                    }, new byte[]{
                                    }) + errorCode + "   " + errorMsg + "   " + url);
        }

        CrashLogWriter.getInstance().logDebugJson(url, requestBody, response);
        return error;
    }


    protected void handleResponse(JSONObject response) {
        try {
            DebugLog.logVerbose(response.toString());
            // Throws JSONException when the envelope is missing, which the catch below turns into
            // a ParseError.
            JSONObject resp = response.getJSONObject(StringDecoder.decode(new byte[]{
                    },
                    new byte[]{
                            }));
            int status = resp.optInt(StringDecoder.decode(new byte[]{
                    },
                    new byte[]{
                            }));
            // A missing business code defaults to 0. For example, status 1 with code 0 succeeds,
            // while status 1 with code 7 or status 2 with code 0 goes to the error path.
            int bizErrorCode = resp.optInt(StringDecoder.decode(new byte[]{
                            },
                            new byte[]{
                            })
                    ,
                    0
            );
            if (status == STATUS_SUCCESS && bizErrorCode == 0) {
                // Calls the parent directly, because this class's deliverResponse would loop back
                // into handleResponse.
                super.deliverResponse(response);
            } else {
                // Uses the parent's deliverError, so this class's logging override is skipped for
                // server-reported errors.
                super.deliverError(buildServerError(url, requestBody, response, resp, status));
            }

            if (GlobalSwitch.isEnabled()) {
                // Reads the code from the top-level response rather than the envelope, and logs
                // only values above 500.
                int code = response.optInt(StringDecoder.decode(new byte[]{
                }, new byte[]{
                        }));
                if (code > 500) {
                    Log.i(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                                            }, new byte[]{
                                            }) + code + "   " + getUrl());
                }
            }

            // Runs after both the success and the error path.
            CrashLogWriter.getInstance().logWarning(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Volley sends network, timeout and parse failures here; when the global switch is on, the
        // URL, the body and the error text are formatted into one log entry.
        super.deliverError(error);

        if (GlobalSwitch.isEnabled()) {
            String content = String.format(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }), url, requestBody, error.toString()
            );
            LogPrinter.print(content);
            CrashLogWriter.getInstance().logDebug(url, content);
        }
    }
}
