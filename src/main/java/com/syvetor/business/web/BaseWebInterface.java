/*
 * Exposes native app functions to JavaScript running in a dsbridge DWebView: each
 * @JavascriptInterface method reads a JSONObject from the page, acts natively, and may answer
 * through a CompletionHandler or by loading a script URL into the WebView. The WebView and its
 * hosting BaseWebCallback are held weakly, so container work goes through getContainer and is
 * skipped once they are gone. loadAdSdk and loadAdView lazily create the ad managers that showAd,
 * showAdView, hideAdView and the track methods need, so those do nothing until a load call has
 * run. destory marks the object finished and releases context, sharing and ad workers.
 */
package com.syvetor.business.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvetor.base.utils.AesUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.base.utils.FileUtils;
import com.syvetor.base.utils.Md5Utils;
import com.syvetor.base.utils.NotificationUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.syvetor.business.cocos.bridge_interface.ICocosBridgeHandle;
import com.syvetor.business.cocos.feed_display_support.AdDisplayCallback;
import com.syvetor.business.cocos.feed_display_support.FeedAdBannerManager;
import com.syvetor.business.cocos.feed_display_support.FeedAdManager;
import com.syvetor.business.dialog.CoverPageLoadingDialog;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.share.ShareManager;
import com.syvetor.business.statistics.MmkvStore;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.statistics.VersionSync;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PropertyStore;
import com.syvetor.business.utils.SoftInputUtils;
import com.syvetor.business.utils.UserInfoUtils;
import com.syvetor.business.view.AdDialogView;
import com.syvetor.business.view.AdTipView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.gdtcore.apk.GdtApkHelper;
import com.polestar.core.gdtcore.apk.GdtApkListener;
import com.polestar.core.gdtcore.apk.GdtApkType;
import com.polestar.core.support.functions.SettingLauncher;
import com.polestar.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.CachedExecutor;
import unnamed.ChannelResolver;
import unnamed.AuthResult;
import unnamed.CocosMainReadyEvent;
import unnamed.DownloadHelper;
import unnamed.DownloadPaths;
import unnamed.DurationTimer;
import unnamed.GlobalSwitch;
import unnamed.JsCallback;
import unnamed.LoginListener;
import unnamed.LoginResult;
import unnamed.MainThreadPoster;
import unnamed.RouterServiceManager;
import unnamed.StatusBarUtils;
import unnamed.TaskListener;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Implements ICocosBridgeHandle, so many bridge methods delegate to its static helpers (sLaunch,
 * sShowLoading, sGetItem and so on) and only add container or lifecycle handling around them.
 */
public class BaseWebInterface implements ICocosBridgeHandle {


    /**
     * Set in the constructor and cleared by destory; methods that touch it after destruction
     * either check for null first or return early through isDestory.
     */
    protected Context mContext;
    /**
     * Weak so that this bridge object, which the WebView itself references, does not keep the
     * WebView alive; destory also sets the reference to null, after which getWebView returns null
     * and script pushes are skipped.
     */
    protected WeakReference<DWebView> webViewReference;
    /**
     * Weak reference to the hosting screen; every container call goes through getContainer, which
     * returns null both before a container exists and after it has been collected.
     */
    protected WeakReference<BaseWebCallback> containerReference;

    /**
     * Returns the live container or null; callers that post work to the main thread call it again
     * inside the Runnable because the container may vanish between posting and running.
     */
    protected BaseWebCallback getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    @JavascriptInterface
    @Override
    public String getPheadString(JSONObject param) {
        // The incoming param is not read; the result is always the common request JSON that
        // NetRequestParams builds for the current context, serialized to a string for the page.
        JSONObject pheadObject = NetRequestParams.buildCommonJson(mContext, true);
        return pheadObject.toString();
    }

    /**
     * Holds the dialog returned by sShowLoading so a later showLoading can pass it back in for
     * reuse and hideLoading knows which instance to hide.
     */
    private LoadingV2Dialog loadingV2Dialog;

    /**
     * Created once by loadAdView with the container's feed ad view; showAdView, hideAdView and the
     * track methods return early while it is null.
     */
    private FeedAdBannerManager mFeedAdDisplaySupport;
    /**
     * Created once by loadAdSdk; showAd depends on it, so the page must call loadAdSdk before
     * showAd or the show request is silently dropped.
     */
    private FeedAdManager mVideoAdSupport;
    /**
     * The most recent cover-page dialog; showCoverPageLoading replaces it and hideCoverPageLoading
     * dismisses it without clearing the field.
     */
    private CoverPageLoadingDialog coverPageLoadingDialog;


