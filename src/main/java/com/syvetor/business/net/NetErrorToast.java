/*
 * Maps an exception to a toast message, shows it on the main thread and reports whether the
 * exception was a Volley error. The two shorter overloads pass a null tip into the three-argument
 * method, and the Object overload passes its argument on only when it is an Exception. For Volley
 * errors the message comes from string resources or from a StarbabaServerError's own text, and any
 * blank message falls back to the generic network error. When called off the main looper, the
 * toast is posted through MainThreadPoster.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;

import unnamed.MainThreadPoster;

/**
 * 网络请求错误 Toast 处理
 */
public class NetErrorToast {

    public static boolean showErrorToast(Context context, Object error) {
        // A null or non-Exception argument becomes null, so the caller gets the generic network
        // error toast and a false result.
        return showErrorToast(context, (error != null && error instanceof Exception) ? (Exception) error : null, null);
    }

    /**
     * 根据错误弹出 toast 提示
     */
    public static boolean showErrorToast(Context context, Exception exception) {
        return showErrorToast(context, exception, null);
    }

    /**
     * 根据错误弹出 toast 提示
     */
    public static boolean showErrorToast(Context context, Exception exception, String tips) {
        // A null context returns false and shows nothing.
        if (context == null) {
            return false;
        }
        boolean isVolleyError = false;
        // For any Volley error the caller's tips are discarded. StarbabaServerError is tested
        // first, so its message wins even if it also matches a later type.
        if (exception != null && exception instanceof VolleyError) {
            isVolleyError = true;
            if (exception instanceof StarbabaServerError) {
                tips = ((StarbabaServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                tips = context.getString(R.string.network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                tips = context.getString(R.string.network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                tips = context.getString(R.string.network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                tips = context.getString(R.string.net_work_error);
            } else if (exception instanceof AuthFailureError) {
                tips = context.getString(R.string.net_work_error);
            } else {
                tips = context.getString(R.string.net_work_error);
            }
        }
        // Covers a null, empty or whitespace-only tip, such as a StarbabaServerError with no
        // message, or a non-Volley exception passed with null tips.
        if (tips == null || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.net_work_error);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(context, tips, 0).show();
        } else {
            // Needed because tips is reassigned above and so cannot be captured by the anonymous
            // Runnable.
            String toastText = tips;
            MainThreadPoster.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils.makeText(context, toastText, 0).show();
                    }
                }
            });
        }
        // True for every VolleyError whatever message was shown; non-Volley exceptions still get a
        // toast but return false.
        return isVolleyError;
    }


}
