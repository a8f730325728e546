/*
 * Builds an input field and an OK button in code. OK compares the typed text with a string
 * resource and runs onPassed only on an exact match.
 */
package com.syvetor.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syvetor.main.R;

/** Asks for the debug password; only the right one runs the action (opens the debug panel). */
public class PasswordDialog extends Dialog {

    public PasswordDialog(Activity activity, Runnable onPassed) {
        super(activity);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        EditText input = new EditText(activity);
        input.setHint(R.string.debug_password_hint);
        // The password variation masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(input);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // Exact, case-sensitive comparison, so surrounding spaces also count.
            if (activity.getString(R.string.debug_password).equals(input.getText().toString())) {
                dismiss();
                onPassed.run();
            } else {
                // A wrong entry clears the field and shows an error on it, keeping the dialog open
                // for another try.
                input.setText("");
                input.setError(activity.getString(R.string.debug_password_wrong));
            }
        });
        layout.addView(confirm);
        setContentView(layout);
    }
}
