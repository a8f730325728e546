/*
 * Footer for paged lists that shows exactly one of three child views: loading, failure or end. The
 * children are looked up in onFinishInflate, so the view must be inflated from XML with those ids
 * before setState is called, or the lookups stay null.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

/**
 * 通用脚部试图
 *
 */
public class CommonFooterView extends FrameLayout {

    //失败加载样式1
    public static final int STATE_FAIL = 0;
    //加载中样式
    public static final int STATE_LOADING = 1;
    //加载完成样式
    public static final int STATE_END = 2;
    //失败加载样式2
    public static final int STATE_FAIL_WITH_PROMPT = 3;

    //加载中动画
    private View loadingView;
    //加载失败
    private View failView;
    //加载失败提示语
    private TextView failPromptText;
    //加载完成
    private View endView;

    public CommonFooterView(Context context) {
        super(context);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The children are found only after XML inflation completes; the constructors do no lookup.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.load_more_loading_view);
        failView = findViewById(R.id.load_more_load_fail_view);
        failPromptText = findViewById(R.id.tv_fail_prompt);
        endView = findViewById(R.id.load_more_load_end_view);
    }

    /**
     * All three children are hidden first, so each known state shows exactly one of them and an
     * unknown state leaves the footer empty. Both failure states share the same fail view and
     * differ only in the prompt text set before showing it.
     */
    public void setState(int state) {
        loadingView.setVisibility(GONE);
        failView.setVisibility(GONE);
        endView.setVisibility(GONE);
        if (state == STATE_FAIL) {
            failPromptText.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
            failView.setVisibility(VISIBLE);
        } else if (state == STATE_LOADING) {
            loadingView.setVisibility(VISIBLE);
        } else if (state == STATE_END) {
            endView.setVisibility(VISIBLE);
        } else if (state == STATE_FAIL_WITH_PROMPT) {
            failPromptText.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
            failView.setVisibility(VISIBLE);
        }
    }

    /**
     * Colours the whole footer frame, behind whichever child is showing.
     */
    public void setFooterBackground(int color) {
       setBackgroundColor(color);
    }
}
