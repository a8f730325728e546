/*
 * Singleton front for the current user's ID and nickname, read from the routed account service on
 * every call, and for the top activity. Each user getter returns null while no account service is
 * available.
 */
package com.syvetor.business.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.router.account.IAccountService;

import unnamed.RouterServiceManager;

/**
 * 当前用户（账号服务）与当前前台页面的查询入口。
 */
public class UserInfoUtils {

    private UserInfoUtils() {
    }

    public static UserInfoUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getUserId() {
        IAccountService accountService = RouterServiceManager.getInstance().getAccountService();
        return accountService == null ? null : accountService.getUserId();
    }

    public String getNickname() {
        IAccountService accountService = RouterServiceManager.getInstance().getAccountService();
        return accountService == null ? null : accountService.getNickname();
    }

    /** 栈顶（当前显示）的 Activity，没有时为 null */
    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, on the first getInstance call, without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    }
}
