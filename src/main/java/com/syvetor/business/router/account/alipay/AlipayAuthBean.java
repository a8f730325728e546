/*
 * Alipay authorization result: the user's open ID and user ID as plain public fields.
 */
package com.syvetor.business.router.account.alipay;

/**
 * 支付宝授权结果
 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;
}
