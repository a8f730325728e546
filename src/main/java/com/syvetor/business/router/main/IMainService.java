/*
 * Declares the main module's operations, exposed as an ARouter provider. It covers view creation
 * and activity attachment, tab selection, VIP and login status queries, a no-network dialog, and
 * Volley requests. Each request hands a JSONObject to the success listener or an error to the
 * error listener. The request methods declare throws Exception, so callers must handle exceptions
 * thrown at once as well as errors passed to the error listener.
 */
package com.syvetor.business.router.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.Response;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;

import org.json.JSONObject;

import unnamed.AuthResult;
import unnamed.DialogCallback;
import unnamed.GiftCallback;

public interface IMainService extends IProvider {
    void prepare();

    View createView(Context context);

    void attachActivity(Activity activity);

    void setTabIndex(int index);

    boolean isVip();

    boolean isLogin();

    void showNoNetworkDialog(Context context, DialogCallback callback);

    void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    void requestAlipayAuth(AlipayAuthBean authBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    void requestByUrl(String url, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception;

    void addListener(GiftCallback callback);

    void onPayResult(AuthResult mAuthResult);

    void requestWithParams(AuthResult mAuthResult, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    void clearCache();
}
