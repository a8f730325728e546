/*
 * Sends two unencrypted POST requests through the inherited requestBuilder path, with results
 * delivered to the caller's Volley listeners. Failures while building or issuing a request go to
 * LogUtil.logThrowable under logTag instead of being thrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.net.BaseNetController;

import org.json.JSONObject;

public class GiftRequest extends BaseNetController {
    /**
     * Both constants are decoded once at class load and shared by every instance.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String endpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected GiftRequest(Context context) {
        super(context);
    }

    /**
     * Returns the endpoint value BaseNetController needs, decoded afresh on each call.
     */
    @Override
    protected String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String epPath = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856391L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return epPath;
    }

    /**
     * Package-private, so only code in package unnamed can call it; the body holds just the token.
     */
    void postWithToken(String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            requestBuilder().url(url).json(json).success(listener).fail(errorListener).method(1).build().request();
        } catch (Exception e) {
            LogUtil.logThrowable(logTag, e);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856391L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends sign type, id and coins as plain JSON numbers to the URL built from endpointPath, with
     * method code 1 as Volley's POST; on failure the exception is both logged under logTag and
     * printed.
     */
    void postWithCounts(long id, int signType, int coins, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(endpointPath);
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coins);
            requestBuilder().url(endpoint).json(params).success(successListener).fail(errorListener).method(1).build().request();
        } catch (Exception e) {
            LogUtil.logThrowable(logTag, e);
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856391L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
