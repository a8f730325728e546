/*
 * Builds its full-screen loading view in code: a vertical, centred layout with a spinner above an
 * optional message. It is shown in a non-cancellable dialog whose window is stretched to the
 * screen and whose dim is removed unless hasMask is set.
 */
package com.syvetor.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvetor.business.R;

/**
 * 盖住整个页面的加载框：转圈加一行提示，hasMask 时背景变暗，bold 时提示加粗
 */
public class CoverPageLoadingDialog extends Dialog {

    public CoverPageLoadingDialog(Activity activity, String msg, boolean hasMask, boolean bold) {
        super(activity, R.style.customDialog);
        // Back presses and outside touches do not close it, so the caller must dismiss it.
        setCancelable(false);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(activity));
        TextView msgView = new TextView(activity);
        msgView.setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(msg)) {
            // GONE rather than empty text, so the spinner sits centred on its own.
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setText(msg);
        }
        if (bold) {
            msgView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        content.addView(msgView);
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            // Set after setContentView so the window itself, not only its content, fills the
            // screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!hasMask) {
                // Without a mask the page under the dialog stays undimmed; with one, the window
                // keeps whatever dim its style gives.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
