/*
 * Keeps the current user's account state and routes login work. fetchUserInfo calls
 * AccountApi.requestSigned, parses the response into a LoginResult, stores it through saveUserInfo
 * (memory, secondary prefs, analytics, push update), marks UserSession logged in and only then
 * notifies the listener on the main thread. getUserInfo serves the in-memory copy or rebuilds it
 * from prefs, and saveAccount stores the account id and tracks changes to it. Weixin and Alipay
 * logins are passed through to LoginManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.router.push.IPushService;
import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AccountManager {
    /**
     * Null until a fetch succeeds or getUserInfo parses a stored value; releaseInstance drops it
     * with the instance.
     */
    private LoginResult userInfo;
    /**
     * Looked up once, when the singleton is constructed.
     */
    private final IPushService pushService = RouterServiceManager.getInstance().getPushService();
    private AccountManager() {

    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile AccountManager instance;
    public static AccountManager getInstance(){
        if(instance == null){
            synchronized (AccountManager.class){
                if(instance == null){
                    instance = new AccountManager();
                }
            }
        }

        return instance;
    }

    /**
     * The next getInstance builds a fresh manager whose user info is reloaded from prefs on
     * demand.
     */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public void fetchUserInfo(LoginListener taskListener){

        try {
            AccountApi.getInstance().requestSigned(response -> {
                        LoginResult loginResult = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), LoginResult.class);
                        saveUserInfo(loginResult);

                        // Runs after saveUserInfo, so the session is marked logged in only once
                        // the info is stored.
                        UserSession.getInstance().markLoggedIn();
                        if (taskListener != null) {
                            // Both success and error callbacks are posted to the main thread.
                            MainThreadPoster.runOnMain(() -> taskListener.onLoginSuccess(loginResult));
                        }
                    },
                    volleyError -> {
                        if(taskListener != null){
                            MainThreadPoster.runOnMain(() -> taskListener.onLoginError(volleyError.getMessage()));
                        }
                    });
        } catch (Exception e) {
            // Reached when building the request throws; here the listener is called directly on
            // the calling thread, not posted.
            e.printStackTrace();
            if(taskListener != null){
                taskListener.onLoginError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each callback is forwarded unchanged to taskListener without a null check, so callers must
     * pass a listener.
     */
    public void loginWeixin(Context context, TaskListener taskListener){
        LoginManager.getInstance().loginWeixin(context, new TaskListener() {
            @Override
            public void onResult(AuthResult data) {
                taskListener.onResult(data);
            }

            @Override
            public void onError(String message) {
                taskListener.onError(message);
            }

            @Override
            public void onCancel() {
                taskListener.onCancel();
            }
        });
    }

    public void loginAlipay(Context context, AlipayAuthCallback taskListener){
        LoginManager.getInstance().loginAlipay(context, new AlipayAuthCallback() {
            @Override
            public void onResult(AlipayAuthBean data) {
                taskListener.onResult(data);
            }

            @Override
            public void onError(String message) {
                taskListener.onError(message);
            }

            @Override
            public void onCancel() {
                taskListener.onCancel();
            }
        });
    }

    private void clearCaches() {
        AnalyticsHelper.noOp();
        AdCoreConfig.clearCache("");
    }

    /**
     * Reads the id from the tertiary prefs; when it is empty, it reads once more 2000 ms later on
     * the main thread and passes that value, even if still empty or null, to onAccountChanged.
     * Exceptions are logged and swallowed.
     */
    public void restoreCachedAccount() {
        try {
            SharedPrefs prefs = SharedPrefs.getTertiaryPrefs(AppContextProvider.getContext());
            String uid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),null);
            if(TextUtils.isEmpty(uid)){
                MainThreadPoster.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPrefs prefs = SharedPrefs.getTertiaryPrefs(AppContextProvider.getContext());
                        String uid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onAccountChanged(uid);
                    }
                }, 2000);
            }else {
                onAccountChanged(uid);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null id is ignored entirely; an empty id is stored but never tracked. The old id is read
     * before the write, so the comparison sees the previous value.
     */
    public void saveAccount(String account) {
        if (account == null) {
            return;
        }

        String oldAccount = RouterServiceManager.getInstance().getAccountService().getUserId();

        // Example: stored "a", new "b" tracks an event; "a" again stores without tracking.
        if(!TextUtils.isEmpty(account) && !account.equals(oldAccount)){
            try {
                JSONObject loginObject = new JSONObject();
                loginObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), loginObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        prefs.commit2();
    }

    public void onAccountChanged(String account) {
    }

    /**
     * When nothing is stored or the stored text fails to parse, userInfo stays null and the load
     * is retried on the next call.
     */
    public LoginResult getUserInfo(){
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        if(userInfo == null){
            String userInfoStr = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),null);
            try {
                userInfo = JSON.parseObject(userInfoStr, LoginResult.class);
            } catch (JSONException notUserInfo) { // another value under the same hidden ("") key counts as none
            }
        }

        return userInfo;
    }

    /**
     * Memory is updated first, so getUserInfo returns the new info at once; the prefs write uses
     * apply, and the push service is told on a background thread.
     */
    private void saveUserInfo(LoginResult loginResult){
        userInfo = loginResult;
        AnalyticsHelper.trackEvent(loginResult.userId);
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        String userInfoStr = JSON.toJSON(loginResult).toString();
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),userInfoStr);
        prefs.apply();
        MainThreadPoster.runInBackground(pushService::onAccountUpdated);
    }
}
