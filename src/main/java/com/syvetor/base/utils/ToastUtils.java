/*
 * Builds toasts through makeText, which only on API 25 passes the toast to
 * Api25Toast.replaceToastHandler. show displays them, running directly on the main thread and
 * otherwise posting to a handler bound to the main looper. The remaining methods are aliases of
 * these two.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syvetor.base.toast.Api25Toast;

/**
 * 吐司工具，显示总在主线程
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so posted runnables run on the main thread whatever thread loaded
     * this class.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Api25Toast.replaceToastHandler(toast);
        }
        return toast;
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    /**
     * Always uses the short duration. When called off the main thread, context and text are
     * captured and used later by the posted runnable.
     */
    public static void show(final Context context, final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }
}
