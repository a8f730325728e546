/*
 * Sends POST requests with JSON bodies through the BaseNetController machinery, reporting results
 * only through the Volley listeners each caller passes in. Every public method resolves its URL
 * with getUrl, builds a JSONObject, and dispatches it either through requestBuilder().request() or
 * through NetRequest.newBuilder(context) followed by send(). The three signed methods first fill
 * an inner params object, stamp it with a value from nextSequence, encrypt its JSON text with
 * AESUtils.encrypt and send only that ciphertext under one key of the outer body. The sequence
 * field is the only state the methods share, and scaleToThreeDecimals formats the optional
 * multiplier the signed calls carry.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class EncryptedRequest extends BaseNetController {
    /**
     * The starting value is wall-clock millis plus the hash of a random UUID, so two instances
     * created in the same millisecond are unlikely to start equal. Each nextSequence call adds to
     * it, and long addition wraps on overflow without raising an error.
     */
    private long sequence = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    protected EncryptedRequest(Context context) {
        super(context);
    }

    // advances the sequence by the current nano time and returns the new value
    private long nextSequence() {
        long startTime = System.currentTimeMillis();

        // The compound assignment stores the sum in the field and yields that same sum, so the
        // returned number and the stored one always match.
        long ret = sequence += System.nanoTime();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The timing block prints only when the measured duration exceeds this fixed threshold,
        // and it does not change the value returned.
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Supplies the endpoint value BaseNetController asks subclasses for; it is decoded again on
     * every call rather than cached.
     */
    @Override
    protected String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String method = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return method;
    }

    /**
     * Posts an empty JSON object through the controller's own requestBuilder path; method code 1
     * matches Volley's Request.Method.POST. Any exception from building or issuing the request is
     * printed and swallowed, so callers cannot detect that failure by catching an exception.
     */
    public void postEmpty(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            requestBuilder()
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postEmpty with the caller's key as the only field; org.json removes the mapping
     * when the value put is null, so a null key gives an empty body.
     */
    public void postWithKey(String key, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);

            requestBuilder()
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every argument goes into params along with a fresh sequence number, and only the AES
     * ciphertext of params.toString() is sent. This path uses NetRequest.newBuilder with the
     * inherited context and send() instead of requestBuilder.
     */
    public void postSignedDetailed(String taskKey, int signType, Double multiple, String uuid, Double bidsPrice, String appKey, String oid, String iid, String signToken, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signType);
            // The null check leaves the key out when multiple is absent and keeps the Double from
            // being unboxed into scaleToThreeDecimals, which would throw NullPointerException; for
            // example 1.23456 is sent as the string "1.235".
            if (multiple != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scaleToThreeDecimals(multiple).toString());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
            // Unlike multiple, bidsPrice is sent as an unrounded JSON number; org.json rejects NaN
            // or infinite doubles with JSONException, which the catch below swallows so nothing is
            // sent.
            if (bidsPrice != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (double) bidsPrice);
            }
            // The remaining string arguments are put unchecked, so a null one just leaves its key
            // out of params.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iid);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signToken);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oid);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskKey);
            // A fresh sequence value makes each encrypted payload differ even when every other
            // field repeats.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextSequence());
            // Logs the params JSON exactly as it is about to be encrypted.
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // Encryption covers the whole params text; the outer body carries only the result
            // under a single key.
            String encrypted = AESUtils.encrypt(params.toString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);

            ((NetRequest) NetRequest.newBuilder(context)
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shorter signed request carrying sign type, optional multiplier, token and sequence, built,
     * logged and encrypted the same way as postSignedDetailed.
     */
    public void postSigned(String signToken, int signType, Double multiple, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signType);
            if (multiple != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scaleToThreeDecimals(multiple).toString());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signToken);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextSequence());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            String encrypted = AESUtils.encrypt(params.toString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);

            ((NetRequest) NetRequest.newBuilder(context)
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and encrypts the same fields as postSigned but skips the verbose log of params, and
     * decodes its own endpoint path.
     */
    public void postSignedNoRoute(String signToken, int signType, Double multiple, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signType);
            if (multiple != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scaleToThreeDecimals(multiple).toString());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signToken);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextSequence());
            String encrypted = AESUtils.encrypt(params.toString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);

            ((NetRequest) NetRequest.newBuilder(context)
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unencrypted POST through requestBuilder with two plain fields; signType is a String here,
     * unlike the int sign type of the signed methods, and multiplePct goes in as a JSON number.
     */
    public void postWithCount(String signType, int multiplePct, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), multiplePct);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signType);

            requestBuilder()
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unencrypted body holding only the token, yet dispatched through NetRequest.newBuilder and
     * send() like the signed methods.
     */
    public void postWithToken(String token, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            ((NetRequest) NetRequest.newBuilder(context)
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unencrypted POST through requestBuilder carrying the route as its only field.
     */
    public void postWithRoute(String route, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), route);
            requestBuilder()
                    .url(endpoint)
                    .json(json)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the exact binary value of the double, then rounds half up to three places: 1.23456
     * becomes 1.235 and 2.0 becomes 2.000, whose toString keeps the trailing zeros. Because the
     * exact binary value is used, a decimal tie stored slightly below its written value rounds
     * down, and NaN or infinite input makes the constructor throw NumberFormatException.
     */
    public BigDecimal scaleToThreeDecimals(double value) {
        long startTime = System.currentTimeMillis();
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal res = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1686135856392L)
        {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
