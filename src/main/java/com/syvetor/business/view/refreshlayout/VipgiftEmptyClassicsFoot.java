/*
 * A footer with no content of its own, built through InternalAbstract with no attributes and
 * default style 0.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 空白的刷新脚部：列表自己的加载更多由适配器显示，外层布局只留一个空脚部
 */
public class VipgiftEmptyClassicsFoot extends InternalAbstract {

    public VipgiftEmptyClassicsFoot(Context context) {
        super(context, null, 0);
    }
}
