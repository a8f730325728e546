/*
 * SmartRefreshLayout holding a refresh header and one BaseWebView, which setRefreshContent can
 * swap. A pull-to-refresh is reported through OnPullRefreshListener and ended with
 * onRefreshComplete.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvetor.business.view.refreshlayout.CommonSmartRefreshHeaderView;

import unnamed.OnPullRefreshListener;
import unnamed.RefreshableLayout;

/**
 * 可下拉刷新的网页：刷新头 + BaseWebView
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout implements RefreshableLayout {

    /**
     * The current web view changes whenever setRefreshContent swaps it, so callers should fetch it
     * again through getRefreshableView rather than keep a reference.
     */
    private BaseWebView webView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new CommonSmartRefreshHeaderView(context));
        setRefreshContent(new BaseWebView(context));
    }

    public BaseWebView getRefreshableView() {
        return webView;
    }

    /** 换掉网页（渲染进程退出后重建网页时用） */
    public void setRefreshContent(BaseWebView newWebView) {
        // The old web view is removed before the new one is added, so the layout keeps a single
        // web view.
        if (webView != null) {
            removeView(webView);
        }
        webView = newWebView;
        addView(newWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(final OnPullRefreshListener listener) {
        // A null listener clears the refresh listener; otherwise each refresh is reported with
        // this layout as the source.
        super.setOnRefreshListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listener.onPullRefresh(CommonPullToRefreshWebView.this);
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        finishRefresh();
    }

    public int[] getWebViewLocationOnScreen() {
        // Stays {0, 0} when there is no web view.
        int[] location = {0, 0};
        View view = webView;
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return location;
    }
}
