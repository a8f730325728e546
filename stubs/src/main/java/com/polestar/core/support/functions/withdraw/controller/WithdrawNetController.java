/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the withdraw API (Volley requests to the framework's host). */
package com.polestar.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Response;
import com.polestar.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawNetController extends BaseNetController {
    public static final String SERVICE = "withdraw";

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        return SERVICE;
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().url(getUrl(path)).json(body).method(1).success(listener).fail(errorListener).build().request();
    }

    private static JSONObject body(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        } catch (JSONException e) {
            // plain keys: cannot happen
        }
        return json;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void requestWithdrawList(String type, Response.Listener listener, Response.ErrorListener errorListener) {
        post("list", body("type", type), listener, errorListener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void requestWithdrawRecords(String type, Response.Listener listener, Response.ErrorListener errorListener) {
        post("records", body("type", type), listener, errorListener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submitWithdraw(String id, String amount, Response.Listener listener, Response.ErrorListener errorListener) {
        post("submit", body("id", id, "amount", amount), listener, errorListener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submitWithdrawByType(int withdrawType, String id, String amount, Response.Listener listener,
                                     Response.ErrorListener errorListener) {
        post("submit", body("withdrawType", withdrawType, "id", id, "amount", amount), listener, errorListener);
    }
}
