/*
 * Receives the VipgiftRefreshLayout itself when it asks for the next page.
 */
package com.syvetor.business.view.refreshlayout;

/**
 * 加载更多回调
 */
public interface OnVipgiftLoadMoreListener {

    void onLoadMore(VipgiftRefreshLayout refreshLayout);
}
