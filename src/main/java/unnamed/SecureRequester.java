/*
 * Sends Volley JSON requests that pack caller-supplied parameters into one field of the common
 * base parameters. A request method builds the URL from a decoded path, the alternate base URL and
 * the GlobalSwitch flag, then passes the caller's JSONObject through encodeParams. That step adds
 * version, device ID and timestamp, then returns LzCodec-compressed, Base64 text. The text is
 * stored under one key of the base parameters, the body is built, and the request is marked
 * encrypted and added to the shared requestQueue. One instance is shared through getInstance.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.base.utils.LzCodec;
import com.syvetor.business.net.BaseRequester;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestHandle;
import com.syvetor.business.net.ServerJsonRequest;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 加密请求接口
 */
public class SecureRequester extends BaseRequester {
    /**
     * Volatile is required for the double-checked locking in getInstance, so no thread can see a
     * partly constructed instance.
     */
    private static volatile SecureRequester instance;

    private SecureRequester() {
        super(AppContextProvider.getContext());
    }

    public static SecureRequester getInstance() {
        if (instance == null) {
            synchronized (SecureRequester.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new SecureRequester();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 对参数进行加密和附加信息
     */
    private String encodeParams(JSONObject param) {
        // This changes the caller's object, so the three added keys stay in param after return. On
        // any exception the plain JSON text of param is returned instead, so the same field can
        // carry either compressed or uncompressed content.
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_VERSION);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.getDeviceId(context));
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // getBytes() uses the platform default charset, and NO_WRAP keeps the Base64 output on
            // one line so it fits in a single JSON string.
            byte[] encodedParam = LzCodec.compress(param.toString().getBytes(), 3);
            return new String(Base64.encode(encodedParam, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return param.toString();
        }
    }

    /**
     * 发送加密请求
     */
    public RequestHandle requestEncrypted(JSONObject param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject requestBody = NetRequestParams.getBaseParams(context);

        // The int preference is put into param before encoding, so it travels inside the
        // compressed field, not as a top-level base parameter.
        int type = AppSettings.getInstance().getIntPref();

        // 构建加密参数
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeParams(param));

        ServerJsonRequest request = new ServerJsonRequest(url,
                NetRequestParams.buildRequestBody(requestBody, GlobalSwitch.isEnabled()),
                listener,
                errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 发送加密请求（带超时处理）
     */
    public RequestHandle requestEncryptedWithTimeout(JSONObject param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject requestBody = NetRequestParams.getBaseParams(context);

        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeParams(param));

        ServerJsonRequest request = new ServerJsonRequest(url,
                NetRequestParams.buildRequestBody(requestBody, GlobalSwitch.isEnabled()),
                listener,
                errorListener);
        request.setEncrypted(true);
        // The request gets one attempt only, with a 5000 ms timeout, zero retries and a zero
        // backoff multiplier. Unlike requestEncrypted, no preference type is added to param.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0));
        requestQueue.add(request);
        return RequestHandle.from(request);
    }
}
