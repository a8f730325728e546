/*
 * Static helpers that carry out requests from a JavaScript bridge in a Cocos view. Each helper
 * reads fields from a JSON argument object, calls an Android or app service, and then returns a
 * JSON string or hands one to a dsbridge CompletionHandler. The abstract methods declare the
 * bridge entry points that an implementing class provides, and these can delegate to the static
 * helpers. The get, set and remove helpers share the default SharedPrefs store and prefix every
 * key with a string from the same StringDecoder call. The loading helpers expect the caller to
 * keep the returned dialog and pass it back later to show or hide it.
 */
package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.LzCodec;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.base.utils.IntentUtils;
import com.syvetor.base.utils.NotchUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.download.update.DownloadCallbackAdapter;
import com.syvetor.business.download.update.DownloadStatusListener;
import com.syvetor.business.download.update.ExternalCacheStorage;
import com.syvetor.business.download.update.NotificationDownloadFactory;
import com.syvetor.business.download.update.NotificationInstallCreator;
import com.syvetor.business.download.update.PrivateCacheStorage;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.business.utils.UserInfoUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApkDownloadManager;
import unnamed.DownloadCallback;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;
import unnamed.RouterServiceManager;
import unnamed.CachedExecutor;
import unnamed.MainThreadPoster;

import wendu.dsbridge.CompletionHandler;

/**
 * Entry points that take a CompletionHandler reply to script asynchronously through it. The others
 * reply with their return value.
 */
public interface ICocosBridgeHandle {

    static void sShowNoNetworkDialog(Context context, final CompletionHandler handler) {
        // The reply is an empty JSON object, "{}", and it is sent only when the main service's
        // dialog invokes its callback.
        RouterServiceManager.getInstance().getMainService().showNoNetworkDialog(context, () -> handler.complete(new JSONObject().toString()));
    }

