/*
 * Alipay authorization always fails at once, on the caller's thread.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.business.router.account.alipay.AlipayAuthCallback;

/**
 * 支付宝授权
 */
public class AlipayAuthUtils {

    /**
     * 本应用未集成支付宝 SDK，无法完成授权：回调 onError
     */
    public static void authorizeAlipay(Activity activity, AlipayAuthCallback callback) {
        // A null callback makes the call do nothing at all.
        if (callback != null) {
            callback.onError("Alipay SDK not available");
        }
    }
}
