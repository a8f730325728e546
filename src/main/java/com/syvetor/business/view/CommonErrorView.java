/*
 * A centered load-failed message whose whole area acts as the retry button through
 * setOnRetryListener.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.business.R;

/**
 * 网页加载失败时显示“加载失败，点击重试”：点它重新加载
 */
public class CommonErrorView extends LinearLayout {

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tipView = new TextView(context);
        tipView.setText(R.string.common_load_failed);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRetryListener(OnClickListener listener) {
        setOnClickListener(listener);
        // setOnClickListener makes the view clickable even for a null listener, so clearing the
        // listener also turns clicking off again.
        if (listener == null) {
            setClickable(false);
        }
    }
}
