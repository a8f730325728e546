/*
 * Alipay login and logout. Both results arrive through the AlipayAuthCallback that is passed in.
 */
package unnamed;

import android.content.Context;

import com.syvetor.business.router.account.alipay.AlipayAuthCallback;

public interface AlipayLoginApi {
    void loginAlipay(Context context, AlipayAuthCallback callback);
    void logoutAlipay(Context context, AlipayAuthCallback callback);
}