    @JavascriptInterface
    public void showSharePage(JSONObject param) {
        // Builds a router URI by appending the raw JSON text of param to a fixed prefix, then lets
        // ARouter navigate to it; the param content therefore becomes part of the URI as-is.
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) + param.toString();
        ARouter.getInstance().build(Uri.parse(data)).navigation();
    }

    @JavascriptInterface
    public void share(final JSONObject param, final CompletionHandler handler) {
        // Reads an int share type and a nested JSON object of share content; optInt yields 0 when
        // the key is missing.
        int shareType = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject contentParams = param.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder receives the content JSON, type and the container's page title as the
        // source; the listener then reports each outcome back to the page.
        ShareManager.getInstance()
                .withContext(mContext)
                .withContentJson(contentParams.toString())
                .withShareType(shareType)
                .withSource(getContainer().getWebviewTitle())
                .share(new UMShareListener() {
                    // Result, error and cancel each show a toast and complete the JS callback with
                    // a fixed string, so the page learns the outcome from that string; onStart
                    // sends nothing.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });

    }

    /**
     * Only weak references are kept for the WebView and container, while the context is held
     * strongly until destory clears it.
     */
    public BaseWebInterface(Context context, DWebView webview, BaseWebCallback container) {
        this.mContext = context;
        this.webViewReference = new WeakReference<>(webview);
        this.containerReference = new WeakReference<>(container);
    }

    @JavascriptInterface
    public void shareText(final JSONObject param, final CompletionHandler handler) {
        // Same flow as share, but ends in ShareManager.shareText, so the content JSON is shared as
        // text rather than as a link or image.
        int shareType = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject contentParams = param.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ShareManager.getInstance()
                .withContext(mContext)
                .withContentJson(contentParams.toString())
                .withShareType(shareType)
                .withSource(getContainer().getWebviewTitle())
                .shareText(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
    }

    @JavascriptInterface
    public void sharePic(final JSONObject param, final CompletionHandler handler) {
        // The whole image path sits in one try block: a malformed base64 string makes
        // Base64.decode throw IllegalArgumentException, which lands in the catch and is reported
        // to the page.
        try {
            int shareType = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String pictureData = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no main picture the method returns without completing the handler, so the page
            // receives no answer for this call.
            if (TextUtils.isEmpty(pictureData)) return;

            byte[] data = Base64.decode(pictureData, Base64.DEFAULT);
            Bitmap shareBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // The second image is optional; when its field is empty cardBitmap stays null and
            // ShareManager receives only the main bitmap.
            String cardData = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Bitmap cardBitmap = null;
            if (!TextUtils.isEmpty(cardData)) {
                byte[] cardBytes = Base64.decode(cardData, Base64.DEFAULT);
                cardBitmap = BitmapFactory.decodeByteArray(cardBytes, 0, cardBytes.length);
            }
            ShareManager.getInstance()
                    .withContext(mContext)
                    .withShareType(shareType)
                    .withSource(getContainer().getWebviewTitle())

                    .shareImage(shareBitmap, cardBitmap, new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                            handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                            handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                            handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is wrapped between two fixed strings before completion, so the
            // page receives the failure text embedded in a fixed template.
            handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @JavascriptInterface
    public void showLoadingPage(final JSONObject param) throws JSONException {
        // JavaScript interface calls do not arrive on the UI thread, so the container's view work
        // is posted to the main thread and the container is looked up only when the Runnable runs.
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideLoadingPage(final JSONObject param) throws JSONException {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void showLoadingDialog(final JSONObject param) throws JSONException {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideLoadingDialog(final JSONObject param) throws JSONException {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enablePullToRefresh(final JSONObject param) throws JSONException {
        if (param == null) return;
        // The flag defaults to false when the key is missing, so a param without it disables the
        // feature rather than leaving it unchanged; a null param changes nothing.
        final boolean enabled = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enabled);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(final JSONObject param) throws JSONException {
        if (param == null) return;
        // Same pattern as enablePullToRefresh: a missing key means false, a null param is ignored,
        // and the container is updated on the main thread.
        final boolean enabled = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enabled);
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject param) {
        if (param == null) return;
        // A missing flag is read as false, so sending an empty object turns the container's resume
        // and pause forwarding off.
        final boolean enabled = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enabled);
                }
            }
        }, false);
    }


    @Override
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject param) {
        if (param == null) return;
        // A missing flag is read as false; the value reaches the container's enableOnBackPressed
        // on the main thread.
        final boolean enabled = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enabled);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void pullToRefresh(final JSONObject param) throws JSONException {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void onRefreshComplete(final JSONObject param) throws JSONException {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void close(JSONObject param) {
        // Unlike most container calls here, close is invoked directly on the calling thread
        // instead of being posted through MainThreadPoster.
        BaseWebCallback container = getContainer();
        if (container != null) {
            container.close();
        }
    }

    @Override
    @JavascriptInterface
    public boolean isAppInstall(JSONObject param) {
        return ICocosBridgeHandle.sIsAppinstall(param);
    }


    @Override
    @JavascriptInterface
    public void toast(final JSONObject param) {
        ICocosBridgeHandle.sTosat(param);
    }

    @JavascriptInterface
    public void copyToClipboard(final JSONObject param) throws JSONException {
        if (param == null) return;
        // Empty or missing text returns early, so the clipboard is never overwritten with an empty
        // string.
        final String text = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) return;
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                // mContext is checked inside the Runnable because destory may have cleared it
                // between posting and running.
                if (mContext == null) return;
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (clipboardManager == null) clipboardManager = mContext.getSystemService(ClipboardManager.class); // the hidden name finds none
                clipboardManager.setText(text);
            }
        }, false);
    }

    @JavascriptInterface
    public void getClipboardText(final JSONObject param, final CompletionHandler handler) throws JSONException {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                // If the context is already gone the handler is never completed, so the page
                // receives no answer.
                if (mContext == null) return;
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (clipboardManager == null) clipboardManager = mContext.getSystemService(ClipboardManager.class); // the hidden name finds none
                    JSONObject result = new JSONObject();
                    // org.json removes a key when put receives null, so when the clipboard is
                    // empty the page gets an empty object rather than a key with a null value.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clipboardManager.getText());
                    handler.complete(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void setActionButtons(final JSONObject param) throws JSONException {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    // The whole param is passed on as a JSON string; the container parses the
                    // button definitions itself.
                    container.setActionButtons(param.toString());
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void launch(JSONObject param) {
        // The NavCallback closes this web page once the router reports arrival at the target, so a
        // successful launch replaces the current page instead of stacking on top of it.
        ICocosBridgeHandle.sLaunch(param, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.close();
                }
            }
        });
    }

    @JavascriptInterface
    public void launchSettingPage(JSONObject param) {
        // Each visibility flag defaults to true when its key is absent; with a null param the
        // SettingBean is used as constructed.
        SettingBean settingBean = new SettingBean();
        if (null != param) {
            settingBean.setShowPrivacy(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            settingBean.setShowUserTerm(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            settingBean.setShowSDKList(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            settingBean.setShowPermission(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            settingBean.setShowRollback(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            settingBean.setShowFeedback(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            settingBean.setShowLogoutAccount(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

            settingBean.setShowPushMessage(param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

        }
        SettingLauncher.launch(mContext, settingBean);
    }

    @Override
    @JavascriptInterface
    public void showLoading(JSONObject param) {
        if (getContainer() != null) {
            // The returned dialog replaces the stored one so the next showLoading reuses it;
            // nothing is shown when no container exists.
            loadingV2Dialog = ICocosBridgeHandle.sShowLoading(getContainer().getActivity(), loadingV2Dialog, param);
        }
    }

    @Override
    @JavascriptInterface
    public void hideLoading(JSONObject param) {
        // Passes the stored dialog, which may still be null if showLoading never ran or had no
        // container.
        ICocosBridgeHandle.sHideLoading(loadingV2Dialog);
    }

    @JavascriptInterface
    public void bind(final JSONObject param, final CompletionHandler handler) {
        if (null == param) return;
        // Two account types are recognised by comparing against fixed strings; any other value
        // falls through both branches and the handler is never completed.
        String bindMedium = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bindMedium.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // When the required app is missing the page receives a message and a 0 status right
            // away instead of starting an authorization flow.
            if (AppContextProvider.isWechatInstalled(mContext)) {
                weixinAuthorize(mContext, handler);
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(jsonObject.toString());
            }
        } else if (bindMedium.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Mirrors the first branch for the second account type: authorize when its app is
            // present, otherwise answer with a message and status 0.
            if (AppContextProvider.isAlipayInstalled()) {
                alipayAuthorize(mContext, handler);

            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(jsonObject.toString());
            }
        }
    }


    /**
     * Two steps: the account service performs app authorization, and its result is then sent to
     * the server through the main service; only a successful server response yields status 1.
     */
    private void weixinAuthorize(Context context, final CompletionHandler handler) {
        RouterServiceManager.getInstance().getAccountService().authorizeWeixin(context, new TaskListener() {

            @Override
            public void onResult(AuthResult result) {
                try {
                    // Volley success and error callbacks are mapped to onAuthSuccess and
                    // onAuthFailure; an exception thrown while starting the request is caught
                    // below and reported with a fixed message and status 0.
                    RouterServiceManager.getInstance().getMainService().requestWithParams(result,
                            response -> onAuthSuccess(handler, response),
                            error -> onAuthFailure(handler, error));
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject json = new JSONObject();
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    handler.complete(json.toString());
                }
            }

            // The server response body is ignored; the page only learns success through a status
            // of 1.
            private void onAuthSuccess(CompletionHandler handler, JSONObject jsonObject) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(json.toString());
            }

            // The Volley error message goes to the page together with status 0, so a network
            // failure and a user cancel differ only in message text.
            private void onAuthFailure(CompletionHandler handler, VolleyError error) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handler.complete(json.toString());
            }

            @Override
            public void onError(String msg) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handler.complete(json.toString());
            }

            @Override
            public void onCancel() {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handler.complete(json.toString());
            }
        });
    }


    /**
     * Same two-step flow as weixinAuthorize, but with the Alipay authorization callback and
     * requestAlipayAuth for the server call.
     */
    private void alipayAuthorize(Context context, final CompletionHandler handler) {
        RouterServiceManager.getInstance().getAccountService().authorizeAlipay(context, new AlipayAuthCallback() {
            @Override
            public void onResult(AlipayAuthBean result) {
                try {
                    RouterServiceManager.getInstance().getMainService().requestAlipayAuth(result,
                            response -> onAuthSuccess(handler, response),
                            error -> onAuthFailure(handler, error));
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject json = new JSONObject();
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    handler.complete(json.toString());
                }
            }

            // As in the other flow, success reports only status 1 and discards the server
            // response.
            private void onAuthSuccess(CompletionHandler handler, JSONObject jsonObject) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(json.toString());
            }

            private void onAuthFailure(CompletionHandler handler, VolleyError error) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handler.complete(json.toString());
            }

            @Override
            public void onError(String msg) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handler.complete(json.toString());
            }

            @Override
            public void onCancel() {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handler.complete(json.toString());
            }
        });
    }

    @JavascriptInterface
    public void launchApp(final JSONObject param, final CompletionHandler handler) {
        // The result object is shared by all exits and carries a single status: 0 for a missing
        // param or an empty package name, otherwise 1 or 0 from AppUtils2.launchApp.
        JSONObject json = new JSONObject();
        if (null == param) {
            try {

                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }
        String packageName = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            try {

                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }


        // Example: a package present on the device gives result true and the page receives status
        // 1; an unknown package gives 0.
        boolean result = AppUtils2.launchApp(mContext, packageName);
        try {

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(json.toString());
    }

    /**
     * Returns the container's activity, or null once the container is gone; ad and status-bar
     * methods rely on this null check.
     */
    protected Activity getActivity() {
        BaseWebCallback container = getContainer();
        if (container != null) {
            return container.getActivity();
        }
        return null;
    }

    protected DWebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    @JavascriptInterface
    public void reload(final JSONObject param) throws JSONException {
        // Uses the one-argument runOnMain overload, unlike most other posted calls here, which
        // pass false as a second argument.
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    /**
     * Takes two plain strings instead of a JSON object, so the page calls it with positional
     * arguments; the name is validated before anything is downloaded.
     */
    @JavascriptInterface
    public void downloadFile(String url, String destFileName) {
        if (mContext == null) return;
        if (destFileName == null || TextUtils.isEmpty(destFileName.trim())) {
            return;
        }
        // The name must be a bare file name, which keeps the download inside the directory
        // DownloadHelper chooses.
        if (!isPlainFileName(destFileName)) {
            return;
        }
        // After queuing the download a notification is shown, with the URL as title and the URL
        // plus a fixed suffix as text.
        DownloadHelper.getInstance(mContext).download(destFileName, url, null, false);
        AppUtils2.showNotification(R.mipmap.business_app_icon,
                mContext,
                url,
                url + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Toasts need the main thread; when this bridge call already runs there the toast is shown
        // directly, otherwise it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(mContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
        } else {
            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
                }
            });
        }

    }

    /**
     * Rejects slashes, backslashes and NUL first, then "." and "..", then any name that
     * File.getName would shorten. Example: "a/b.apk" fails the first test, "report.pdf" passes all
     * three.
     */
    private static boolean isPlainFileName(String fileName) {
        if (fileName.indexOf('/') >= 0 || fileName.indexOf('\\') >= 0 || fileName.indexOf('\0') >= 0) {
            return false;
        }
        // Trimming catches padded names: " .. " survives new File(...).getName() unchanged, so
        // only the trimmed comparison rejects it.
        String trimmed = fileName.trim();
        return !".".equals(trimmed) && !"..".equals(trimmed)
                && fileName.equals(new File(fileName).getName());
    }

    @JavascriptInterface
    public void login(final JSONObject param, final CompletionHandler handler) {
        // A null param returns without completing the handler.
        if (null == param) {
            return;
        }

        // Each call adds another listener to the account service; starting the login is left to
        // other code, and the page's callback completes when a result arrives.
        RouterServiceManager.getInstance().getAccountService().addLoginListener(new LoginListener() {
            @Override
            public void onLoginSuccess(LoginResult result) {
                // Success answers with the user id and status 1; failure answers with status 0
                // only, discarding the error message.
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.userId);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(json.toString());
            }

            @Override
            public void onLoginError(String msg) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void getLastPageInfo(final JSONObject param, final CompletionHandler handler) {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Collects user id and nickname from UserInfoUtils and, only when the container
                // has a non-empty path id, adds that too; the page should treat the path field as
                // optional.
                JSONObject json = new JSONObject();
                try {

                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserInfoUtils.getInstance().getUserId());

                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserInfoUtils.getInstance().getNickname());


                    BaseWebCallback container = getContainer();
                    if (container != null && !TextUtils.isEmpty(container.getPathId())) {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), container.getPathId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(json.toString());
            }
        }, false);
    }


    @JavascriptInterface
    public void isNotificationEnabled(JSONObject param, CompletionHandler handler) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        // The page gets 1 or 0 first; the same value, as a boolean, is then sent as an analytics
        // event through Sensors Data.
        int isOpen = 0;
        if (NotificationUtils.isNotificationEnabled(mContext)) {
            isOpen = 1;
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isOpen);
        handler.complete(jsonObject.toString());

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isOpen == 1);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openNotification(JSONObject param) throws JSONException {
        // Only opens the system notification settings; the page must call isNotificationEnabled
        // again to learn the new state.
        NotificationUtils.openNotificationSettings(mContext);
    }

    @JavascriptInterface
    public void savePicture(final JSONObject param) throws JSONException {


        // Glide must be started from the main thread, so the URL is read and the load begins
        // inside the posted Runnable.
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {

                final String pictureUrl = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mContext == null) return;
                if (TextUtils.isEmpty(pictureUrl)) return;
                // The bitmap is saved with the picture URL, so saveImageToGallery can pick PNG or
                // JPEG from the URL ending, and with needToast true.
                Glide.with(mContext).asBitmap().load(pictureUrl).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        saveResource((Bitmap) resource, transition);
                    }

                    public void saveResource(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImageToGallery(resource, pictureUrl, true);
                    }
                });
            }
        }, false);

    }

    @JavascriptInterface
    public void saveBase64Picture(JSONObject param, final CompletionHandler handler) throws JSONException {
        // Base64 and bitmap decoding run in the background to keep the UI thread free; the result
        // is reported through the handler from that thread.
        MainThreadPoster.runInBackground(new Runnable() {
            @Override
            public void run() {
                final String base64PictureStr = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mContext == null) return;
                JSONObject jsonObject = new JSONObject();
                // An empty string leads to no save and no answer; a save reports 1, and any
                // exception during decoding or saving reports 2.
                if (!TextUtils.isEmpty(base64PictureStr)) {
                    try {
                        byte[] bitmapArray = Base64.decode(base64PictureStr, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        // Passes an empty URL and no toast, so format selection depends only on
                        // the empty string and the page shows its own feedback.
                        saveImageToGallery(bitmap, "", false);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        handler.complete(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // 失败
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                            handler.complete(jsonObject.toString());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Names the file after the current time in milliseconds inside DownloadPaths.PICTURE_DIR.
     * Example: a time of 12345 gives PICTURE_DIR/12345 plus the chosen extension.
     */
    private void saveImageToGallery(Bitmap bitmap, String pictureUrl, boolean needToast) {
        if (mContext == null) return;
        String currentTime = System.currentTimeMillis() + "";
        String path = DownloadPaths.PICTURE_DIR + File.separator + currentTime;
        Bitmap.CompressFormat format;
        // A URL ending in the tested suffix is saved as PNG with a matching extension; every other
        // URL, including the empty one, takes the JPEG branch only when it does not match.
        if (pictureUrl.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            path += StringDecoder.decode(new byte[]{}, new byte[]{});

            format = Bitmap.CompressFormat.PNG;
        } else {
            path += StringDecoder.decode(new byte[]{}, new byte[]{});
            format = Bitmap.CompressFormat.JPEG;
        }
        FileUtils.saveImageToGallery(mContext, bitmap, needToast, path, currentTime, format);
    }

    /**
     * 调起小程序
     */
    @JavascriptInterface
    public void launchMini(JSONObject param) throws JSONException {
        // The path is optional and the user name falls back to AppConstants.DEFAULT_USER_NAME when
        // the key is missing.
        String path = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String userName = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.DEFAULT_USER_NAME);

        int miniprogramType = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt returns 0 for a missing key, which is replaced by the release program type, so
        // the page has to send an explicit non-zero value to choose another type.
        if (miniprogramType == 0) {
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }

        // A new API instance is created with the app id on every call and the request is sent
        // without waiting for a result.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppConstants.WEIXIN_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = miniprogramType;
        api.sendReq(req);
    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(final JSONObject param) throws JSONException {
        if (null == param) return;
        // A missing flag is read as false; a null param leaves the container unchanged.
        final boolean enabled = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.enableUploadAdSdkStatistic(enabled);
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void loadAdSdk(final JSONObject jsonObject, final CompletionHandler completionHandler) {
        // The ad flow is skipped while this AppSettings feature flag is on, and also when there is
        // no activity or no param; in those cases the page gets no answer.
        if (AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        MainThreadPoster.runOnMain(() -> {
            // The video ad manager is created once per bridge object from the current activity and
            // reused by later loads and by showAd.
            if (mVideoAdSupport == null) {
                mVideoAdSupport = new FeedAdManager(getActivity());
            }
            try {
                // All three outcomes report through reportAdResult with a fresh object, so the
                // page distinguishes them by the ad info and event data rather than by separate
                // callbacks.
                AdLoadHandler adLoadHandler = new AdLoadHandler() {
                    @Override
                    public void onAdLoaded(AdWorker worker) {
                        reportAdResult(new JSONObject(), completionHandler);
                    }

                    @Override
                    public void onAdClosed(AdWorker worker) {
                        reportAdResult(new JSONObject(), completionHandler);
                    }

                    @Override
                    public void onAdError(AdWorker worker, int code, String msg, String name) {
                        reportAdResult(new JSONObject(), completionHandler);
                    }
                };

                // The worker is set only after loadAd returns; a callback that fired during loadAd
                // would see a null worker and fillAdInfo would add nothing.
                adLoadHandler.setWorker(mVideoAdSupport.loadAd(jsonObject, adLoadHandler));
            } catch (Exception e) {

            }
        });
    }


    @Override
    @JavascriptInterface
    public void loadAdView(JSONObject jsonObject) {
        // Refuses new banner loads after destory and while a previous load is still marked in
        // progress.
        if (isDestory) {
            return;
        }

        if (mAdLoading) {
            return;
        }

        if (AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }

        if (jsonObject == null) {
            return;
        }

        BaseWebCallback container = getContainer();
        if (container == null) {
            return;
        }
        // The banner needs a container view; without one the load is skipped and the page is not
        // told.
        FeedAdContainerView feedAdContainer = container.getFeedAdContainer();
        if (feedAdContainer == null) {
            return;
        }
        MainThreadPoster.runOnMain(() -> {
            // The banner manager is bound to the first container view it sees; later calls reuse
            // it even if the container returns a different view.
            if (mFeedAdDisplaySupport == null) {
                mFeedAdDisplaySupport = new FeedAdBannerManager(feedAdContainer, getActivity());

            }
            try {
                AdLoadHandler adLoadHandler = new AdLoadHandler() {
                    @Override
                    public void onAdLoaded(AdWorker worker) {
                    }

                    @Override
                    public void onAdClosed(AdWorker worker) {
                        // Close and error clear the in-progress flag; a successful load leaves it
                        // untouched.
                        mAdLoading = false;
                    }

                    @Override
                    public void onAdError(AdWorker worker, int errorNo, String errorMsg, String name) {
                        mAdLoading = false;
                    }
                };
                adLoadHandler.setWorker(mFeedAdDisplaySupport.loadAd(jsonObject, adLoadHandler));
            } catch (Exception e) {

            }
        });
    }

    @Override
    @JavascriptInterface
    public void showAd(JSONObject jsonObject) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        // Requires the video manager created by loadAdSdk; without a prior load the call is
        // dropped.
        if (mVideoAdSupport == null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        MainThreadPoster.runOnMain(() -> {
            try {
                // Any previous tip view is dismissed first so that at most one tip is held in
                // mAdTipView.
                destoryAdTipView();
                String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The tip view is created only when its text field is non-empty; it is given the
                // ad id and two further strings from the request.
                if (!TextUtils.isEmpty(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    mAdTipView = new AdTipView(getActivity());
                    mAdTipView.setContent(adId, jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                            jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                mVideoAdSupport.showAd(jsonObject);
                // 展示广告的时候立即通知JS广告被展示了
                JSONObject params = new JSONObject();
                try {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    String eventStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The same script string is also passed to the Sensors Data auto-track helper
                    // so its WebView tracking sees the call.
                    webView.loadUrl(eventStr);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, eventStr);
                }

            } catch (Exception e) {

            }
        });
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject param) throws JSONException {
        AdCoreConfig.openSceneSdk(mContext, param.toString());
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject param) throws JSONException {
        // A missing key passes an empty string from optString to AdCoreConfig.setStartFrom.
        AdCoreConfig.setStartFrom(param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    @JavascriptInterface
    public void updateCoveredTitleBar(final JSONObject param, final CompletionHandler handler) throws JSONException {
        if (null == param) return;
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Checked inside the Runnable because destory may run between posting and
                // execution.
                if (isDestory) {
                    return;
                }
                BaseWebCallback container = getContainer();
                if (container != null) {
                    container.updateCoveredActionBar(param);
                }

                // Returns the status bar height and the app's action bar height, both converted
                // from pixels to dp so the page can lay out under the covered bar.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            DisplayUtils.px2dp(DeviceUtils.getStatusBarHeight(mContext)));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            DisplayUtils.px2dp(mContext.getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height)));
                    handler.complete(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void showAdView(JSONObject jsonObject) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        if (isDestory) {
            return;
        }
        // Only updates the layout of a banner already loaded by loadAdView; without one nothing
        // happens.
        if (mFeedAdDisplaySupport == null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        if (getContainer() == null) {
            return;
        }
        MainThreadPoster.runOnMain(() -> {
            try {
                mFeedAdDisplaySupport.updateLayout(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void hideAdView(JSONObject jsonObject) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        // Hides through the banner manager from loadAdView; unlike showAdView it does not check
        // isDestory or the container.
        if (mFeedAdDisplaySupport == null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        MainThreadPoster.runOnMain(() -> {
            try {
                mFeedAdDisplaySupport.hideAd(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


    @JavascriptInterface
    public void preloadAdDialog(final JSONObject param) throws JSONException {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        if (null == param) return;
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                // The dialog view is created once and re-attached to the current activity on every
                // call before the banner is loaded.
                String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mAdDialogView == null) {
                    mAdDialogView = new AdDialogView(getActivity());
                }
                mAdDialogView.attachToActivity(getActivity());
                mAdDialogView.loadBanner(adId);
            }
        }, false);
    }

    @JavascriptInterface
    public void showAdDialog(final JSONObject param, final CompletionHandler handler) {
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                try {
                    // showAdDialog shares the dialog view with preloadAdDialog, so a preloaded
                    // banner is reused when the dialog is shown.
                    if (mAdDialogView == null) {
                        mAdDialogView = new AdDialogView(getActivity());
                    }
                    mAdDialogView.attachToActivity(getActivity());
                    // The whole param is parsed with fastjson into AdDialogBean; parse errors are
                    // caught below and the page receives no answer.
                    AdDialogBean dialogBean = JSON.parseObject(param.toString(), AdDialogBean.class);
                    mAdDialogView.bindData(dialogBean, new AdDialogView.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String gotoType) {
                            // Each button click completes the JS callback with the clicked
                            // button's go-to type.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gotoType);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.complete(jsonObject.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void closeAdDialog(final JSONObject param) {

        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Only hides the view; the instance stays cached for later show calls.
                if (mAdDialogView != null) {
                    mAdDialogView.hide();
                }
            }
        }, false);
    }


    /**
     * Sets isDestory first so posted Runnables that check it stop, then drops the WebView and
     * context and releases sharing and every cached ad worker.
     */
    public void destory() {
        isDestory = true;
        webViewReference = null;
        mContext = null;
        ShareManager.getInstance().release();
        // Each map of workers is destroyed entry by entry and then set to null, so these maps must
        // not be used after destory.
        if (mAdWorkers != null) {
            for (AdWorker worker : mAdWorkers.values()) {
                if (null != worker) {
                    worker.destroy();
                }
            }
            mAdWorkers = null;
        }
        mAdLoaded = null;
        destoryAdTipView();

        if (null != mAdWorkersForNative) {
            for (AdWorker worker : mAdWorkersForNative.values()) {
                if (null != worker) {
                    worker.destroy();
                }
            }
            mAdWorkersForNative = null;
        }
    }

    /**
     * Idempotent: a second call finds the field null and does nothing.
     */
    final void destoryAdTipView() {
        if (mAdTipView != null) {
            mAdTipView.dismiss();
            mAdTipView = null;
        }
    }


    /**
     * Read by posted Runnables and load methods to stop work after destory; protected so
     * subclasses can check it too.
     */
    protected boolean isDestory = false;
    private AdDialogView mAdDialogView;
    /**
     * Workers keyed by string and destroyed in destory; the loaded map is cleared at the same
     * time.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    AdTipView mAdTipView;
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * Set back to false by the banner close and error callbacks; loadAdView refuses new loads
     * while it is true.
     */
    private boolean mAdLoading = false;

    /**
     * Adapts the manager's string callback into typed load, close and error events, and keeps the
     * worker so the reported events can carry source and position data.
     */
    abstract class AdLoadHandler implements AdDisplayCallback {
        protected AdWorker worker;

        public abstract void onAdLoaded(AdWorker worker);

        public abstract void onAdClosed(AdWorker worker);

        public abstract void onAdError(AdWorker worker, int code, String msg, String name);

        // 广告状态（1 加载成功，2 加载失败，5 展示失败，6 关闭）是结果里的数字
        @Override
        public void call(String result) {
            // Status starts at 0, so unparsable JSON or a result with no numeric value triggers no
            // callback.
            int status = 0;
            try {
                JSONObject json = new JSONObject(result);
                // Every numeric value in the result overwrites status, so the last numeric value
                // in key order wins. Example: {"status":2} gives status 2.
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    Object value = json.opt(it.next());
                    if (value instanceof Number) {
                        status = ((Number) value).intValue();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (status == 1) {
                onAdLoaded(worker);
            } else if (status == 2 || status == 5) {
                // Status 2 or 5 both go to onAdError with the status as code and the raw result
                // string as message; any value other than 1, 2, 5 or 6 is ignored.
                onAdError(worker, status, result, null);
            } else if (status == 6) {
                onAdClosed(worker);
            }
        }

        public void setWorker(AdWorker worker) {
            this.worker = worker;
        }

        public void reportAdResult(JSONObject jsonObject, CompletionHandler handler) {
            fillAdInfo(jsonObject);
            // setProgressData delivers the value without finishing the dsbridge call, so one JS
            // callback can receive load, error and close results in turn.
            handler.setProgressData(jsonObject.toString());
            DWebView webView = getWebView();
            if (webView != null) {
                // The same data is also pushed by loading a script URL, so pages listening for
                // events rather than the callback still see it.
                String eventStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                webView.loadUrl(eventStr);
                SensorsDataAutoTrackHelper.loadUrl2(webView, eventStr);
            }
        }

        /**
         * Adds nothing while no worker or loader is present; otherwise writes the ad source type,
         * the position id and one more id field.
         */
        public void fillAdInfo(JSONObject params) {
            if (worker != null) {
                String sourceTypeName = null;
                String positionId = null;
                AdLoader loader = worker.getLoader();
                if (loader != null) {
                    if (loader.getSource() != null) {
                        sourceTypeName = loader.getSource().getSourceType();
                    }
                    positionId = loader.getPositionId();
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTypeName);
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);

                        // With GlobalSwitch on and a stored channel that is non-empty and differs
                        // from a fixed value, that channel is written; in every other case the
                        // loader's scene ad id is written under the same key.
                        if (GlobalSwitch.isEnabled()) {
                            String configChannel = getConfigChannel();
                            if (!TextUtils.isEmpty(configChannel) && !configChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configChannel);
                            } else {
                                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loader.getSceneAdId());
                            }
                        } else {
                            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loader.getSceneAdId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }


        /**
         * Reads a stored channel, defaulting to "0" when absent; if the store throws, the fixed
         * initial value is returned.
         */
        private String getConfigChannel() {
            String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                channel = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return channel;
        }
    }

    @Override
    @JavascriptInterface
    public void getLaunchStatus(JSONObject params, CompletionHandler completionHandler) {
        // The handler travels in an EventBus event, so whichever subscriber receives it is
        // responsible for completing the page's callback.
        org.greenrobot.eventbus.EventBus.getDefault().post(new JsCallback(completionHandler));
    }

    @JavascriptInterface
    public void cocosMainPageReady(JSONObject params) {
        // Posted as a sticky event so subscribers registered after this call still receive it.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new CocosMainReadyEvent());
    }

    @Override
    @JavascriptInterface
    public String getNetworkState(JSONObject params) {
        return ICocosBridgeHandle.sGetNetworkState();
    }

    @Override
    @JavascriptInterface
    public void getNetworkStateCompletionHandler(JSONObject params, CompletionHandler handler) {
        // Same value as getNetworkState, delivered through the async callback instead of as a
        // return value.
        handler.complete(ICocosBridgeHandle.sGetNetworkState());
    }


    /**
     * At most one listener is kept; registering again first unregisters the previous one.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;

    @JavascriptInterface
    public void registerNetworkStatusChangedListener(JSONObject jsonObject) {
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }
        // The two callbacks share one JSON object and overwrite the same key, so each event
        // reports only the latest connection state.
        JSONObject json = new JSONObject();
        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Disconnection and connection are both pushed to the page by loading a script URL
                // built around the JSON state.
                DWebView webView = getWebView();
                if (webView != null) {
                    String eventStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    webView.loadUrl(eventStr);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, eventStr);
                }
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // 回调到H5
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (getWebView() != null) {
                    DWebView webView = getWebView();
                    String eventStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    webView.loadUrl(eventStr);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, eventStr);
                }
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @JavascriptInterface
    public void unregisterNetworkStatusChangedListener(JSONObject jsonObject) {
        // Passes the current listener, which is null if none was registered; the field keeps the
        // reference after unregistering.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @Override
    @JavascriptInterface
    public void openByBrowser(JSONObject params, CompletionHandler handler) {
        ICocosBridgeHandle.sOpenByBrowser(mContext, params, handler);
    }

    @Override
    @JavascriptInterface
    public void showNoNetworkDialog(JSONObject params, CompletionHandler handler) {
        ICocosBridgeHandle.sShowNoNetworkDialog(mContext, handler);
    }

    @JavascriptInterface
    public void getStatusBarHeight(JSONObject jsonObject, final CompletionHandler handler) {
        // Returns the raw status bar height from BarUtils in pixels, unlike updateCoveredTitleBar,
        // which reports dp.
        int barHeight = BarUtils.getStatusBarHeight();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), barHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(json.toString());
    }

    @Override
    @JavascriptInterface
    public String getItem(JSONObject params) {
        return ICocosBridgeHandle.sGetItem(params);
    }

    @Override
    @JavascriptInterface
    public boolean setItem(JSONObject params) {
        return ICocosBridgeHandle.sSetItem(params);
    }

    @Override
    @JavascriptInterface
    public void removeItem(JSONObject params) {
        ICocosBridgeHandle.sRemoveItem(params);
    }

    @Override
    @JavascriptInterface
    public double notchHeight(JSONObject params) {
        // For channels whose name starts with a fixed prefix, a notch height of 0 is replaced by
        // the status bar height in dp; other channels get the helper's value unchanged.
        double height = ICocosBridgeHandle.sNotchHeight(getActivity());
        if (AppConstants.CHANNEL.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (height == 0) {
                height = DisplayUtils.px2dp(BarUtils.getStatusBarHeight());
            }
        }
        return height;
    }

    @Override
    @JavascriptInterface
    public String userInfo(JSONObject params) {
        return ICocosBridgeHandle.sUserInfo();
    }

    @Override
    @JavascriptInterface
    public boolean isCloseAd(JSONObject params) {
        // The value comes from AppSettings.consumeFirstLaunch, not from any ad state kept in this
        // class.
        return AppSettings.getInstance().consumeFirstLaunch();
    }

    @Override
    @JavascriptInterface
    public void downloadApk(JSONObject params) {
        ICocosBridgeHandle.sDownloadApk(params);
    }

    @Override
    @JavascriptInterface
    public void downloadApkByProgressRate(JSONObject params, CompletionHandler handler) {
        ICocosBridgeHandle.sDownloadApkByProgressRate(params, handler);
    }

    @Override
    @JavascriptInterface
    public void downloadedApkFileList(JSONObject params, CompletionHandler handler) {
        ICocosBridgeHandle.sDownloadApkFile(params, handler);
    }

    @Override
    @JavascriptInterface
    public void vibrate(JSONObject params) {
        ICocosBridgeHandle.sVibrate(params);
    }

    @Override
    @JavascriptInterface
    public String saveDateForCompress(JSONObject params) {
        return ICocosBridgeHandle.sSaveDateForCompress(params);
    }

    @JavascriptInterface
    public String value(JSONObject param) {
        // The key is lowercased before hashing and the hex digest is lowercased after, so "ABC"
        // and "abc" give the same result; a fixed prefix and suffix surround the key.
        String key = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Md5Utils.stringMd5(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.toLowerCase()
                + StringDecoder.decode(new byte[]{}, new byte[]{})).toLowerCase();

    }

    @JavascriptInterface
    public void startPermissionRequest(JSONObject param) {
        // The no-argument Handler binds to the calling thread's Looper, so the permission check
        // runs later on that thread's message queue rather than inside this call.
        new Handler().post(MustCheckPermissionActivity::checkPermission);
    }


    @JavascriptInterface
    public long getAppUserTime(JSONObject param) {
        return DurationTimer.getInstance().getTotalDuration();
    }

    @JavascriptInterface
    public boolean isSkipAd(JSONObject param) {
        String channel = ChannelResolver.getChannel(AppContextProvider.getContext());
        // True for the natural channel; otherwise true only when GlobalSwitch is on and the stored
        // value parses as "true", since Boolean.parseBoolean yields false for anything else.
        return TextUtils.equals(channel, AppConstants.NATURAL_CHANNEL) || (GlobalSwitch.isEnabled() && Boolean.parseBoolean(PropertyStore.getInstance().getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }


    @JavascriptInterface
    public void showCoverPageLoading(final JSONObject param) {
        if (getActivity() == null) {
            return;
        }
        // The message falls back to a fixed default, the mask defaults to shown and bold text
        // defaults to off.
        final String msg = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean hasMask = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        final boolean bold = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);


        // 干掉之前的弹窗
        if (coverPageLoadingDialog != null) {
            // The dismiss of the old dialog is queued before the new one is created, so the old
            // instance is closed first and the field then points at the new dialog.
            MainThreadPoster.runOnMain(() -> {
                coverPageLoadingDialog.dismiss();
            });
        }

        MainThreadPoster.runOnMain(() -> {
            coverPageLoadingDialog = new CoverPageLoadingDialog(getActivity(), msg, hasMask, bold);
            coverPageLoadingDialog.show();
        });
    }

    @JavascriptInterface
    public void hideCoverPageLoading(JSONObject jsonObject) {
        // Dismisses the dialog but keeps the field, so a later show call dismisses the same
        // instance once more before creating a new one.
        if (coverPageLoadingDialog != null) {
            MainThreadPoster.runOnMain(() -> {
                coverPageLoadingDialog.dismiss();
            });
        }
    }

    @JavascriptInterface
    public boolean isNaturalChannel(JSONObject jsonObject) {
        // The result comes only from AppSettings.isFlagSet, not from ChannelResolver as used by
        // isSkipAd.
        return AppSettings.getInstance().isFlagSet();
    }

    @JavascriptInterface
    public void logout(JSONObject param) {
        AdCoreConfig.logout(getContainer().getActivity());
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject params) throws JSONException {
        return "";
    }

    /**
     * The page's callback for keyboard height updates; it stays open between onInputHeight and
     * offInputHeight.
     */
    private CompletionHandler inputHeightHandler;
    @JavascriptInterface
    public void onInputHeight(JSONObject params, CompletionHandler handler) {
        // The latest handler replaces any earlier one, so only the most recent caller receives
        // height updates.
        inputHeightHandler = handler;

        SoftInputUtils.registerSoftInputListener(getActivity(), height -> {
            if (inputHeightHandler != null) {
                // 键盘高度
                inputHeightHandler.setProgressData(StringDecoder.decode(new byte[]{}, new byte[]{}) + DisplayUtils.px2dp(height)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (height == 0) {
                    BarUtils.setNavBarVisibility(getActivity(), false);
                }
            }
        });
    }

    @JavascriptInterface
    public void offInputHeight(JSONObject params) {
        // Unregisters the keyboard listener, then completes the callback with the current soft
        // input height, which is not passed through px2dp unlike the progress values.
        SoftInputUtils.unregisterSoftInputListener(getActivity().getWindow());
        if (inputHeightHandler != null) {
            inputHeightHandler.complete(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + SoftInputUtils.getSoftInputHeight(getActivity().getWindow())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Clearing the handler makes any listener call still in flight skip its update.
            inputHeightHandler = null;
        }
    }

    @JavascriptInterface
    public String getPushInfo(JSONObject params) {
        // Valid JSON is re-parsed and reserialized before returning; null or unparsable data
        // returns a fixed fallback string instead.
        String extraJson = RouterServiceManager.getInstance().getPushService().getPushInfo();
        if(extraJson != null) {
            try {
                return new JSONObject(extraJson).toString();
            } catch (Exception ignore) {

            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @JavascriptInterface
    public void showOpenOrInstallAppDialog(JSONObject params) {
        // Registers a listener whose two callbacks only log which of the install, open or no-app
        // cases occurred; nothing is sent back to the page.
        GdtApkHelper.register(new GdtApkListener() {
            @Override
            public void onFirstCallback(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSecondCallback(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @JavascriptInterface
    public String et(JSONObject params) {
        String plainText = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String algorithm = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Empty input or algorithm, a missing login or an empty token all return an empty string,
        // so the page cannot tell these cases from an encryption failure.
        if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(algorithm)) {
            return "";
        }
        LoginResult loginResult = RouterServiceManager.getInstance().getAccountService().getUserInfo();
        if (loginResult == null || TextUtils.isEmpty(loginResult.token)) {
            return "";
        }
        try {
            // The current login token serves as the key, so the ciphertext is tied to the
            // logged-in account and the algorithm string comes from the page.
            return AesUtils.encrypt(plainText, loginResult.token, algorithm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public String dt(JSONObject params) {
        // Mirror of et: the same checks, then AesUtils.decrypt with the login token as key; any
        // failure yields an empty string.
        String plainText = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String algorithm = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(algorithm)) {
            return "";
        }
        LoginResult loginResult = RouterServiceManager.getInstance().getAccountService().getUserInfo();
        if (loginResult == null || TextUtils.isEmpty(loginResult.token)) {
            return "";
        }
        try {
            return AesUtils.decrypt(plainText, loginResult.token, algorithm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public void showPackageInfo(JSONObject params) {
        // Resolves the activity from mContext and hands it to the main service.
        RouterServiceManager.getInstance().getMainService().attachActivity(ActivityUtils.getActivityByContext(mContext));
    }

    @JavascriptInterface
    public void trackMGet(JSONObject params) {
        if(params == null) return;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        // The banner manager is asked first; the video manager is asked only if there is no banner
        // manager or it did not handle the params.
        if (null != mFeedAdDisplaySupport) {
            if(mFeedAdDisplaySupport.trackGet(params)) {
                return;
            }
        }
        if(null != mVideoAdSupport) {
            if(mVideoAdSupport.trackGet(params)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public void trackMPrepare(JSONObject params) {
        if(params == null) return;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        // Same order as trackMGet: banner manager first, video manager only when the first is
        // absent or declines.
        if (null != mFeedAdDisplaySupport) {
            if(mFeedAdDisplaySupport.trackPrepare(params)) {
                return;
            }
        }
        if(null != mVideoAdSupport) {
            if(mVideoAdSupport.trackPrepare(params)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public void enterMainPage(JSONObject params) {
        StatisticsReporter.reportStage6_0();
        // Reports a statistics stage and asks VersionSync to fetch config with the argument -2.
        VersionSync.INSTANCE.fetchConfig(-2);
    }

    @JavascriptInterface
    public void enableLightStatusBar(JSONObject params) {
        if(getActivity() == null) return;
        // The activity is checked before posting and fetched again inside the lambda, so a page
        // closed in between passes null to StatusBarUtils.
        MainThreadPoster.runOnMain(() -> {
            StatusBarUtils.setLightStatusBar(getActivity());
        });

    }

    @JavascriptInterface
    public void disableLightStatusBar(JSONObject params) {
        if(getActivity() == null) return;
        MainThreadPoster.runOnMain(() -> {
            StatusBarUtils.clearLightStatusBar(getActivity());
        });
    }

    @JavascriptInterface
    public boolean isLightStatusBar(JSONObject params) {
        // Reads the current appearance without posting, and passes null when no activity is
        // available.
        return StatusBarUtils.isLightStatusBar(getActivity());
    }



    @JavascriptInterface
    public void zxggzt(JSONObject params, CompletionHandler handler) {
        // MMKV storage is read on the executor thread, and the stored text is returned as a string
        // value under one key.
        CachedExecutor.getInstance().executeTask(() -> {
            String jsonInfo = MmkvStore.load();
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonInfo);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            handler.complete(json.toString());
        });
    }


}
