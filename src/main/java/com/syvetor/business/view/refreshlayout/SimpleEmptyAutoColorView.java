/*
 * Placeholder built in code from a centred ProgressBar and a centred TextView in the same frame,
 * with one of them visible per state. The error flag is set only by showError and cleared by the
 * other two methods. It decides whether a tap on the text reaches the retry listener.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvetor.business.R;

/**
 * 默认的空视图：加载中显示进度圈，加载完没有数据显示提示，出错时点击提示重试
 */
public class SimpleEmptyAutoColorView extends EmptyView {

    private final ProgressBar progressBar;
    private final TextView hintText;
    private View.OnClickListener onRetryListener;
    /**
     * True only while the error text is shown, so taps on the no-data text never trigger a retry.
     */
    private boolean error;

    public SimpleEmptyAutoColorView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hintText = new TextView(context);
        hintText.setGravity(Gravity.CENTER);
        addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (error && onRetryListener != null) {
                    onRetryListener.onClick(v);
                }
            }
        });
        // Starts in the no-data state rather than loading, so a caller must call showLoading to
        // show the spinner.
        hideLoading();
    }

    public void setOnRetryListener(View.OnClickListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    @Override
    public void showLoading() {
        error = false;
        progressBar.setVisibility(VISIBLE);
        hintText.setVisibility(GONE);
    }

    @Override
    public void hideLoading() {
        error = false;
        progressBar.setVisibility(GONE);
        hintText.setText(R.string.common_no_more);
        hintText.setVisibility(VISIBLE);
    }

    @Override
    public void showError() {
        error = true;
        progressBar.setVisibility(GONE);
        hintText.setText(R.string.common_load_failed);
        hintText.setVisibility(VISIBLE);
    }
}