    static void sOpenByBrowser(Context context, JSONObject args, CompletionHandler handler) {
        // The handler is completed in every case. If the put throws, script receives an empty
        // object instead of the boolean from IntentUtils.openUri.
        String url = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            if (IntentUtils.openUri(context,url)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
            }else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsonObject.toString());
    }

    /**
     * 获取网络状态
     */
    static String sGetNetworkState() {
        // Stays the empty string when the device is not connected or when the network type has no
        // case below. Script then receives an empty state value.
        String netWorkState = "";
        if (NetworkUtils.isConnected()) {
            // Each listed network type maps to its own label from StringDecoder. Any other type
            // falls through and leaves the empty string.
            switch (NetworkUtils.getNetworkType()) {
                case NETWORK_ETHERNET:
                    netWorkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_WIFI:
                    netWorkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_4G:
                    netWorkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_3G:
                    netWorkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_2G:
                    netWorkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_UNKNOWN:
                    netWorkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
        }

        // Unlike the handler-based helpers, the result is returned synchronously as a one-field
        // JSON object string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),netWorkState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 显示toast信息
     */
    static void sTosat(JSONObject args) {
        // A null args object or an empty text ends silently. The toast is posted to the main
        // thread because Android toasts are shown from the UI thread, while bridge calls may
        // arrive on another thread.
        if (args ==null){
            return;
        }
        String text = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        MainThreadPoster.runOnMain(() ->ToastUtils.makeText(AppContextProvider.getContext(), text,0).show());
    }

    /**
     * Null args or an empty path does nothing. The boolean flag decides whether navCallback
     * receives routing events, with a null context passed, or whether navigation runs without a
     * callback.
     */
    static void sLaunch(JSONObject args, NavCallback navCallback) {
        if (args ==null){
            return;
        }
        String path = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean laude = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance()
                    .build(Uri.parse(path));
            if (laude) {
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null check on args here, so a null object throws a NullPointerException. A
     * missing key yields "", so the lookup uses the prefix alone, and a missing default becomes
     * "".
     */
    static String sGetItem(JSONObject args) {
        String key = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        SharedPrefs sharedPrefs = SharedPrefs.getDefaultPrefs(AppContextProvider.getContext());
        return sharedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{})+key,defaultValue);
    }

    /**
     * A missing value is stored as "". The return value is commit2's result, which the bridge
     * passes back to script as the success flag.
     */
    static boolean sSetItem(JSONObject args) {
        String key = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SharedPrefs sharedPrefs = SharedPrefs.getDefaultPrefs(AppContextProvider.getContext());
        sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{})+key, value);
        return sharedPrefs.commit2();
    }

    /**
     * Removes the same prefixed key that sSetItem writes. Nothing reports whether the entry
     * existed.
     */
    static void sRemoveItem(JSONObject args) {
        SharedPrefs shared = SharedPrefs.getDefaultPrefs(AppContextProvider.getContext());
        String key = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shared.remove2(StringDecoder.decode(new byte[]{}, new byte[]{})+key);
    }


    /**
     * Reuses the passed dialog when it is non-null. Otherwise a new dialog is built on the
     * activity behind the context, falling back to UserInfoUtils' current activity. If neither
     * yields an activity, the method returns null and shows nothing.
     */
    static LoadingV2Dialog sShowLoading(Context context, LoadingV2Dialog loading, JSONObject args) {
        if (loading == null) {
            Activity topActivity = ActivityUtils.getActivityByContext(context);
            if (topActivity == null) {
                topActivity = UserInfoUtils.getInstance().getCurrentActivity();
            }
            if (topActivity != null) {
                loading = new LoadingV2Dialog(topActivity);
            }
        }
        if (loading != null) {
            // Without args, a reused dialog keeps its earlier image URL and cancelable setting.
            // With args, the defaults are "" and false.
            if (args != null) {
                String loadingUrl = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
                boolean cancelAble = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
                loading.setImageUrl(loadingUrl);
                loading.setCancelable(cancelAble);
            }
            loading.show();
        }
        return loading;
    }

    /**
     * Null-safe dismiss that leaves the reference intact, so the caller can pass the same dialog
     * to sShowLoading again.
     */
    static void sHideLoading(LoadingV2Dialog loading) {
        if (loading != null) {
            loading.dismiss();
        }
    }

    static double sNotchHeight(Activity activity) {
        // NotchUtils gives the height in pixels, and DisplayUtils converts it to dp. Script
        // therefore gets a density-independent value.
        return DisplayUtils.px2dp(NotchUtils.getNotchHeight(activity));
    }

    static String sUserInfo() {
        // Serialized with fastjson from whatever object the account service returns.
        return JSON.toJSONString(RouterServiceManager.getInstance().getAccountService().getUserInfo());
    }

    /**
     * The silent flag defaults to false and the URL to "". The file name defaults to the current
     * millisecond time, so two calls without a name in the same millisecond get the same name. No
     * check rejects an empty URL here.
     */
    static void sDownloadApk(JSONObject args) {
        boolean isSilent = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        String fileName = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),String.valueOf(System.currentTimeMillis()));
        DownloadRequest packBean = new DownloadRequest();
        packBean.setSilent(isSilent);
        packBean.setUrl(url);
        packBean.setFileName(fileName);
        DownloadTaskBuilder builder = DownloadTaskBuilder.getInstance();
        // Listeners are added in a fixed order: private cache storage, then the notification
        // factory only when the download is not silent, then the install notification and the
        // status listener.
        builder.addListener(new PrivateCacheStorage());
        //使用通知栏Factory
        if (!isSilent) {
            builder.addListener(new NotificationDownloadFactory());
        }
        // 通知栏创建安装apk
        builder.addListener(new NotificationInstallCreator());
        builder.addListener(new DownloadStatusListener());
        ApkDownloadManager.getInstance().start(packBean, builder);
    }

    /**
     * Returns false for null args or an empty package name, and never reaches the package check in
     * those cases.
     */
    static boolean sIsAppinstall(JSONObject args) {
        if (args==null){
            return false;
        }
        String packageName = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return AppContextProvider.isPackageAvailable(AppContextProvider.getContext(), packageName);
    }

    /**
     * 根据进度回调下载
     */
    static void sDownloadApkByProgressRate(JSONObject object, CompletionHandler progress) {
        // The app name defaults to the URL itself, and the directory defaults to a StringDecoder
        // value. When the URL is empty, no download starts and the handler receives no reply.
        String url = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String appName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String fileDir = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(url)) {
            DownloadRequest packBean = new DownloadRequest();
            packBean.setSilent(false);
            packBean.setUrl(url);
            packBean.setFileName(appName);
            DownloadTaskBuilder builder = DownloadTaskBuilder.getInstance();
            //使用系统目录下的文件夹;
            builder.addListener(new ExternalCacheStorage(fileDir));
            builder.addListener(new DownloadStatusListener());
            //监听下载过程
            builder.addListener(new DownloadCallbackAdapter(new DownloadCallback() {
                @Override
                public void onStart() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    progress.setProgressData(jsonObject.toString());
                }

                @Override
                public void onFinish(File file) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    progress.complete(jsonObject.toString());
                }

                @Override
                public void onProgress(long progress2, long total) {
                    JSONObject jsonObject = new JSONObject();
                    // For example, 512 of 2048 bytes gives 0.25, which is formatted from 25.0.
                    // When total is 0, a positive progress gives Infinity and takes the first
                    // branch, while 0 over 0 gives NaN, which fails the comparison and reaches the
                    // format call.
                    double value = (progress2 * 1.0)/(total*1.0);
                    String progressRate;

                    // Ratios above 1 are replaced by a fixed label, so the formatted percentage is
                    // never shown beyond the whole.
                    if (value>1.0){
                        progressRate =StringDecoder.decode(new byte[]{}, new byte[]{});
                    }else {
                        progressRate =String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),value*100)+StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    try {
                        // Each progress reply carries the raw byte count, the total, the formatted
                        // rate and status 1.
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),progress2);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progressRate);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    progress.setProgressData(jsonObject.toString());
                }
                @Override
                public void onError(Throwable e) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                    progress.complete(jsonObject.toString());
                }
            }));
            ApkDownloadManager.getInstance().start(packBean, builder);
        }
    }


    static void sDownloadApkFile(JSONObject object, CompletionHandler complete) {
        // A missing or non-array field means no scan runs and the handler is never completed.
        JSONArray appArray = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (appArray != null) {
            int length = appArray.length();
            // The scan lists directories and checks files, so it runs on CachedExecutor instead of
            // the calling thread. Any exception, such as an element that is not an object, aborts
            // the whole scan without a reply.
            CachedExecutor.getInstance().executeTask(() -> {
                try {
                    JSONArray installedList = new JSONArray();
                    for (int i = 0; i < length; ++i) {
                        JSONObject appObj = appArray.getJSONObject(i);
                        String url = appObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String appName = appObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        String filePath = appObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        File fileDir = ExternalCacheStorage.getCacheFile(filePath);
                        File[] files = fileDir.listFiles();
                        // listFiles returns null when the directory does not exist or cannot be
                        // read, so that descriptor is skipped.
                        if (files == null) {
                            continue;
                        }
                        for (File file : files) {
                            // A descriptor is kept only when a regular file with its task file
                            // name exists and AppUtils2 confirms that the file is an APK. The
                            // original descriptor object is then placed in the reply array.
                            if (file.getName().equals(ExternalCacheStorage.taskFileName(appName)) && !file.isDirectory()) {
                                if (AppUtils2.isApkFile(AppContextProvider.getContext(), file.getAbsolutePath())) {
                                    //文件是apk才会添加进去
                                    installedList.put(appObj);
                                }
                                // File names are unique within a directory, so the search stops
                                // after the first match whether or not that file proved to be an
                                // APK.
                                break;
                            }
                        }
                    }
                    JSONObject completeObj = new JSONObject();
                    completeObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installedList);
                    complete.complete(completeObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    static String sSaveDateForCompress(JSONObject object) {
        try {
            // Writes a timestamp field into the caller's own object before serializing it. A
            // caller that reuses the object therefore sees the added field.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),System.currentTimeMillis());
            byte[] bytes = object.toString().getBytes();
            // The JSON bytes are compressed by LzCodec at level 3, then Base64-encoded without
            // line breaks, so the result is a single-line ASCII string.
            byte[] compressBytes = LzCodec.compress(bytes, 3);
            //使用base64
            return new String(Base64.encode(compressBytes,Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, the helper returns the plain JSON text instead, which may already
            // include the timestamp. The return type does not tell the caller which form it
            // received.
            return object.toString();
        }
    }

    static void sVibrate(JSONObject object) {
        // The duration defaults to 500 milliseconds when absent. The device vibrates only when it
        // reports vibrator hardware.
        int vibratorTime = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),500);
        Vibrator vibrator = (Vibrator) AppContextProvider.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator == null) vibrator = AppContextProvider.getContext().getSystemService(Vibrator.class); // the hidden name finds none
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(vibratorTime);
        }
    }

    void showAd(JSONObject object);

    String getPheadString(JSONObject object);

    void launch(JSONObject object);

    /**
     * 获取网络状态
     */
    String getNetworkState(JSONObject object);

    void vibrate(JSONObject object);

    /**
     * 下载apk
     */
    void downloadApk(JSONObject object);

    /**
     * Handler-based counterpart of getNetworkState. An implementation can answer it with the
     * string built by sGetNetworkState.
     */
    void getNetworkStateCompletionHandler(JSONObject object,CompletionHandler handler);

    boolean isCloseAd(JSONObject object);

    /**
     * Implementations delegating to sSaveDateForCompress may receive either Base64 compressed text
     * or plain JSON text back.
     */
    String saveDateForCompress(JSONObject object);

    /**
     * getItem, setItem and removeItem pair with the static helpers that share one prefixed
     * SharedPrefs key space.
     */
    String getItem(JSONObject object);

    /**
     * 使用浏览器打开url
     */
    void openByBrowser(JSONObject args,CompletionHandler handler);

    /**
     * 隐藏请求广告信息
     */
    void hideAdView(JSONObject object);

    /**
     * 请求广告信息
     */
    void loadAdView(JSONObject object);

    void loadAdSdk(JSONObject args, CompletionHandler handler);

    /**
     * An implementation delegating to sShowLoading must keep the returned dialog so that
     * hideLoading can dismiss it.
     */
    void showLoading(JSONObject object);

    /**
     * 应用是否安装
     */
    boolean isAppInstall(JSONObject object);

    /**
     * 进度下载
     */
    void downloadApkByProgressRate(JSONObject object,CompletionHandler handler);

    /**
     * Pairs with sDownloadApkFile, which replies from a background thread with the descriptors
     * whose APK files exist.
     */
    void downloadedApkFileList(JSONObject object,CompletionHandler handler);

    boolean setItem(JSONObject object);

    /**
     * 是否自己控制退出
     */
    void enableOnBackpressed(JSONObject object);

    /**
     * 前后台切换
     */
    void enableOnResumeOnPause(JSONObject object);

    void removeItem(JSONObject object);

    void showNoNetworkDialog(JSONObject args,CompletionHandler handler);

    void close(JSONObject object);


    /**
     * 隐藏loading
     */
    void hideLoading(JSONObject object);

    void toast(JSONObject object);

    /**
     * 转态栏高度
     */
    double notchHeight(JSONObject object);

    /**
     * 显示广告view
     */
    void showAdView(JSONObject object);

    void getLaunchStatus(JSONObject object,CompletionHandler handler);

    /**
     * sUserInfo gives this the fastjson form of the account service's user info.
     */
    String userInfo(JSONObject object);
}
