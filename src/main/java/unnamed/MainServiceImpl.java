/*
 * Implements the main router service by passing network calls to the UserRequester singleton and
 * turning their JSON responses into stored state. addListener makes sure a login has happened, or
 * logs in again when the user id is empty or AppSettings reports expiry by days, before
 * loadGiftData fetches gift data. loadGiftData stores the result in the secondary SharedPrefs and
 * AppSettings. loadStatus writes server flags, server time and first-visit dialog state into those
 * same prefs, and NatureChannelChecker also receives the flag. Callbacks to callers are posted
 * through MainThreadPoster, while a password dialog gates the debug panel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.date.DateFormatter;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.main.IMainService;
import com.syvetor.business.scenead.NatureChannelChecker;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.main.MainActivity;
import com.syvetor.main.debug.DebugItem;
import com.syvetor.main.debug.DebugPanelLauncher;
import com.syvetor.main.dialog.NoNetworkDialog;
import com.syvetor.main.dialog.PasswordDialog;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;

import org.json.JSONObject;

/**
 * Keeps no fields of its own; all state lives in SharedPrefs, AppSettings, NatureChannelChecker
 * and the UserRequester singleton.
 */
public class MainServiceImpl implements IMainService {

    @Override
    public void init(Context context) {

    }

    @Override
    public View createView(Context context) {
        // A new DebugItem is built on every call, so each caller gets its own view.
        return new DebugItem(context);
    }

