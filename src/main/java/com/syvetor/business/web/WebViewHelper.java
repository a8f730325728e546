/*
 * Static helpers that configure, track, route and tear down WebViews. setupWebView applies one
 * fixed set of settings and then registers the view through trackWebView in a shared list of weak
 * references. setBlockNetworkImageForAll later walks that list, and all access to it is guarded by
 * locking on the class. handleUrlNavigation decides whether a URL is left alone, dropped, or
 * handed to another activity through an Intent. The remaining helpers post a wrapped JSON body,
 * run a script, detach and destroy a view, and test a URL for two substrings.
 */
package com.syvetor.business.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.DeviceUtils;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created lazily on first registration and pruned of cleared entries as it is walked; weak
     * references let tracked views be garbage-collected without being untracked.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Returns at once for a null view, and later for null settings, in which case the view is left
     * with only the chrome client and debugging flag set.
     */
    public static void setupWebView(Context context, DWebView webView, boolean isDebug) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static WebView call, so it switches content debugging for every WebView in
            // the process, not just this one.
            DWebView.setWebContentsDebuggingEnabled(isDebug);
        }

        // This replaces any chrome client set earlier with a default instance.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);


        // 允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 启用本地存储
        webSettings.setAppCacheEnabled(true);

        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // 设置适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 启用缩放功能
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 启用文件访问
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 启用图片加载
        webSettings.setLoadsImagesAutomatically(true);

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 禁用多窗口支持
        webSettings.setSupportMultipleWindows(false);

        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        // Context.getDir returns an app-private directory and creates it if it does not exist, so
        // the database path always points at an existing folder.
        String dir = context.getDir(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);

        // 启用地理位置
        webSettings.setGeolocationEnabled(true);

        // Registration lets later calls to setBlockNetworkImageForAll reach this view; repeated
        // setup of the same view does not add it twice.
        WebViewHelper.trackWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This only has an effect below API 17.
        WebViewHelper.removeJavascriptInterfaces(webView);

        AnalyticsHelper.showWebView(webView);

        // Passes the view's current user agent string on to DeviceUtils.setChannel.
        DeviceUtils.setChannel(webSettings.getUserAgentString());

        // Lets page media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    public static void trackWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        // Locking on the class keeps lazy creation, pruning and the add step atomic against
        // setBlockNetworkImageForAll.
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }

            // Stale entries are gathered first and removed after the loop, because removing them
            // while iterating would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> removeRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    removeRefs.add(ref);
                    continue;
                }

                DWebView dWebView = ref.get();
                if (dWebView == null) {
                    removeRefs.add(ref);
                    continue;
                }

                // Views are matched by identity; an early return here skips the pruning step for
                // this call.
                if (dWebView == webView) {
                    return;
                }
            }

            webViewRefs.removeAll(removeRefs);
            WeakReference<DWebView> weakReference = new WeakReference<>(webView);
            webViewRefs.add(weakReference);
        }
    }

    /**
     * 全局是否阻塞图片
     */
    public static void setBlockNetworkImageForAll(boolean isBlock) {
        synchronized (WebViewHelper.class) {
            // Returns if no view has ever been tracked.
            if (webViewRefs == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> removeRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    removeRefs.add(ref);
                    continue;
                }

                DWebView dWebView = ref.get();
                if (dWebView == null) {
                    removeRefs.add(ref);
                    continue;
                }

                WebSettings webSettings = dWebView.getSettings();
                if (webSettings == null) {
                    // A live view whose settings are null is skipped but stays in the list.
                    continue;
                }

                webSettings.setBlockNetworkImage(isBlock);
            }

            webViewRefs.removeAll(removeRefs);
        }
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }

        // Only below API 17 are the three named interfaces removed; on newer versions the method
        // does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static boolean handleUrlNavigation(Context context, String url) {
        // A URL with either of these prefixes returns false and is not handled here.
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return false;
        }

        // 判断 URL 是否应该被拦截
        if (isSpecialScheme(url)) {
            // Special-scheme URLs are consumed: the method returns true without starting anything.
            return true;
        }

        try {
            // Any other URL goes to an Intent built from the decoded action and the parsed URI. A
            // failure to start it, such as no matching activity, is swallowed, and the method
            // still returns true.
            Intent intent = new Intent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ),
                    Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }

    private static boolean isSpecialScheme(String url) {
        // A null URL counts as special, so it is consumed rather than followed.
        if (url == null) {
            return true;
        }

        // The four prefix tests run in order, and the first match returns true.
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }

        return url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    public static void postJsonToUrl(WebView webView, String url, JSONObject postData) {

        // Wraps postData in an envelope with two numeric fields set to 0. A null postData leaves
        // its key out, since JSONObject.put with a null value removes the mapping.
        JSONObject retJsonObj = new JSONObject();
        try {
            retJsonObj.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0);
            retJsonObj.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0);
            retJsonObj.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ),
                    postData);
        } catch (Exception exception) {
            // If a put fails, the partly filled object is still serialized and posted below.
            exception.printStackTrace();
        }

        // The body is sent as UTF-8 bytes, and the same URL and bytes are passed to
        // SensorsDataAutoTrackHelper.postUrl2 after the post.
        byte[] postDataBytes = retJsonObj.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postDataBytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postDataBytes);
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The view is detached from its parent first, but only on API 15 and up; older
            // versions go straight to removeAllViews and destroy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            // After destroy the view must not be used again; it stays in webViewRefs until its
            // weak reference is cleared.
            webView.destroy();
        }
    }

    public static void evaluateJs(BaseWebView webView, String script) {
        try {
            // A null view, a null script, or a script that is empty after trimming is ignored; a
            // script of only spaces never reaches the view.
            if (webView == null
                    || script == null || TextUtils.isEmpty(script.trim())) {
                return;
            }
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            // Exceptions from the evaluation are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 是否包含特定的关键字
     */
    public static boolean containsTargetKeyword(String url) {
        if (url == null) {
            return false;
        }

        // Each check is a substring match anywhere in the URL, not a prefix test, and the first
        // match returns true.
        if (url.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }

        if (url.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            return true;
        }
        return false;
    }

}
