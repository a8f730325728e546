/*
 * Wraps a RecyclerView inside the refresh layout, which handles pull-to-refresh, while paging is
 * handed to the adapter's load-more module rather than the outer layout. Options from XML and
 * setters (empty view, load-more hint view, header/footer-with-empty flags, load-more enable and
 * listener) are stored in fields and applied to the adapter by setAdapter, or at once if one is
 * already attached. The recycler itself is created in onFinishInflate, so setAdapter must come
 * after inflation. A scroll listener turns scroll events into top/position/scroll-up callbacks.
 * Refresh entry points put the empty view into its loading state, and finishing a refresh or page
 * hides it.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VipgiftRefreshRecyclerView extends VipgiftRefreshLayout {

    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private EmptyView emptyView;
    private LoadMoreHintView loadMoreDataView;
    private RecyclerView.LayoutManager mLayoutManager;
    private static final int GRID_LAYOUT_MANAGER = 1;
    /**
     * Value of the layout_manager attribute that creates a vertical LinearLayoutManager. Any other
     * value leaves mLayoutManager null until setLayoutManager is called.
     */
    private static final int LINEAR_LAYOUT_MANAGER = 0;
    /**
     * Both flags are pushed to the adapter in setAdapter and in their setters, so they may be set
     * before or after the adapter.
     */
    private boolean isHeadAndEmptyEnable;
    private boolean isFootAndEmptyEnable;
    private boolean isEnableRefresh = true;
    /**
     * Load-more state for the adapter's module, not for the outer layout. It is kept so setAdapter
     * can apply it to an adapter attached later.
     */
    private boolean isEnableLoadMore = true;
    private UpdateFlowNumCallback updateFlowNumCallback;

    public VipgiftRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // The outer layout's own load-more is switched off here. Paging goes through the adapter
        // module, and only setOutsideEnableLoadMore turns the outer one back on.
        super.setEnableLoadMore(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Built from code with no attrs, this step creates no empty view, no load-more view and no
        // layout manager.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VipgiftRefreshRecyclerView);
            int linearLayoutModeType = a.getInt(R.styleable.VipgiftRefreshRecyclerView_layout_manager, LINEAR_LAYOUT_MANAGER);
            boolean loadMoreDataViewEnabled = a.getBoolean(R.styleable.VipgiftRefreshRecyclerView_no_more_data_view, true);
            boolean emptyViewEnabled = a.getBoolean(R.styleable.VipgiftRefreshRecyclerView_empty_view, true);
            isHeadAndEmptyEnable = a.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_head_and_empty, false);
            isFootAndEmptyEnable = a.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_foot_and_empty, false);
            String noMoreHintString = a.getString(R.styleable.VipgiftRefreshRecyclerView_common_no_more_hint);

            // The TypedArray is recycled once every value has been copied out, before any of them
            // are used.
            a.recycle();
            if (loadMoreDataViewEnabled) {
                // A missing or blank common_no_more_hint falls back to a decoded default hint.
                String hintString = TextUtils.isEmpty(noMoreHintString) ? StringDecoder.decode(new byte[]{}
                , new byte[]{}
                ) : noMoreHintString;
                loadMoreDataView = new LoadMoreHintView();
                loadMoreDataView.setHint(hintString);
            }

            if (emptyViewEnabled) {
                emptyView = new SimpleEmptyAutoColorView(getContext());
                ((SimpleEmptyAutoColorView) emptyView).setOnRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingRefresh();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (linearLayoutModeType == LINEAR_LAYOUT_MANAGER) {
                mLayoutManager = new LinearLayoutManager(getContext());
            }
        }
    }


    @Override
    public void onFinishInflate() {
        // The recycler is created in code and added before super.onFinishInflate, so it is already
        // a child when the parent layout handles its inflated children. mLayoutManager may be null
        // at this point; setLayoutManager applies one later.
        ViewGroup.LayoutParams recyclerViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(recyclerViewParams);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (updateFlowNumCallback != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int topVisiblePosition = linearManager.findFirstVisibleItemPosition();
                        if (topVisiblePosition == 0) {
                            View firstView = layoutManager.findViewByPosition(0);
                            if (firstView != null && Math.abs(firstView.getTop()) < DisplayUtils.getScreenHeight() / 3) {
                                updateFlowNumCallback.onAtTop();
                            } else {
                                dispatchFlowNum(dy, updateFlowNumCallback);
                            }

                        } else {
                            dispatchFlowNum(dy, updateFlowNumCallback);
                        }
                    }
                }
            }

            private void dispatchFlowNum(int dy, UpdateFlowNumCallback updateFlowNumCallback) {
                // dy < 0 is an upward scroll. Otherwise the first visible position is made 1-based
                // and capped at the data size: position 9 with 5 items gives min(10, 5) = 5,
                // reported as (5, 5). An empty data list reports onAtTop.
                if (dy < 0) {
                    updateFlowNumCallback.onScrollUp();
                } else {
                    int dataSize = adapter.getData().size();
                    if (dataSize > 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                            int topVisiblePosition = linearManager.findFirstVisibleItemPosition() + 1;
                            int currentPosition = Math.min(topVisiblePosition, dataSize);
                            // NO_POSITION (-1) plus one gives 0, so no update is sent when nothing
                            // is laid out.
                            if (currentPosition > 0) {
                                updateFlowNumCallback.onPositionUpdated(currentPosition, dataSize);
                            }
                        }
                    } else {
                        updateFlowNumCallback.onAtTop();
                    }
                }
            }
        });
        addView(recyclerView);
        super.onFinishInflate();
        // The footer is set only after the parent's own inflate handling has run.
        super.setRefreshFooter(new VipgiftEmptyClassicsFoot(getContext()));
    }

    public void setUpdateFlowNumCallback(UpdateFlowNumCallback updateFlowNumCallback) {
        this.updateFlowNumCallback = updateFlowNumCallback;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /**
     * Before inflation the manager is only stored, for onFinishInflate to use. Afterwards it is
     * applied, and the adapter is set again so it binds under the new manager.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            if (adapter != null) {
                getRecyclerView().setAdapter(adapter);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public void setOnVipgiftLoadMoreListener(OnVipgiftLoadMoreListener onVipgiftLoadMoreListener) {
        this.onVipgiftLoadMoreListener = onVipgiftLoadMoreListener;
        if (adapter != null) {
            setOnLoadMoreListener(onVipgiftLoadMoreListener);
        }
    }

    @Override
    public void setOnVipgiftRefreshListener(OnVipgiftRefreshListener onVipgiftRefreshListener) {
        // Wraps the caller's listener so each refresh first puts the empty view into its loading
        // state, then calls through.
        OnVipgiftRefreshListener realVipgiftRefreshListener = new OnVipgiftRefreshListener() {

            @Override
            public void onRefresh(VipgiftRefreshLayout refreshLayout) {
                showLoading();
                onVipgiftRefreshListener.onRefresh(refreshLayout);
            }
        };
        super.setOnVipgiftRefreshListener(realVipgiftRefreshListener);
    }

    /**
     * Turns the adapter library's no-argument callback into the Vipgift callback, with this view
     * as the argument. A null listener leaves the module's listener unchanged.
     */
    private void setOnLoadMoreListener(OnVipgiftLoadMoreListener onVipgiftLoadMoreListener) {
        if (onVipgiftLoadMoreListener == null) {
            return;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    onVipgiftLoadMoreListener.onLoadMore(VipgiftRefreshRecyclerView.this);
                }
            });
        }
    }


    @Override
    public boolean autoRefresh() {
        showLoading();
        return super.autoRefresh();
    }

    @Override
    public VipgiftRefreshLayout finishRefresh() {
        super.finishRefresh();
        if (emptyView != null) {
            emptyView.hideLoading();
        }
        return this;
    }

    /**
     * 加载更多完成并可继续加载
     */
    @Override
    public VipgiftRefreshRecyclerView finishLoadMore() {
        // This ends the adapter module's current page. The outer layout's load-more is finished by
        // finishOutsideLoadMore instead.
        adapter.getLoadMoreModule().loadMoreComplete();
        if (emptyView != null) {
            emptyView.hideLoading();
        }
        return this;
    }

    public void setAdapter(final BaseQuickAdapter adapter) {
        // Applies every stored option before the adapter is attached to the recycler. recyclerView
        // only exists after onFinishInflate. A pre-load number of 3 lets the module request the
        // next page three items before the end of the list.
        this.adapter = adapter;
        adapter.getLoadMoreModule().setEnableLoadMore(isEnableLoadMore);
        adapter.setHeaderWithEmptyEnable(isHeadAndEmptyEnable);
        adapter.setFooterWithEmptyEnable(isFootAndEmptyEnable);
        if (onVipgiftLoadMoreListener != null) {
            setOnVipgiftLoadMoreListener(onVipgiftLoadMoreListener);
        }
        if (emptyView != null) {
            // This goes through setEmptyView so the adapter receives the view.
            setEmptyView(emptyView);
        }
        if (loadMoreDataView != null) {
            adapter.getLoadMoreModule().setLoadMoreView(loadMoreDataView);
        }
        adapter.getLoadMoreModule().setPreLoadNumber(3);
        recyclerView.setAdapter(adapter);
    }

    public void setHeaderAndEmptyEnable(boolean enable) {
        this.isHeadAndEmptyEnable = enable;
        if (adapter != null) {
            adapter.setHeaderWithEmptyEnable(enable);
        }
    }

    public void setFootAndEmptyEnable(boolean enable) {
        this.isFootAndEmptyEnable = enable;
        if (adapter != null) {
            adapter.setFooterWithEmptyEnable(enable);
        }
    }

    public void setLoadMoreView(LoadMoreHintView loadMoreDataView) {
        this.loadMoreDataView = loadMoreDataView;
        if (adapter != null) {
            adapter.getLoadMoreModule().setLoadMoreView(loadMoreDataView);
        }
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
        if (adapter != null) {
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * 加载更多完成，而且无数据加载
     */
    public void showNoMoreData() {
        // Does nothing when no adapter is attached.
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    /**
     * 加载失败
     */
    public void showLoadMoreFail(String message) {
        // The message goes to the hint view first, then the module is switched to its failed
        // state.
        if (loadMoreDataView != null) {
            loadMoreDataView.showFailure(message);
        }
        showLoadMoreFail();
    }

    /**
     * 加载更多失败
     */
    public void showLoadMoreFail() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public VipgiftRefreshRecyclerView setEnableRefresh(boolean enabled) {
        this.isEnableRefresh = enabled;
        super.setEnableRefresh(enabled);
        return this;
    }

    @Override
    public VipgiftRefreshRecyclerView setEnableLoadMore(boolean enabled) {
        this.isEnableLoadMore = enabled;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(enabled);
        }
        return this;
    }

    /**
     * Reaches the outer layout's own load-more, which initAttrs switches off.
     */
    public VipgiftRefreshRecyclerView setOutsideEnableLoadMore(boolean enabled) {
        super.setEnableLoadMore(enabled);
        return this;
    }

    /**
     * Counterpart of setOutsideEnableLoadMore: it finishes the outer layout's load-more, not the
     * adapter page.
     */
    public VipgiftRefreshRecyclerView finishOutsideLoadMore() {
        super.finishLoadMore();
        return this;
    }

    public void showLoading() {
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    /**
     * Calls the refresh listener directly rather than through autoRefresh.
     */
    public void showLoadingRefresh() {
        showLoading();
        if (onVipgiftRefreshListener != null) {
            onVipgiftRefreshListener.onRefresh(this);
        }
    }

    public void showErrorPage(String msg) {
        if (emptyView != null) {
            emptyView.showError();
        }
    }

    /**
     * 打开默认item动画
     */
    public void openDefaultAnimator() {
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 关闭默认item动画
     */
    public void closeDefaultAnimator() {
        // The existing animator is kept, but all four durations are set to zero. Turning off
        // change animations on a SimpleItemAnimator stops changed items from cross-fading.
        RecyclerView.ItemAnimator animator = getRecyclerView().getItemAnimator();
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    /**
     * Receives the scroll listener's reports. onAtTop fires near the list start or when there is
     * no data. onPositionUpdated gives a 1-based position and the data size while scrolling down.
     * onScrollUp fires on upward scrolls.
     */
    public interface UpdateFlowNumCallback {
        void onAtTop();

        void onPositionUpdated(int currentPosition, int total);

        void onScrollUp();
    }
}
