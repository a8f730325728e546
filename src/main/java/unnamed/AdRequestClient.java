/*
 * A single shared network controller for two jobs: fetching a JSON object and posting event
 * reports. It builds every URL from the shared host, a decoded service name and a path given by
 * the caller. requestJson sends a string request whose body goes to parseJsonResponse, which calls
 * exactly one of the caller's success or error listeners. Transport failures go through
 * deliverError instead. reportEvent posts a JSON body, and its callbacks only write to the debug
 * log.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.NetUrlUtils;
import com.polestar.core.base.net.StringNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestClient extends BaseNetController {

    /**
     * Holder idiom: the JVM creates INSTANCE on the first call to getInstance, while initializing
     * this nested class, and makes that step thread-safe without explicit locking.
     */
    private static class InstanceHolder {
        private static final AdRequestClient INSTANCE = new AdRequestClient();
    }

    public static AdRequestClient getInstance() {
        long startTime = System.currentTimeMillis();
        AdRequestClient instance = InstanceHolder.INSTANCE;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The base controller gets the application context from AdCoreConfig. The constructor is
     * protected, so outside code is expected to go through getInstance.
     */
    protected AdRequestClient() {
        super(AdCoreConfig.getContext());
    }

    @Override
    protected String getRequestUrl(String host) {
        long startTime = System.currentTimeMillis();
        // Despite its name, the parameter holds a path, not a host: it becomes the last URL part
        // after NetUrlUtils.getHost() and getServiceName().
        String url = NetUrlUtils.getUrl(NetUrlUtils.getHost(), getServiceName(), host);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    protected String getServiceName() {
        long startTime = System.currentTimeMillis();
        // The service segment is a decoded constant, so every URL from getRequestUrl in this
        // client shares it.
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceName;
    }

    public void requestJson(String url, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the default
        // version.
        String version = TextUtils.isEmpty(AdCoreConfig.getVersion()) ? AdCoreConfig.getDefaultVersion()
                : AdCoreConfig.getVersion();

        // The path is a decoded prefix, then the product id, a decoded separator and the version,
        // in that order.
        String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdCoreConfig.getParams().getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + version;

        // The caller's url is added, after another decoded separator, only when it is non-empty;
        // otherwise the request goes to the product/version path alone. The built request's
        // success goes to parseJsonResponse and its failure to deliverError.
        if (!TextUtils.isEmpty(url)) {
            path = path + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }

        ((StringNetRequest) StringNetRequest.builder(AdCoreConfig.getContext())
                .url(getRequestUrl(path))
                .success(s -> parseJsonResponse(success, error, s))
                .fail(e -> deliverError(error, e))
                .buildBase())
                .buildRequest();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the success listener only the nested object found under a decoded key, never the whole
     * response body.
     */
    private static void parseJsonResponse(Response.Listener success, Response.ErrorListener error, String response) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject returns null when the key is missing or does not hold an object, so
            // such replies fall through to the error path just like unparseable text does.
            if (data != null) {
                success.onResponse(data);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1686135856784L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here keeps the error listener from also firing after a success.
                return;
            }
        } catch (JSONException ignored) {
        }
        // Parse failures and a missing object both end here with a decoded message, so the caller
        // cannot tell the two apart.
        error.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the transport error to the caller unchanged.
     */
    private static void deliverError(Response.ErrorListener callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onErrorResponse(error);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends method 1 (POST in Volley's Request.Method numbering) with a JSON body. The caller gets
     * no callback, and any exception while building or sending is printed and swallowed.
     */
    public void reportEvent(String eventName, String eventData, String eventPrams) {
        long startTime = System.currentTimeMillis();
        String requestUrl = getRequestUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject postBody = new JSONObject();
            postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(eventData)) {
                // eventData is included only when it is non-empty, while eventName and eventPrams
                // are always put.
                postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            }
            postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPrams);
            requestBuilder().url(requestUrl).jsonBody(postBody)
                    .success(AdRequestClient::logSuccess)
                    .fail(AdRequestClient::logError)
                    .method(1).buildBase().send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the response body and logs a fixed decoded message.
     */
    private static void logSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // error.getMessage() can be null, and string concatenation then appends the text "null".
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856784L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
