/** Stand-in for the update plugin library (org.lzh.framework.updatepluginlib, not served by any registry),
 * under the obfuscated name the app uses: a() is the single holder, c() the application Context (the
 * running application, found through ActivityThread). */
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;

public class a {
    private static final a INSTANCE = new a();
    private Context context;

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public synchronized Context c() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // no running application: no Context
            }
        }
        return context;
    }
}
