/*
 * Outcome of Alipay authorization: a result, an error message, or a cancel.
 */
package com.syvetor.business.router.account.alipay;

/**
 * 支付宝授权回调
 */
public interface AlipayAuthCallback {
    void onResult(AlipayAuthBean result);

    void onError(String message);

    void onCancel();
}
