/*
 * Persists the server base URL chosen in a debug panel, in private SharedPreferences named after
 * this class. It reads the URL back, using AppConfig.serverUrl as the default when nothing is
 * stored.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.AppConfig;

/**
 * 服务端地址设置：保存调试面板切换的 BASE URL，未设置时为默认地址
 */
public class ServerSettings {
    private static final String PREFS_NAME = ServerSettings.class.getName();
    private static final String KEY_BASE_URL = "base_url";

    private static volatile ServerSettings instance;

    private ServerSettings() {
    }

    public static ServerSettings getInstance() {
        if (instance == null) {
            synchronized (ServerSettings.class) {
                if (instance == null) {
                    instance = new ServerSettings();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPrefs() {
        // Looked up on every call through AppContextProvider, so the singleton keeps no Context of
        // its own.
        return AppContextProvider.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前的服务端地址，未设置时为 {@link AppConfig#serverUrl}
     */
    public String getServerUrl() {
        String url = getPrefs().getString(KEY_BASE_URL, null);
        // An empty stored string counts as missing, so saving an empty or null URL brings back the
        // default.
        return TextUtils.isEmpty(url) ? AppConfig.serverUrl : url;
    }

    public void setBaseUrl(String baseUrl) {
        // commit writes synchronously, so a following getServerUrl sees the new value.
        getPrefs().edit().putString(KEY_BASE_URL, baseUrl).commit();
    }
}
