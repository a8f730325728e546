/*
 * Drives a paged list screen: subclasses implement loadData and pass results through onDataLoaded
 * or handleResult, which tell the view to replace or append items and whether more pages remain.
 * currentPage is the shared state. It decides whether results and errors go to the refresh or the
 * load-more parts of the view, and it advances only after a non-empty page below the total.
 * showError posts to the main thread before rendering an error.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc ：列表Presenter基类
 */
public abstract class BaseListPresenter<IView extends IListView<Data>, Data> implements IPresenter {

    protected  int FIRST_PAGE = 1; //第一页为1

    protected IView view;
    protected int currentPage;
    /**
     * Requests stored here are cancelled by cancelRequests, but nothing in this class removes them
     * from the list.
     */
    protected List<com.syvetor.business.net.NetRequest> requests = new ArrayList<>();

    public BaseListPresenter(IView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void cancelRequests() {
        for (com.syvetor.business.net.NetRequest request : requests){
            com.syvetor.business.net.NetRequest.cancel(request);
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Resetting to the first page makes handleResult replace the list instead of appending to
        // it.
        currentPage = FIRST_PAGE;
        loadData();
    }


    /**
     * 显示加载结果
     *
     * @param totalPage
     * @param entities
     */
    protected void handleResult(int totalPage, List<Data> entities) {
        if (entities == null) {
            entities = new ArrayList<>();
        }

        if (currentPage == FIRST_PAGE) {
            view.setData(entities);
            view.finishRefresh();
        } else {
            view.addData(entities);
            view.finishLoadMore();
        }

        // An empty page ends paging whatever totalPage is. Otherwise, with totalPage 3 and
        // currentPage 2, the page moves to 3; at 3 the view shows no more data.
        if (entities.isEmpty()) {
            view.showNoMoreData();
        } else if (currentPage < totalPage) {
            currentPage++;
        } else {
            view.showNoMoreData();
        }
    }

    /**
     * 成功拿到数据后，如果需要逻辑处理，可以重写该方法
     *
     * @param entities
     */
    protected void onDataLoaded(List<Data> entities) {
        try {
            // Passing Integer.MAX_VALUE as the total means paging only stops when an empty page
            // arrives.
            handleResult(Integer.MAX_VALUE, entities);
        } catch (Exception e) {
            //请将本次失败结果更新到列表。
            e.printStackTrace();
            renderError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * currentPage picks which part of the view to stop and where to show the message, matching the
     * branch used for results.
     */
    protected void renderError(String msg) {
        if (currentPage == FIRST_PAGE) {
            view.finishRefresh();
            view.showRefreshError(msg);
        } else {
            view.finishLoadMore();
            view.showLoadMoreError(msg);
        }
    }

    /**
     * 在主线程里面显示错误
     *
     * @param errMsg
     */
    private void dispatchError(String errMsg) {
        renderError(errMsg);
    }

    /**
     * 显示错误问题:封装了切换到主线程的代码
     *
     * @param errMsg
     */
    protected void showError(String errMsg) {
        MainThreadPoster.runOnMainThread(() -> dispatchError(errMsg));
    }

}
