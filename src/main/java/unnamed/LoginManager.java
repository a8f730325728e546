/*
 * Starts Weixin and Alipay login and Weixin logout through a singleton. Each entry point turns the
 * context into an Activity, falling back to UserInfoUtils' current activity, and returns without
 * calling the listener when the context is null or no activity is found. Login methods then check
 * that the app is installed, report an error through the listener if not, and otherwise hand off
 * to WeixinAuthUtils or AlipayAuthUtils. loginWithCallback adapts Weixin login to LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.router.account.other.LoginCallback;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.UserInfoUtils;
import com.syvetor.vipgift.StringDecoder;

public class LoginManager implements LoginApi, AlipayLoginApi, WeixinLoginApi {
    private LoginManager() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches InstanceHolder, and
     * class initialization makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final LoginManager instance = new LoginManager();
    }

    public static LoginManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void loginWeixin(Context context, TaskListener listener) {
        if (context == null) {
            return;
        }

        // A context that does not resolve to an activity yields null here, hence the fallback
        // below.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = UserInfoUtils.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
        }

        // The install check comes after the activity lookup, so with no activity neither error is
        // reported.
        if (!AppContextProvider.isWechatInstalled(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WeixinAuthUtils.authorizeWeixin(activity, listener);
    }

    @Override
    public void logoutWeixin(Context context, TaskListener listener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = UserInfoUtils.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
        }

        WeixinAuthUtils.deleteWeixinOauth(activity, listener);
    }

    @Override
    public void loginAlipay(Context context, AlipayAuthCallback callback) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = UserInfoUtils.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
        }

        // This install check takes no context, unlike the Weixin one.
        if (!AppContextProvider.isAlipayInstalled()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AlipayAuthUtils.authorizeAlipay(activity, callback);
    }

    @Override
    public void logoutAlipay(Context context, AlipayAuthCallback callback) {

    }

    @Override
    public void loginWithCallback(String appId, Context context, final LoginCallback loginCallback) {
        if (AppContextProvider.isWechatInstalled(context)) {
            if (loginCallback != null) {
                loginCallback.onStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }

            loginWeixin(context, new TaskListenerAdapter() {

                @Override
                public void onResult(AuthResult authResult) {
                    super.onResult(authResult);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    if (loginCallback != null) {
                        loginCallback.onFailed();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onFailed();
                    }
                }
            });
        }
    }
}
