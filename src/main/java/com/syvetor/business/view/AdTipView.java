/*
 * A vertical two-line tip bar laid over the top of the activity's content. setContent fills the
 * texts and attaches the view to android.R.id.content the first time. dismiss detaches and hides
 * it, so a later setContent can attach it again.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 看广告时盖在页面顶部的提示条：一行提示，可再带一行小字；dismiss 时移走
 */
public class AdTipView extends LinearLayout {

    private final Activity activity;
    private final TextView tipView;
    private final TextView subTipView;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tipView = new TextView(activity);
        subTipView = new TextView(activity);
        subTipView.setVisibility(GONE);
        addView(tipView);
        addView(subTipView);
    }

    /** 显示提示（adId 那条广告的），挂到页面最上层 */
    public void setContent(String adId, String tip, String subTip) {
        tipView.setText(tip);
        // An empty subTip leaves the second line unchanged, so a sub-tip shown earlier stays
        // visible with its old text.
        if (!TextUtils.isEmpty(subTip)) {
            subTipView.setText(subTip);
            subTipView.setVisibility(VISIBLE);
        }
        // Attaching only when there is no parent keeps repeated calls from adding the view twice,
        // which addView would reject.
        if (getParent() == null && activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) {
                setVisibility(VISIBLE);
                content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            }
        }
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setVisibility(View.GONE);
    }
}
