/** Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): the app ids and
 * secrets the app registers for each platform; {@link UMShareAPI} reads the app id back into user info. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> APP_IDS = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, String> SECRETS = new EnumMap<>(SHARE_MEDIA.class);
    private static volatile String wxFileProvider;
    private static volatile String sinaRedirectUrl;

    public static synchronized void setWeixin(String appId, String secret) {
        put(appId, secret, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        put(appId, appKey, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static synchronized void setSinaWeibo(String appKey, String secret, String redirectUrl) {
        put(appKey, secret, SHARE_MEDIA.SINA);
        sinaRedirectUrl = redirectUrl;
    }

    static synchronized String getAppId(SHARE_MEDIA platform) {
        return APP_IDS.get(platform);
    }

    private static void put(String appId, String secret, SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA platform : platforms) {
            APP_IDS.put(platform, appId);
            SECRETS.put(platform, secret);
        }
    }
}
