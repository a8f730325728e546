/*
 * Creates a ProgressDialog for the given context, makes it non-cancelable and returns it through
 * its AlertDialog supertype, without showing it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.polestar.core.widget.ProgressDialog;

public class DialogUtils {

    public static AlertDialog createProgressDialog(Context context) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        AlertDialog dialog = new ProgressDialog(context);
        // Back presses and outside touches then won't dismiss it, so the caller must dismiss it
        // itself.
        dialog.setCancelable(false);
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857085L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return dialog;
    }
}
