/*
 * Opens a page through ARouter from a route URL; empty or null URLs are ignored, and any exception
 * from routing is printed instead of thrown.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 按路由地址跳转页面
 */
public class RouteNavigator {

    public static void navigateTo(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
