/*
 * Shows a no-network message with a confirm button, building its layout in code. The constructor
 * is private, so callers go through showNoNetworkDialog, which picks an activity to attach to.
 */
package com.syvetor.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.main.R;

import unnamed.DialogCallback;

/** Says there is no network; its button closes it and tells the caller. */
public class NoNetworkDialog extends Dialog {

    private NoNetworkDialog(Activity activity, DialogCallback callback) {
        super(activity);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(activity);
        message.setText(R.string.no_network_message);
        layout.addView(message);
        Button confirm = new Button(activity);
        confirm.setText(R.string.no_network_confirm);
        // Dismisses first, then calls onConfirm only when a callback was given. Closing the dialog
        // by back or an outside tap does not call it.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        layout.addView(confirm);
        setContentView(layout);
    }

    /** Shows the dialog over the activity of the context (or the top one); returns it, or null when none shows. */
    public static NoNetworkDialog showNoNetworkDialog(Context context, DialogCallback callback) {
        // Falls back to the top activity when the context is null or does not lead to an activity,
        // such as an application context.
        Activity activity = context != null ? ActivityUtils.getActivityByContext(context) : null;
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        // No dialog is shown on a finishing activity or when none was found. The caller gets null
        // and must allow for it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        NoNetworkDialog dialog = new NoNetworkDialog(activity, callback);
        dialog.show();
        return dialog;
    }
}
