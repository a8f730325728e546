/*
 * Pairs each list action, refresh or load-more, with its own finish and error calls, plus a signal
 * that there is no more data.
 */
package unnamed;

import java.util.List;

/**
 * 列表页面：由 BaseListPresenter 填充数据
 */
public interface IListView<Data> {

    void setData(List<Data> data);

    void addData(List<Data> data);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showRefreshError(String msg);

    void showLoadMoreError(String msg);
}
