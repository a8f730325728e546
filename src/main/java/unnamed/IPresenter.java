/*
 * Lifecycle hooks that a page calls on its presenter, plus request cancellation.
 */
package unnamed;

/**
 * 页面 Presenter 的生命周期
 */
public interface IPresenter {

    void onStart();

    void onStop();

    /**
     * 取消页面发出的请求
     */
    void cancelRequests();
}
