/*
 * Holds app-wide flags, counters and markers behind one lazily created singleton, using three
 * kinds of storage. Values in the in-memory map last only for the process and fall back to fixed
 * defaults when absent. Values in the secondary SharedPrefs store (reached through
 * AppContextProvider's context) persist, and one integer persists through PropertyStore as text.
 * Some getters combine others: shouldShowGuide relies on isStored and consumeFirstLaunch, and
 * consumeFirstLaunch relies on isFlagSet. initializeSession advances a persisted string marker
 * that isSessionActive later compares against.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;
import java.util.HashMap;

import com.syvetor.base.utils.date.DateFormatter;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.vipgift.StringDecoder;
import unnamed.AppConstants;
import unnamed.RunInterceptor;

public class AppSettings {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AppSettings instance;

    private static final String cachedIntKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private RunInterceptor launchInterceptor;
    private final String pendingFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String agreementKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String adsEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String stringCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Per-process values only; each getter below returns its own default when the key is absent,
     * and the map has no synchronization of its own.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from creating two instances.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * 判断渠道号末位字符编码是否为偶数
     */
    public static boolean isEvenChannel(Context context) {
        String channel = unnamed.ChannelResolver.getChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            // charAt yields a char code, not a digit value, so parity is of the code; for ASCII
            // digits the two agree because '0' is 48: "ab8" gives 56 (true), "ab9" gives 57
            // (false).
            int lastCharValue = channel.charAt(channel.length() - 1);
            int lastDigit = Integer.valueOf(lastCharValue);
            return lastDigit % 2 == 0;
        }
        // A null or empty channel counts as odd.
        return false;
    }

    public RunInterceptor getLaunchInterceptor() {
        return launchInterceptor;
    }

    public void setLaunchInterceptor(RunInterceptor launchInterceptor) {
        this.launchInterceptor = launchInterceptor;
    }

    /**
     * 获取 pending 模式状态
     */
    public boolean isPending() {
        if (memoryCache.containsKey(pendingFlagKey)) {
            return (Boolean) memoryCache.get(pendingFlagKey);
        } else {
            // An absent key reads as false here, whereas the agreement and ads flags read as true.
            return false;
        }
    }

    /**
     * 获取协议是否接受状态
     */
    public boolean isAgreementAccepted() {
        if (memoryCache.containsKey(agreementKey)) {
            return (Boolean) memoryCache.get(agreementKey);
        } else {
            // Until setAgreementAccepted stores a value in this process, the agreement is reported
            // as accepted.
            return true;
        }
    }

    /**
     * 设置协议接受状态
     */
    public void setAgreementAccepted(boolean accepted) {
        memoryCache.put(agreementKey, accepted);
    }

    /**
     * 获取广告开关状态
     */
    public boolean isAdsEnabled() {
        // An absent key means ads are on; only a stored false turns them off.
        if (memoryCache.containsKey(adsEnabledKey)) {
            return (Boolean) memoryCache.get(adsEnabledKey);
        } else {
            return true;
        }
    }

    /**
     * 设置隐私协议同意标记
     */
    public void setPrivacyFlag(boolean flag) {
        // This setter and the other boolean and int setters persist through commit2, while
        // setStringPref uses apply.
        SharedPrefs mmkvHandler = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        mmkvHandler.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        mmkvHandler.commit2();
    }

    /**
     * 第一次登录判定
     */
    public boolean consumeFirstLaunch() {
        // Reads only and writes nothing: it returns the stored boolean (default true) when
        // isFlagSet is true, and false otherwise.
        if (isFlagSet()) {
            SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
            return sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            return false;
        }
    }

    /**
     * 显示引导页
     */
    public boolean shouldShowGuide() {
        // True only when isStored finds its key and consumeFirstLaunch is false, meaning either
        // isFlagSet is false or the boolean it reads is stored as false; with nothing stored, it
        // returns false.
        return getInstance().isStored() && !getInstance().consumeFirstLaunch();
    }

    /**
     * 获取缓存的时间间隔
     */
    public int getCachedInt() {
        PropertyStore stringHandler = PropertyStore.getInstance();
        int num1;
        try {
            // A stored "30" yields 30; text that is not a number raises NumberFormatException (as
            // does a null string), which drops to the fallback below.
            num1 = Integer.parseInt(stringHandler.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (NumberFormatException hiddenDefault) {
            num1 = 0; // the default is a hidden literal, "" at run time
        }
        // A stored 0 and a parse failure are treated alike and both return
        // AppConstants.APP_VERSION_CODE.
        return num1 == 0 ? AppConstants.APP_VERSION_CODE : num1;
    }

    /**
     * 设置缓存的时间间隔
     */
    public void setCachedInt(int intValue) {
        PropertyStore stringHandler = PropertyStore.getInstance();
        // Stored as decimal text, which is why the reader must parse it.
        stringHandler.save(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(intValue));
    }

    /**
     * 获取本地存储的字符串
     */
    public String getStringPref() {
        // Returns null when nothing has been stored.
        return SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 存储字符串
     */
    public void setStringPref(String data) {
        SharedPrefs mmkvHandler = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        mmkvHandler.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        mmkvHandler.apply();
    }

    /**
     * 获取内存缓存的字符串
     */
    public String getStringCache() {
        if (memoryCache.containsKey(stringCacheKey)) {
            return (String) memoryCache.get(stringCacheKey);
        } else {
            // The "" default applies only to an absent key; after setStringCache(null) the key
            // exists, so null is returned.
            return "";
        }
    }

    /**
     * 设置内存缓存的字符串
     */
    public void setStringCache(String data) {
        memoryCache.put(stringCacheKey, data);
    }

    /**
     * 获取录制状态
     */
    public boolean isRecorded() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // Defaults to true when the key is missing.
        return sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 获取定时状态
     */
    public boolean isNotified() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // Defaults to false when the key is missing.
        return sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 设置定时状态
     */
    public void markShown() {
        SharedPrefs mmkvHandler = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // Always writes true; nothing in this class writes false under this key.
        mmkvHandler.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        mmkvHandler.commit2();
    }

    /**
     * 判断是否存在抖动开关
     */
    public boolean isStored() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // Tests only whether the key is present, so a stored false still counts as stored.
        return sp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取抖动开关
     */
    public boolean isFlagSet() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // Defaults to false when the key is missing.
        return sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 设置抖动开关
     */
    public void setStoredFlag(boolean status) {
        SharedPrefs mmkvHandler = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        mmkvHandler.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        mmkvHandler.commit2();
    }

    /**
     * 属性插接创建
     */
    public void initializeSession() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // A missing key reads as "", so a first run takes the empty branch below.
        String retain = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Empty: store the first marker. Equal to one particular marker: replace it with another.
        // Any other stored value is left unchanged and nothing is logged.
        if (TextUtils.isEmpty(retain)) {
            sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sp.commit2();
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(retain)) {
                sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                sp.commit2();
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 属性插接保留
     */
    public boolean isSessionActive() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        String splits = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // False only when the stored text matches this one decoded marker; any other stored value
        // gives true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(splits)) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * 设置存储的整数
     */
    public void setIntPref(int mBitShift) {
        SharedPrefs mmkvHandler = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        mmkvHandler.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mBitShift);
        mmkvHandler.commit2();
    }

    /**
     * 获取存储的整数
     */
    public int getIntPref() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // Defaults to 0 when the key is missing.
        return sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 设置响应的码
     */
    public void setLastCode(String code) {
        SharedPrefs mmkvHandler = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        mmkvHandler.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        mmkvHandler.commit2();
    }

    /**
     * 获取存储的响应码
     */
    public String getLastCode() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // Defaults to "" when the key is missing.
        return sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 判断存储的过期情况
     */
    public boolean isExpiredByDays() {
        SharedPrefs sp = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        // The day threshold; the comparison below is strictly greater, so 56 days counts as
        // expired and 55 does not.
        int reserved_h = 55;
        String value = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String ver = DateFormatter.toDateString(new Date());
        // If either the stored date or today's formatted date is empty, the method skips the
        // comparison and reports expired.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(ver)) {
            boolean isNonSentient = false;
            // Today's date string is passed first and the stored one second; what comes back is
            // entirely up to DateFormatter.daysBetween.
            isNonSentient = DateFormatter.daysBetween(ver, value) > reserved_h;
            if (isNonSentient) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isNonSentient;
        }
        return true;
    }

    /**
     * 缓存间隔
     */
    public void setCachedIntMemory(int s) {
        // The int is autoboxed to Integer, which the getter's cast expects.
        memoryCache.put(cachedIntKey, s);
    }

    /**
     * 获取缓存间隔
     */
    public int getCachedIntMemory() {
        // Returns 600 when the key is absent, holds null, or holds a non-Integer that makes the
        // cast fail; after setCachedIntMemory(300) it returns 300.
        if (memoryCache.containsKey(cachedIntKey)) {
            Object value = memoryCache.get(cachedIntKey);
            if (value != null) {
                try {
                    return (Integer) value;
                } catch (Exception e) {
                    return 600;
                }
            }
        }
        return 600;
    }

    public boolean isFeatureEnabled() {
        // Returns a constant false.
        return false;
    }
}
