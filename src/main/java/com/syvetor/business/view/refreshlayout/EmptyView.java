/*
 * Abstract base for the placeholder a list shows instead of items. Subclasses decide how the
 * loading, no-data and error states look, and callers switch between them with the three methods.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 列表无数据时显示的视图：加载中、空数据、出错三种状态
 */
public abstract class EmptyView extends FrameLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showError();
}
