/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * one row of the debug panel: a title, a value to show and an action run when the row is clicked. */
package com.polestar.core.debugtools.model.subitem;

import android.content.Context;

public abstract class DebugModelItem {

    public abstract String title();

    /** The value shown beside the title ("" for none). */
    public String value() {
        return "";
    }

    /** Runs the row's action. */
    public abstract void onClick(Context context);
}
