/*
 * Supplies the footer row for an adapter driven by BaseLoadMoreView. It inflates the footer
 * layout, points the library at its loading, end and fail child views, and in convert sets the
 * footer's state from the load-more status. The hint and the failure message are plain fields read
 * on each convert, so setting them before the footer is bound changes its next rendering.
 */
package com.syvetor.business.view.refreshlayout;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvetor.business.R;
import com.syvetor.business.view.CommonFooterView;

/**
 * 列表底部的加载更多视图（CommonFooterView）：加载中、失败（可带提示语）、没有更多（可换提示语）
 */
public class LoadMoreHintView extends BaseLoadMoreView {

    /**
     * Replaces the end view's text only when non-empty; otherwise the layout's own text stays.
     */
    private String hint;
    private String failureMessage;

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 下次显示加载失败时带上这句提示
     */
    public void showFailure(String message) {
        this.failureMessage = message;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.business_common_footer_view, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        // 加载完一页后底部停在“加载中”，滑到底部即开始下一页
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // The cast relies on the root of the inflated footer layout being a CommonFooterView.
        CommonFooterView footerView = (CommonFooterView) holder.itemView;
        switch (loadMoreStatus) {
            case Fail:
                // A null or empty message falls back to the plain fail state. The message is never
                // cleared here, so it appears on every later failure as well.
                if (TextUtils.isEmpty(failureMessage)) {
                    footerView.setState(CommonFooterView.STATE_FAIL);
                } else {
                    footerView.setState(CommonFooterView.STATE_FAIL_WITH_PROMPT);
                    holder.setText(R.id.tv_fail_prompt, failureMessage);
                }
                break;
            case End:
                footerView.setState(CommonFooterView.STATE_END);
                if (!TextUtils.isEmpty(hint)) {
                    holder.setText(R.id.load_more_load_end_view, hint);
                }
                break;
            // Loading and Complete both land here in the loading state, which matches
            // getLoadComplete returning the loading view.
            default:
                footerView.setState(CommonFooterView.STATE_LOADING);
                break;
        }
    }
}
