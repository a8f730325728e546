/*
 * Implements IAccountService mostly by delegating to AccountManager, while keeping the user id and
 * apk channel in the secondary prefs. init must run first, because getUserId, setChannel and
 * getApkChannel read prefs through appContext. The user id is cached in cachedToken and reread
 * from prefs whenever the cache is empty; setToken saves through AccountManager and then clears
 * the cache so the next read returns the stored value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;

public class AccountServiceImpl implements IAccountService {
    private static final String KEY_APK_CHANNEL = "apk_channel";
    private Context appContext;
    /**
     * Null or empty means getUserId reads prefs again, so an empty stored id is reread on every
     * call.
     */
    private String cachedToken;

    @Override
    public void init(Context context) {
        // Keeps only the application context, so a passed activity is not retained.
        appContext = context.getApplicationContext();
    }

    @Override
    public String getUserId() {
        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = SharedPrefs.getSecondaryPrefs(appContext).getString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        }
        return cachedToken;
    }

    @Override
    public void setToken(String token) {
        AccountManager.getInstance().saveAccount(token);
        // The cache is cleared rather than set, so getUserId rereads what saveAccount stored; for
        // a null token saveAccount stores nothing and the old id reloads.
        cachedToken = null;
    }

    @Override
    public void authorizeWeixin(Context context, TaskListener taskListener) {
        AccountManager.getInstance().loginWeixin(context, taskListener);
    }

    @Override
    public void authorizeAlipay(Context context, AlipayAuthCallback taskListener) {
        AccountManager.getInstance().loginAlipay(context, taskListener);
    }

    @Override
    public String getNickname() {
        LoginResult loginResult = AccountManager.getInstance().getUserInfo();
        if(loginResult != null && loginResult.nickname != null){
            return loginResult.nickname;
        }

        return null;
    }

    @Override
    public void logout() {
        // Re-fetches the user info without a listener
        addLoginListener(null);
    }

    @Override
    public void addLoginListener(LoginListener taskListener) {
        // Each call starts a new user-info fetch; the listener is notified once for that fetch.
        AccountManager.getInstance().fetchUserInfo(taskListener);
    }

    @Override
    public LoginResult getUserInfo() {
        return AccountManager.getInstance().getUserInfo();
    }

    @Override
    public void setChannel(String channel) {
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(appContext);
        prefs.putString(KEY_APK_CHANNEL, channel);
        prefs.commit2();
    }

    @Override
    public String getApkChannel() {
        return SharedPrefs.getSecondaryPrefs(appContext).getString(KEY_APK_CHANNEL, "");
    }
}
