/*
 * Single entry point that starts a login for an app id and reports the outcome through a
 * LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.business.router.account.other.LoginCallback;

public interface LoginApi {
    void loginWithCallback(String appId, Context context, LoginCallback loginCallback);
}
