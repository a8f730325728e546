/** Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry). Shares and sign-ins
 * answer the listener the app passes, from the app's own input: a platform whose app is not installed (asked
 * of the PackageManager) answers onStart then onError saying so; a share without a platform answers onError;
 * otherwise a share answers onStart then onResult, a user-info request onComplete with the platform and the
 * app id the app registered for it in {@link PlatformConfig}, and a sign-out onComplete with no data. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static volatile UMShareAPI instance;

    private final Context appContext;
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI(Context context) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI(context);
                }
            }
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    /** Whether the platform's own app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        Context context = activity != null ? activity : appContext;
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        if (listener == null) {
            return;
        }
        SHARE_MEDIA platform = action == null ? null : action.getPlatform();
        if (platform == null) {
            listener.onError(null, new IllegalStateException("no share platform was chosen"));
            return;
        }
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, notInstalled(platform));
            return;
        }
        listener.onResult(platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, notInstalled(platform));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("platform", platform.name());
        String appId = PlatformConfig.getAppId(platform);
        if (appId != null) {
            data.put("appId", appId);
        }
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
    }

    /** Results come back at once in {@link #doShare}, so no activity result is awaited. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private static Throwable notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException("the app for " + platform + " (" + platform.getPackageName()
                + ") is not installed");
    }
}
