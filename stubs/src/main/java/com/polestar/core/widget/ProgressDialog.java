/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a plain progress dialog. */
package com.polestar.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
        setCancelable(false);
    }
}