    @Override
    public void onPayResult(AuthResult authResult) {
        // Only errors matter here: a success response is dropped, and an exception thrown while
        // building the request is printed rather than passed on to the caller.
        try {
            UserRequester.getInstance().submitStatus(authResult,
                    response -> { },
                    MainServiceImpl::logError);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logError(VolleyError volleyError) {
        LogUtils.error(volleyError.toString());
    }

    @Override
    public void requestWithParams(AuthResult authResult, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) throws Exception {
        // Unlike onPayResult, these request methods let exceptions from UserRequester reach the
        // caller through the throws clause.
        UserRequester.getInstance().submitInfo(authResult, listener, errorListener);
    }

    @Override
    public void requestAlipayAuth(AlipayAuthBean alipayAuthBean, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) throws Exception {
        UserRequester.getInstance().bindAlipay(alipayAuthBean, listener, errorListener);
    }

    @Override
    public void requestConfig(Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) throws Exception {
        UserRequester.getInstance().requestBase(listener, errorListener);
    }


    @Override
    public void prepare() {
        // A null callback runs the same login check, fetch and persist steps, but notifies nobody
        // of success or failure.
        addListener(null);
    }

    @Override
    public void addListener(final GiftCallback callback) {
        /*
        当用户信息未获取的时候先领取用户 登录
         */
        if (TextUtils.isEmpty(RouterServiceManager.getInstance().getAccountService().getUserId())
                || AppSettings.getInstance().isExpiredByDays()) {
            // The gift fetch is deferred until the login listener fires, so nothing is stored if
            // login fails.
            RouterServiceManager.getInstance().getAccountService().addLoginListener(new LoginListener() {
                @Override
                public void onLoginSuccess(LoginResult loginResult) {
                    loadGiftData(callback);
                }

                @Override
                public void onLoginError(String errorMessage) {
                    if (callback != null) {
                        // The login error text is passed on unchanged, and only when a callback
                        // exists.
                        MainThreadPoster.runOnMainThread(() -> callback.onError(errorMessage));
                    }
                }
            });

        } else {
            // A known, unexpired user skips login and fetches at once.
            loadGiftData(callback);
        }
    }

    @Override
    public void clearCache() {
        // Clearing the cache here means re-requesting status, which overwrites the stored status
        // entries with fresh server values.
        loadStatus();
    }

    private void loadGiftData(GiftCallback callback) {
        try {
            // Success needs a parsed GiftData with a non-null token; a missing field, a null parse
            // or a null token all end in the error branch.
            UserRequester.getInstance().submitDeviceData(
                    response -> {
                        GiftData giftData = JSON.parseObject(
                                response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), GiftData.class);
                        if (giftData != null && giftData.token != null) {
                            SharedPrefs sharedPrefs = SharedPrefs
                                    .getSecondaryPrefs(AppContextProvider.getContext());
                            // The five gift fields go to separate decoded keys and are written
                            // together by the single commit2 that follows.
                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), giftData.token);
                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), giftData.expireTime);
                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), giftData.userId);
                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), giftData.status);
                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), giftData.nickname);
                            sharedPrefs.commit2();

                            // The cache value and last code go to AppSettings rather than prefs,
                            // and only after the prefs commit.
                            AppSettings.getInstance().setStringCache(giftData.cacheValue);
                            AppSettings.getInstance().setLastCode(giftData.lastCode);
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + giftData.cacheValue);
                            if (callback != null) {
                                // The callback receives the same GiftData object whose fields were
                                // just persisted.
                                MainThreadPoster.runOnMainThread(() -> callback.onGetSuccess(giftData));
                            }

                        } else if (callback != null) {
                            MainThreadPoster.runOnMainThread(() -> callback.onError(
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }, errorMessage -> {
                        if (callback != null) {
                            // Volley error messages are passed through as they are; getMessage may
                            // give null text.
                            MainThreadPoster.runOnMainThread(() -> callback.onError(errorMessage.getMessage()));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // This branch covers exceptions thrown while submitting the request, which never
                // reach the response lambdas.
                MainThreadPoster.runOnMainThread(() -> callback.onError(
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    private void loadStatus() {
        try {
            UserRequester.getInstance().requestWithoutExtras(
                    jsonObject -> {
                        // A missing or non-object data field leaves all four values at their
                        // defaults below.
                        JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // optBoolean and optLong return primitives, so these stay null only when
                        // data is null. For example, a present data object without the time key
                        // yields serverTime 0, not null.
                        Boolean natureFlag = null;
                        Boolean active = null;
                        Long serverTime = null;
                        String userId = "";
                        if (data != null) {
                            natureFlag = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            active = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            serverTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            userId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        SharedPrefs sharedPrefs =
                                SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());

                        if (natureFlag != null) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + natureFlag);
                            NatureChannelChecker.setNatureFlag(natureFlag);
                            sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), natureFlag);
                        } else {
                            // Without data the flag is forced to false in memory but nothing is
                            // written to prefs, so the stored flag keeps its old value.
                            NatureChannelChecker.setNatureFlag(false);
                        }
                        if (active != null) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + active);
                            sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), active);
                        }

                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + serverTime);

                        // A time of 0, whether missing or really zero, stores a decoded fallback
                        // string instead of "0".
                        if (serverTime == null || serverTime == 0) {
                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Long.toString(serverTime));
                        }

                        // The first-visit block and the user id write both need a non-empty server
                        // user id.
                        if (!TextUtils.isEmpty(userId)) {
                            String lastShowEarlyDateValue = sharedPrefs.getString(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            // An empty stored date means the early dialog state has never been
                            // set, so it is set up once and later calls skip it.
                            if (TextUtils.isEmpty(lastShowEarlyDateValue)) {
                                String lastVisitTime;
                                int earlyDialogStatus;
                                // If AppSettings reports stored data, the date is backdated one
                                // day with status 2; otherwise today's date with status 1 is used.
                                if (AppSettings.getInstance().isStored()) {
                                    Date _1dayBefore = new Date();
                                    _1dayBefore = DateFormatter.addDays(_1dayBefore, -1);
                                    lastVisitTime = DateFormatter.toDateString(_1dayBefore);

                                    earlyDialogStatus = 2;
                                } else {
                                    lastVisitTime = DateFormatter.toDateString(new Date());
                                    earlyDialogStatus = 1;
                                }

                                sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), lastVisitTime);
                                sharedPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), earlyDialogStatus);
                                // The third counter is reset to 0 each time the date is first set
                                // up.
                                sharedPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

                                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + lastVisitTime
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlyDialogStatus
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + userId);
                        }

                        // All puts above are written by this one commit2, so an exception before
                        // it leaves prefs unchanged.
                        sharedPrefs.commit2();
                    }, error -> {
                        // A failed response only logs; the nature flag and prefs keep their
                        // previous values.
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The flag falls back to false when the request cannot be built.
            NatureChannelChecker.setNatureFlag(false);
        }
    }

    @Override
    public void showNoNetworkDialog(Context context, DialogCallback callBack) {
        NoNetworkDialog.showNoNetworkDialog(context, callBack);
    }

    @Override
    public void requestByUrl(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) throws Exception {
        // The caller-given URL is sent through the token-bearing request path, and exceptions go
        // back to the caller.
        UserRequester.getInstance().requestWithToken(url, listener, errorListener);
    }

    @Override
    public void setTabIndex(int index) {
        try {
            // The tab index is reported as a request type; the reply is ignored and failures are
            // only logged.
            UserRequester.getInstance().requestWithType(index, MainServiceImpl::ignoreResponse,
                    MainServiceImpl::logRequestError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ignoreResponse(JSONObject response) {
    }

    private static void logRequestError(VolleyError volleyError) {
        LogUtils.error(volleyError.toString());
    }

    private static void showPasswordDialog(Activity activity) {
        // The debug panel opens only through the dialog's callback, so it stays closed until the
        // dialog calls back.
        new PasswordDialog(activity, () -> openDebugPanel(activity)).show();
    }

    private static void openDebugPanel(Activity activity) {
        DebugPanelLauncher.requestAndShow(activity);
    }

    @Override
    public void attachActivity(Activity activity) {
        // Posted to the main thread because showing the dialog is UI work.
        MainThreadPoster.runOnMainThread(() -> showPasswordDialog(activity));
    }

    @Override
    public boolean isVip() {
        // True whenever a MainActivity instance is anywhere in the activity stack, not only on
        // top.
        return ActivityUtils.isActivityExistsInStack(MainActivity.class);
    }

    @Override
    public boolean isLogin() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return false;
        }
        // The class must match exactly, so a subclass of MainActivity on top returns false.
        return MainActivity.class.equals(topActivity.getClass());
    }
}
