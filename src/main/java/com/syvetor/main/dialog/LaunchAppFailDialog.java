/*
 * Builds a small vertical layout in code with a message and a retry button.
 */
package com.syvetor.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.main.R;

/** Says the launch failed (the device could not be activated) and retries on the button. */
public class LaunchAppFailDialog extends Dialog {

    public LaunchAppFailDialog(Activity activity, Runnable onRetry) {
        super(activity);
        // Not cancelable, so back and outside taps cannot close it; the retry button is the only
        // way out.
        setCancelable(false);
        // 24 dp converted to pixels; for example, density 3 gives 72 px of padding.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(activity);
        message.setText(R.string.launch_fail_message);
        layout.addView(message);
        Button retry = new Button(activity);
        retry.setText(R.string.launch_fail_retry);
        retry.setOnClickListener(v -> {
            // Dismissed before onRetry runs, so the retry starts with this dialog already gone.
            // onRetry must not be null.
            dismiss();
            onRetry.run();
        });
        layout.addView(retry);
        setContentView(layout);
    }
}
