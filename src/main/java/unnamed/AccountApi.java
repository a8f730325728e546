/*
 * Sends three variants of one account request through the request queue inherited from
 * BaseNetController, returning a RequestHandle that wraps each queued request. All three build the
 * URL the same way from the page host, a decoded path and getHost(), start from the base
 * parameters for the controller's context, pass them through buildRequestBody, and turn on the
 * alternate host before enqueueing. They differ only in the extra body fields: requestSigned adds
 * channel, user id and a settings flag, requestWithCode adds the caller's code, and requestPlain
 * adds nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.business.net.BaseNetController;
import com.syvetor.business.net.RequestHandle;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.ServerJsonRequest;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class AccountApi extends BaseNetController {
    /**
     * Lazily created shared instance; getInstance is synchronized, so concurrent first calls still
     * construct only one controller.
     */
    private static AccountApi instance;

    /**
     * Always binds the controller to the context from AppContextProvider, whatever context the
     * caller holds.
     */
    protected AccountApi() {
        super(AppContextProvider.getContext());
    }

    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    @Override
    protected String getServicePath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The declared Exception covers failures while building the URL or putting body fields;
     * AccountManager.fetchUserInfo catches it and reports an error, and then nothing is queued.
     */
    public RequestHandle requestSigned(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildSignedParamFull(NetRequestParams.getPageHost(AppContextProvider.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), GlobalSwitch.isEnabled());

        JSONObject requestParamsContent = NetRequestParams.getBaseParams(context);
        int channelId = AppSettings.getInstance().getIntPref();
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
        // A channel id of zero or below counts as unset and is left out of the body: a stored 0
        // sends nothing, a stored 7 sends 7.
        if(channelId > 0){
            requestParamsContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        }

        // The user id is whatever the account service returns; with AccountServiceImpl that is an
        // empty string when no id has been saved, and it is still sent.
        IAccountService accountService = RouterServiceManager.getInstance().getAccountService();
        String accountId = accountService.getUserId();
        requestParamsContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
        requestParamsContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isFlagSet());

        ServerJsonRequest request = new ServerJsonRequest(
                url,
                NetRequestParams.buildRequestBody(requestParamsContent, GlobalSwitch.isEnabled()),
                listener,
                errorListener);

        request.setUseAlternateHost(true);

        // Enqueueing starts the call asynchronously; the listeners run later, and the returned
        // handle refers to this same request object.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only the base parameters, with no user or channel fields.
     */
    public RequestHandle requestPlain(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildSignedParamFull(NetRequestParams.getPageHost(AppContextProvider.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), GlobalSwitch.isEnabled());

        JSONObject requestParamsContent = NetRequestParams.getBaseParams(context);

        ServerJsonRequest request = new ServerJsonRequest(
                url,
                NetRequestParams.buildRequestBody(requestParamsContent, GlobalSwitch.isEnabled()),
                listener,
                errorListener);

        request.setUseAlternateHost(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Unlike requestSigned, the code goes into the body unconditionally, so 0 or negative values
     * are sent as given.
     */
    public RequestHandle requestWithCode(int channelCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.buildSignedParamFull(NetRequestParams.getPageHost(AppContextProvider.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), GlobalSwitch.isEnabled());

        JSONObject requestParamsContent = NetRequestParams.getBaseParams(context);
        requestParamsContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelCode);

        ServerJsonRequest request = new ServerJsonRequest(
                url,
                NetRequestParams.buildRequestBody(requestParamsContent, GlobalSwitch.isEnabled()),
                listener,
                errorListener);

        request.setUseAlternateHost(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
