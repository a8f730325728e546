/*
 * Gets the pulled layout, so the handler can call its onRefreshComplete when it is done.
 */
package unnamed;

/**
 * 下拉刷新回调
 */
public interface OnPullRefreshListener {
    void onPullRefresh(RefreshableLayout refreshLayout);
}
