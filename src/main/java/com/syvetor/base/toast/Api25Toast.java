/*
 * Wraps the handler inside a toast's internal object with a SafeHandler built around the original
 * handler. The static block finds two private fields once, by reflection. replaceToastHandler then
 * reads the inner object from the given toast, reads its handler from that object and writes the
 * wrapper back in its place.
 */
package com.syvetor.base.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {
    /**
     * Stays null if the lookup fails. replaceToastHandler then throws inside its try block, and
     * the toast is left as it was.
     */
    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    public static void replaceToastHandler(Toast toast) {
        try {
            Object tn = Api25Toast.tnField.get(toast);
            Handler preHandler = (Handler) Api25Toast.handlerField.get(tn);
            // The previous handler is passed into the wrapper rather than dropped.
            Api25Toast.handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
