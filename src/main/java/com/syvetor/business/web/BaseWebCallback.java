/*
 * Contract that a page or view hosting a web page implements so the page's script bridge can drive
 * it. Through it the bridge reads the activity, title, ids and web view position, toggles loading
 * and refresh states, back handling and lifecycle forwarding, and sets title bar buttons. Only the
 * two loading dialog methods have empty defaults; every other method must be implemented.
 */
package com.syvetor.business.web;

import android.app.Activity;

import com.syvetor.business.view.FeedAdContainerView;

import org.json.JSONObject;

/**
 * 承载网页的容器（页面、控件）：网页通过 BaseWebInterface 控制它
 */
public interface BaseWebCallback {

    Activity getActivity();

    int[] getWebViewLocationOnScreen();

    FeedAdContainerView getFeedAdContainer();

    String getPushArriveId();

    String getPathId();

    String getWebviewTitle();

    void showLoadingPage();

    void hideLoadingPage();

    default void showLoadingDialog() {
    }

    default void hideLoadingDialog() {
    }

    void pullToRefresh();

    void reload();

    void onRefreshComplete();

    void enablePullToRefresh(boolean enable);

    void enableUploadAdSdkStatistic(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void updateTipStatus(int tipType);

    void updateCoveredActionBar(JSONObject actionBarJson);

    void close();

    void setActionButtons(String buttonList);
}
