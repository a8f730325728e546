/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the framework's local services: they answer from what the app gave the framework and what they kept, no server. */
package com.polestar.core.base.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.web.CommonWebViewActivity;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.common.ad.SceneAdPath;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class LocalServices {
    private static final String PREFS = "polestar_local_services";

    private LocalServices() {
    }

    static Object create(Class<?> type) {
        if (type == IModuleSceneAdService.class) {
            return new SceneAdService();
        } else if (type == IUserService.class) {
            return new UserService();
        } else if (type == ISdkConfigService.class) {
            return new SdkConfigService();
        } else if (type == ISupportService.class) {
            return new SupportService();
        }
        return null;
    }

    private static SharedPreferences prefs() {
        Context ctx = AdCoreConfig.getContext();
        return ctx != null ? ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    static final class SceneAdService implements IModuleSceneAdService {
        private final List<String> filtered = new ArrayList<>();

        @Override
        public Application getApplication() {
            return AdCoreConfig.getApplication();
        }

        @Override
        public boolean isDebug() {
            return AdCoreConfig.isDebug();
        }

        @Override
        public String getPrdId() {
            return AdCoreConfig.getProductId();
        }

        @Override
        public boolean isDisableAndroidId() {
            return false;
        }

        @Override
        public boolean isOnlyPreInit() {
            return com.polestar.core.adcore.core.j.isPreInit();
        }

        @Override
        public List<String> getFilterUploadEventList() {
            return filtered;
        }
    }

    static final class UserService implements IUserService {
        private volatile WxUserLoginResult wxUser;

        @Override
        public WxUserLoginResult getWxUserInfo() {
            return wxUser;
        }

        @Override
        public void setWxUserInfo(WxUserLoginResult user) {
            wxUser = user;
        }

        @Override
        public boolean hasBindWxInfo() {
            return wxUser != null;
        }

        @Override
        public boolean hasBindAliInfo() {
            return false;
        }

        /** The time the user was first seen here (kept on first ask). */
        @Override
        public long getUserAttributionTime() {
            SharedPreferences p = prefs();
            if (p == null) {
                return System.currentTimeMillis();
            }
            long t = p.getLong("attributionTime", 0);
            if (t == 0) {
                t = System.currentTimeMillis();
                p.edit().putLong("attributionTime", t).apply();
            }
            return t;
        }

        @Override
        public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
            if (wxUser != null) {
                listener.onResponse(wxUser);
            } else if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError("no signed-in user"));
            }
        }

        @Override
        public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            AdCoreConfig.setCdid(cdid);
            JSONObject result = new JSONObject();
            try {
                result.put("cdid", cdid);
            } catch (JSONException e) {
                // plain key: cannot happen
            }
            if (listener != null) {
                listener.onResponse(result);
            }
        }
    }

    static final class SdkConfigService implements ISdkConfigService {

        @Override
        public int getAdShowTimes(Context context) {
            SharedPreferences p = prefs();
            return p != null ? p.getInt("adShowTimes", 0) : 0;
        }

        @Override
        public int getAdClickTimes(Context context) {
            SharedPreferences p = prefs();
            return p != null ? p.getInt("adClickTimes", 0) : 0;
        }
    }

    static final class SupportService implements ISupportService {

        @Override
        public void LaunchGeneralDialog(Context context, int dialogStyle, String contentUrl, SceneAdPath path) {
            open(context, contentUrl);
        }

        @Override
        public void launchWithdrawActivity(Context context) {
            open(context, null);
        }

        private static void open(Context context, String url) {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra(CommonWebViewActivity.EXTRA_URL, url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
