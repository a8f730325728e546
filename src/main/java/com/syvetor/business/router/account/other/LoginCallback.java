/*
 * Login flow callback: reports which login style started, WeChat being the only one, or a failure.
 */
package com.syvetor.business.router.account.other;

/**
 * 登录流程回调
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onFailed();
}
