/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the debug panel under its obfuscated name. */
package com.polestar.core.debugtools;

import android.content.Context;

import com.polestar.core.debugtools.model.DebugModel;

public class b extends DebugToolsManager {

    private b(Context context) {
        super(context);
    }

    public static b a(Context context) {
        return new b(context);
    }

    /** Obfuscated name of addDebugModel. */
    public b a(DebugModel model) {
        addDebugModel(model);
        return this;
    }

    /** Obfuscated name of show. */
    public void c() {
        show();
    }
}
