/*
 * Builds a second debug panel with four buttons: one navigates to an ARouter route with one string
 * extra, one runs the account service's authorizeWeixin and toasts each outcome, one runs
 * authorizeAlipay and passes its result to the main service, and one starts DebugAdShowActivity.
 * Services are looked up from RouterServiceManager at click time rather than held in fields.
 * Alipay failures are shown as a small JSON object holding a message and a status of 0. Items are
 * appended in the order route, login, Alipay, ad-show.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.router.main.IMainService;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemButtonFac;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthResult;
import unnamed.RouterServiceManager;
import unnamed.TaskListenerAdapter;

public class DebugModelProvider {

    public DebugModel createDebugModel(Activity activity) {
        DebugModelItem routeItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // The postcard carries a single string extra, and navigation() without arguments
                // launches it.
                Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                postcard.navigation();
            }
        });

        DebugModelItem loginItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // The captured activity is passed to authorizeWeixin. Each of the three outcomes
                // first runs the adapter's own handler and then shows a short toast on that
                // activity.
                RouterServiceManager.getInstance().getAccountService().authorizeWeixin(activity, new TaskListenerAdapter(){
                    @Override
                    public void onResult(AuthResult result) {
                        super.onResult(result);
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        DebugModelItem adShowItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // An explicit intent started from the captured activity, so the new screen opens
                // on top of the debug panel's host.
                activity.startActivity(new Intent(activity, DebugAdShowActivity.class));
            }
        });



        DebugModelItem alipayItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // authorizeAlipay receives the click's context, while every toast in this flow
                // uses the captured activity.
                RouterServiceManager.getInstance().getAccountService().authorizeAlipay(context, new AlipayAuthCallback() {
                    @Override
                    public void onResult(AlipayAuthBean authResult) {

                        // This try covers looking up the main service and starting the request.
                        // Exceptions thrown synchronously here fall through to the catch below and
                        // become a failure toast.
                        try {
                            IMainService mainService = RouterServiceManager.getInstance().getMainService();
                            mainService.requestAlipayAuth(authResult, response -> {
                                // The success result is built but not shown
                                try {
                                    JSONObject result = new JSONObject();
                                    // A status of 1 marks success, in contrast to the 0 that every
                                    // failure branch writes.
                                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }, error -> {
                                // When the request fails, the error's getMessage text and a status
                                // of 0 go into one object, and its JSON text is toasted.
                                JSONObject result = new JSONObject();
                                try {
                                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // toString renders both entries as compact JSON text, for example
                                // a message key and a status key with value 0.
                                ToastUtils.show(activity, result.toString());
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike the request's error branch, this path records a fixed decoded
                            // message instead of the caught exception's text.
                            JSONObject result = new JSONObject();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                            ToastUtils.show(activity, result.toString());
                        }

                    }

                    @Override
                    public void onError(String error) {
                        // This error comes from authorization itself, before any main-service
                        // request is made. It uses the same two-field shape with status 0.
                        JSONObject result = new JSONObject();
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(activity, result.toString());
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation is reported like a failure: a fixed message with status 0.
                        JSONObject result = new JSONObject();
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ToastUtils.show(activity, result.toString());
                    }
                });
            }
        });


        // As in the ad menu, the append order sets display order, so the ad-show button comes last
        // even though it is declared before the Alipay item.
        return DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(routeItem).appendItem(loginItem).appendItem(alipayItem).appendItem(adShowItem);
    }
}
