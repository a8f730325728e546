/*
 * Builds and queues Volley JSON requests that send account, payout and device details to the
 * server. Most methods follow one pattern. They build the URL from a decoded path, either
 * getBaseUrl or the alternate base URL, and the GlobalSwitch flag. They start from the base
 * parameters, or from getParams with false, and put method-specific fields under decoded keys.
 * They then wrap these with buildRequestBody, mark the request encrypted, add it to requestQueue
 * and return a RequestHandle built from it. requestDeviceInfo differs: its data goes in the URL
 * path and its body is null. One instance is shared through getInstance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.base.utils.LzCodec;
import com.syvetor.business.net.BaseRequester;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestHandle;
import com.syvetor.business.net.ServerJsonRequest;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class UserRequester extends BaseRequester {
    /**
     * Volatile is required for the double-checked locking below, so other threads never see a
     * partly built instance.
     */
    private static volatile UserRequester instance;

    private UserRequester() {
        super(AppContextProvider.getContext());
    }

    public static UserRequester getInstance() {
        if (instance == null) {
            synchronized (UserRequester.class) {
                // The repeated check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new UserRequester();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        // Only submitInfo, requestBase and bindAlipay build URLs from this value. The other
        // request methods use getAlternateBaseUrl, so changing this value affects only those
        // three.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle submitInfo(AuthResult auth, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject params = NetRequestParams.getBaseParams(context);
        // The seven AuthResult fields go in as plain top-level parameters, not compressed like the
        // caller fields in SecureRequester. With org.json, putting a null value removes the key
        // rather than sending null, so an empty field simply disappears from the body.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.type);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.name);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.accountName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.mobile);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.bankName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.bankHolder);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.bankAccount);

        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 仅提交基础参数
     */
    public RequestHandle requestBase(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Sends only what getBaseParams supplies, with no extra fields.
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject params = NetRequestParams.getBaseParams(context);
        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 提交支付宝授权信息
     */
    public RequestHandle bindAlipay(AlipayAuthBean auth, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject params = NetRequestParams.getBaseParams(context);
        // Only these two identifiers are added, and the URL uses getBaseUrl, like submitInfo.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.aliOpenId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.aliUserId);

        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle submitStatus(AuthResult auth, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject params = NetRequestParams.getBaseParams(context);

        // Only the mobile field of auth is sent, and the URL uses the alternate base URL, unlike
        // submitInfo.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.mobile);

        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 路径中带设备标识、无请求体的请求
     */
    public RequestHandle requestDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The device ID is concatenated between two decoded fragments inside the path, and no
        // encoding is applied to it here. Because the body is null, the URL is the only thing
        // carrying data.
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
                + NetRequestParams.getDeviceId(AppContextProvider.getContext())
                + StringDecoder.decode(new byte[]{}, new byte[]{}), getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        ServerJsonRequest request = new ServerJsonRequest(url, null, listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle submitDeviceData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject params = NetRequestParams.getBaseParams(context);
        // Everything in this try is best-effort. If a step throws, the stack trace is printed and
        // the request is still sent with whatever fields were added before the failure. For
        // example, if getAccountService throws, the body has the base parameters and the encoded
        // device ID but no user ID or channel.
        try {
            String imei = DeviceUtils.getDeviceId(context);
            // A null or empty device ID leaves that key out entirely rather than sending an empty
            // value.
            if (!TextUtils.isEmpty(imei)) {
                // 加密后再以 Base64 编码提交
                byte[] encodedParam = LzCodec.compress(imei.getBytes(), 3);
                // The String constructor takes a decoded charset name. If that name is unsupported
                // it throws, which the catch below absorbs.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(encodedParam, Base64.NO_WRAP),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // The user ID and APK channel both come from the account service reached through
            // RouterServiceManager.
            String userId = RouterServiceManager.getInstance().getAccountService().getUserId();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RouterServiceManager.getInstance().getAccountService().getApkChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestWithoutExtras(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        // getParams with false replaces getBaseParams here, so the fields in the body depend on
        // what NetRequestParams returns for that flag.
        JSONObject params = NetRequestParams.getParams(context, false);
        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestWithToken(String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject params = NetRequestParams.getBaseParams(context);
        // With org.json, a null token removes the key instead of sending it.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestWithType(int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The value from getOrCreateUniqueId is read before the URL is built. It is sent together
        // with the caller's type on top of getParams(context, false).
        String appFlag = AppContextProvider.getOrCreateUniqueId();
        String url = NetRequestParams.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAlternateBaseUrl(), GlobalSwitch.isEnabled());
        JSONObject params = NetRequestParams.getParams(context, false);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appFlag);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        ServerJsonRequest request = new ServerJsonRequest(url, NetRequestParams.buildRequestBody(params, GlobalSwitch.isEnabled()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }
}
