/*
 * Declares the account operations that other modules reach through an ARouter provider. These
 * cover setting the token and logging out, and reading the logged-in user's info, id and nickname.
 * Callers can also register login listeners, start Alipay or Weixin authorization with their own
 * callback, and set or read the channel.
 */
package com.syvetor.business.router.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;

import unnamed.LoginListener;
import unnamed.LoginResult;
import unnamed.TaskListener;

public interface IAccountService extends IProvider {
    void setToken(String token);
    void logout();
    LoginResult getUserInfo();
    String getUserId();
    String getNickname();

    void addLoginListener(LoginListener listener);
    void authorizeAlipay(Context context, AlipayAuthCallback callback);
    void authorizeWeixin(Context context, TaskListener taskListener);

    void setChannel(String channel);
    String getApkChannel();
}
