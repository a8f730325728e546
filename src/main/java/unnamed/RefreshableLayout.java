/*
 * Layout side of pull-to-refresh, which is told when a refresh has finished.
 */
package unnamed;

/**
 * 可下拉刷新的布局
 */
public interface RefreshableLayout {
    void onRefreshComplete();
}
