/*
 * Hosts a web page inside a pull-to-refresh layout and switches among loading, error and content
 * views as the page progresses. After inflation, initViews binds the child views and initWebView
 * installs the chrome client, navigation client, refresh, download and scroll listeners. A caller
 * must then call initWebInterface or resetWebInterface before loadUrl or loadUrlPlain, because
 * loadPage does nothing unless both a web view and an interface exist. The flags errorOccurred,
 * pageLoaded and timedOut are shared by loadPage, the clients and a 30-second timeout task on the
 * main thread, and they decide which view shows when a load ends. destroy releases the views, the
 * interface and the handler, and later loads do nothing.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.webviewcache.WebViewCacheManager;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.web.BaseWebCallback;
import com.syvetor.business.web.BaseWebChromeClient;
import com.syvetor.business.web.BaseWebChromeClient.FileChooserCallback;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import com.syvetor.business.utils.DebugLog;
import unnamed.GlobalSwitch;
import unnamed.OnPullRefreshListener;
import unnamed.RefreshableLayout;
import unnamed.ViewVisibilityUtils;

/**
 * Serves as its own BaseWebCallback for the default web interface. It is also the file chooser
 * callback handed to the chrome client, and it forwards chooser requests to an optional listener.
 */
public class QuanWebView extends RelativeLayout implements BaseWebCallback, BaseWebChromeClient.FileChooserCallback {

    /**
     * Used as the log tag when load errors are logged in debug mode.
     */
    protected final String tag = getClass().getSimpleName();
    protected CommonPullToRefreshWebView pullRefreshView;
    protected BaseWebView webView;
    protected CommonErrorView errorView;
    protected FeedAdContainerView feedAdContainer;
    protected View loadingView;
    protected View loadingGameView;
    protected BaseWebInterface webInterface;
    /**
     * Limit on a load before the timeout task shows the error view: 30 * 1000 ms, which is 30
     * seconds, counted again from each loadPage call.
     */
    protected final long timeoutMillis = 30 * 1000L;
    /**
     * Read once per instance at construction, so later changes to the global switch don't reach
     * it; onRenderProcessGone checks the switch afresh each time.
     */
    protected boolean debugEnabled = GlobalSwitch.isEnabled();
    /**
     * Set by a failed resource load, by a progress update while offline, or by the timeout.
     * onPageFinished reads it to choose between the error and content views, and clears it on the
     * error branch.
     */
    protected boolean errorOccurred = false;
    /**
     * Marks that the timeout task has already run. The next full-progress update then only clears
     * this flag, since there is no pending task left to cancel.
     */
    protected boolean timedOut = false;
    /**
     * Becomes true only after an error-free onPageFinished, and false on each in-page navigation.
     * While it is true, loadPage leaves the current views as they are instead of showing the
     * loading page.
     */
    protected boolean pageLoaded = false;
    protected String url;
    protected Handler handler;
    protected Runnable timeoutRunnable;
    /**
     * When true, loadPage adds the common request parameters both to the request JSON and as an
     * extra HTTP header.
     */
    protected boolean sendParams = true;
    private ViewGroup contentContainer;
    private RefreshListener refreshListener;
    private String extraJson;
    /**
     * Chooses how loadPage sends the request: true posts the JSON through WebViewHelper, and false
     * loads the URL directly with optional headers.
     */
    private boolean useJsCall = true;
    private FileChooserCallback fileChooserListener;
    private ResumePauseListener resumePauseListener;
    private LoginReloadListener loginReloadListener;
    private PageLoadedListener pageLoadedListener;
    private ScrollListener scrollListener;

    public QuanWebView(Context context) {
        super(context);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When set, showLoadingPage does nothing, while hideLoadingPage still hides both loading
     * views.
     */
    private boolean loadingPageDisabled;

    public void setLoadingPageDisabled(boolean disabled) {
        loadingPageDisabled = disabled;
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only after inflation, so view lookup and web view setup run here. The
        // handler and timeout task are created next, before any load can post the timeout.
        super.onFinishInflate();
        initViews();
        initHandlers();
    }

    private void initHandlers() {
        initHandler();
        initTimeoutTask();
    }

    private void initHandler() {
        // Bound to the main looper so the timeout task changes views on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    protected void initViews() {
        errorView = findViewById(R.id.no_data_view);
        feedAdContainer = findViewById(R.id.ad_container_view);

        // Retry reruns loadPage with the stored URL, parameters and mode.
        errorView.setOnRetryListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        loadingView = findViewById(R.id.page_loading);
        loadingGameView = findViewById(R.id.page_loading_game);
        // initWebView takes the web view from this container, so the container must be found
        // first.
        pullRefreshView = findViewById(R.id.share_order_webView);
        // 默认不支持下拉刷新
        enablePullToRefresh(false);
        initWebView();
    }

    protected void initWebView() {
        // Keeps a web view that is already assigned, such as the replacement built after a render
        // process loss, and takes the container's view only on first setup.
        if (webView == null) {
            webView = pullRefreshView.getRefreshableView();
        }
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        WebViewHelper.setupWebView(getContext().getApplicationContext(), webView, debugEnabled);
        webView.setWebChromeClient(new BaseWebChromeClient(QuanWebView.this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (debugEnabled) {
                }
                // At full progress the page-loaded listener and refresh completion run on every
                // such update, even after a timeout. They run before the timeout task is
                // cancelled.
                if (newProgress >= 100) {
                    if (pageLoadedListener != null) {
                        pageLoadedListener.onLoaded();
                    }
                    onRefreshComplete();
                    // Example: the page stalls, and 30 seconds later the task sets timedOut and
                    // errorOccurred and shows the error view. Progress 100 then arrives and only
                    // clears timedOut, and onPageFinished sees errorOccurred and keeps the error
                    // view.
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else {
                    // Below full progress, a lost network connection marks the load as failed, so
                    // onPageFinished shows the error view.
                    if (!DeviceUtils.isNetworkAvailable(getContext())) {
                        errorOccurred = true;
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that the helper handles are not loaded here. Every other URL loads in this
                // same view with the load flags reset, and the method always reports the
                // navigation as handled.
                if (WebViewHelper.handleUrlNavigation(getContext(), url)) {
                    return true;
                }
                pageLoaded = false;
                errorOccurred = false;
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Both interception overloads pass the request to the shared cache manager; a null
                // return lets the WebView fetch the resource normally.
                return WebViewCacheManager.getInstance().interceptRequest(request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebViewCacheManager.getInstance().interceptRequest(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (debugEnabled) {
                    DebugLog.forTag(tag).d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only marks the load as failed; the views switch when onPageFinished runs.
                errorOccurred = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request, and no error flag is set here.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On success the content shows and the error view hides. On failure the error view
                // shows, the rest hides and the flag is cleared, so the next load starts clean.
                if (!errorOccurred) {
                    pageLoaded = true;
                    hideErrorView();
                    showWebView();
                    showRefreshView();
                } else {
                    showErrorView();
                    hideLoadingPage();
                    hideWebView();
                    hideRefreshView();
                    errorOccurred = false;
                }

            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                try {
                    // Reports the render process loss as an analytics event with its didCrash
                    // value; an exception while building or sending it is only printed.
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail.didCrash());
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (GlobalSwitch.isEnabled()) {
                    // RenderProcessGoneDetail exists from API 26, so recovery is tried only from
                    // that level and only while the global switch is on.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                        ToastUtils.showToast(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                        // When the process was killed rather than crashed, a new BaseWebView
                        // replaces the old one in the refresh container and gets the current web
                        // interface. initWebView then reinstalls all clients and listeners on it,
                        // the page reloads, and returning true reports the loss as handled.
                        if (!detail.didCrash()) {
                            if (webView != null) {
                                webView = null;
                            }
                            webView = new BaseWebView(getContext());
                            pullRefreshView.setRefreshContent(webView);
                            webView.getSettings().setTextZoom(100);
                            webView.setJavascriptInterface(webInterface);
                            initWebView();
                            loadPage();
                            return true;
                        }
                        // A crash returns false, which leaves the loss unhandled.
                        return false;
                    }
                }
                // Below API 26 or with the switch off, the default WebViewClient handling decides.
                return super.onRenderProcessGone(view, detail);
            }
        });
        pullRefreshView.setOnRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onPullRefresh(RefreshableLayout refreshLayout) {
                // A pull reloads the current page and then notifies the optional refresh listener.
                if (webView != null) {
                    webView.reload();
                    if (QuanWebView.this.refreshListener != null) {
                        QuanWebView.this.refreshListener.onRefresh();
                    }
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String fileName = null;
                if (!TextUtils.isEmpty(contentDisposition)) {
                    // The file name is the rest of the Content-Disposition header, taken from a
                    // fixed offset past the decoded marker. It stays null when the header is empty
                    // or lacks the marker.
                    int index = contentDisposition.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (index >= 0) {
                        fileName = contentDisposition.substring(index + 9);
                    }
                }
                try {
                    // The download is delegated to the web interface with the URL and the parsed
                    // name, which may be null.
                    webInterface.downloadFile(url, fileName);
                } catch (Exception e) {
                }
            }
        });
        webView.setScrollListener(new BaseWebView.ScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (scrollListener != null) {
                    // Only the new vertical offset is passed on.
                    scrollListener.onScrolled(t);
                }
            }
        });
    }

    /**
     * 设置下拉刷新监听
     *
     * @param listener
     */
    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * 设置页面加载完毕回调
     *
     * @param listener
     */
    public void setPageLoadedListener(PageLoadedListener listener) {
        this.pageLoadedListener = listener;
    }

    public void resetWebInterface() {
        // Builds a new interface with this view as its callback.
        initWebInterface(null);
    }

    public void initWebInterface(BaseWebCallback callback) {
        // Needs the web view, so it only takes effect after inflation. An earlier call is ignored,
        // and loadPage then still does nothing.
        if (webView == null) {
            return;
        }
        if (callback == null) {
            // A null callback makes this class the callback. The new interface replaces any
            // earlier one on the web view.
            webInterface = new BaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new BaseWebInterface(getContext(), webView, callback);
        }
        webView.setJavascriptInterface(webInterface);
    }

    protected void initTimeoutTask() {
        // Runs 30 seconds after the latest loadPage unless full progress cancels it first. It ends
        // any refresh animation, shows the error view and sets both flags, so a late page finish
        // keeps the error view.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                errorOccurred = true;
                if (pullRefreshView != null) {
                    pullRefreshView.onRefreshComplete();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    /**
     * 触发界面加载
     *
     * @param url
     * @param extraJson  自定义json数据
     * @param sendParams 是否发送基础参数
     */
    public void loadUrl(String url, String extraJson, boolean sendParams) {
        this.url = url;
        // Selects the JSON posting mode and stores all inputs, which loadPage, reload and the
        // retry button reuse.
        this.useJsCall = true;
        this.sendParams = sendParams;
        this.extraJson = extraJson;

        loadPage();
    }

    /**
     * @param url
     * @param sendParams 是否发送基础参数
     */
    public void loadUrlPlain(String url, boolean sendParams) {
        // Leaves extraJson untouched, so a value from an earlier loadUrl call is still merged into
        // the JSON that loadPage builds.
        this.useJsCall = false;
        this.url = url;
        this.sendParams = sendParams;
        loadPage();
    }

    protected void loadPage() {
        // Without both a web view and an interface, the call is skipped silently.
        if (webView != null && webInterface != null) {
            // The loading page replaces the content only while no page has finished loading yet.
            // After a success, reloads keep the current content visible.
            if (!pageLoaded) {
                errorOccurred = false;
                showLoadingPage();
                hideErrorView();
                hideWebView();
            }
            onRefreshComplete();
            // Removing the task before posting keeps only one pending timeout. Repeated loads
            // therefore restart the 30-second window instead of stacking tasks.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }
            try {
                JSONObject jsonObject = new JSONObject();
                HashMap<String, String> additionalHttpHeaders = new HashMap<>();
                // The common parameters go into the body JSON as an object and into the header map
                // as its string form.
                if (sendParams) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.buildCommonJson(getContext().getApplicationContext()));
                    additionalHttpHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.buildCommonJson(getContext()).toString());
                }
                // Each top-level key of extraJson is copied into the request JSON, replacing a key
                // of the same name; for example, extraJson {"a":1} adds a with value 1. Invalid
                // JSON throws, so no request is made, but the timeout is already posted and later
                // shows the error view.
                if (extraJson != null && !TextUtils.isEmpty(this.extraJson)) {
                    JSONObject extra = new JSONObject(this.extraJson);
                    Iterator<String> it = extra.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        jsonObject.put(key, extra.get(key));
                    }
                }
                if (this.useJsCall) {
                    WebViewHelper.postJsonToUrl(webView, url, jsonObject);
                } else {
                    String paramString = jsonObject.toString();
                    // In plain mode the built JSON only decides whether headers are sent, and the
                    // JSON itself is not sent. The header map has an entry only when sendParams is
                    // true.
                    if (TextUtils.isEmpty(paramString) || paramString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        webView.loadUrl(this.url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, this.url);
                    } else {
                        webView.loadUrl(this.url, additionalHttpHeaders);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, this.url, additionalHttpHeaders);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean canGoBack() {
        // Returns false when there is no web view, including after destroy.
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    protected void showWebView() {
        ViewVisibilityUtils.show(webView);
    }

    protected void hideWebView() {
        ViewVisibilityUtils.hide(webView);
    }

    protected void showRefreshView() {
        ViewVisibilityUtils.show(pullRefreshView);
    }

    protected void hideRefreshView() {
        ViewVisibilityUtils.hide(pullRefreshView);
    }

    @Override
    public void showLoadingPage() {
        // Affects only the regular loading view; nothing in this class shows the game loading
        // view.
        if (!loadingPageDisabled) {
            ViewVisibilityUtils.show(loadingView);
        }
    }

    @Override
    public void hideLoadingPage() {
        // Both loading views are hidden whatever loadingPageDisabled says.
        ViewVisibilityUtils.hide(loadingGameView);
        ViewVisibilityUtils.hide(loadingView);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        // Ignored until the container has been found after inflation.
        if (pullRefreshView != null) {
            pullRefreshView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (loginReloadListener != null) {
            loginReloadListener.setEnabled(enable);
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (resumePauseListener != null) {
            resumePauseListener.setEnabled(enable);
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {

    }

    @Override
    public void pullToRefresh() {
        if (pullRefreshView != null) {
            pullRefreshView.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
        }
    }

    protected void showErrorView() {
        ViewVisibilityUtils.show(errorView);
    }

    protected void hideErrorView() {
        ViewVisibilityUtils.hide(errorView);
    }

    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public void close() {

    }

    @Override
    public void updateTipStatus(int status) {

    }

    @Override
    public void setActionButtons(String info) {
    }

    @Override
    public Activity getActivity() {
        // Resolves the activity from this view's context.
        return ActivityUtils.getActivityByContext(getContext());
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void updateCoveredActionBar(JSONObject jsonObject) {

    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {
    }

    protected JSONObject getExtraParams() {
        return null;
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return feedAdContainer;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // After destroy the container is gone, so the origin {0, 0} is returned.
        int[] loc = {0, 0};
        if (null == pullRefreshView) {
            return loc;
        }
        return pullRefreshView.getWebViewLocationOnScreen();
    }

    @Override
    public String getPushArriveId() {
        return "";
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    /**
     * After this, loadPage does nothing because webView and webInterface are null. Because handler
     * and timeoutRunnable are also null, no timeout can be posted or removed.
     */
    public void destroy() {

        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
            pullRefreshView.clearAnimation();
            pullRefreshView = null;
        }
        if (webView != null) {
            // The web view is torn down through WebViewHelper before the interface bound to it is
            // released.
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destory();
            webInterface = null;
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }
        if (errorView != null) {
            errorView.setOnRetryListener(null);
            errorView = null;
        }
        setPageLoadedListener(null);
        setFileChooserListener(null);
        handler = null;
        timeoutRunnable = null;
    }

    /**
     * Both chooser methods do nothing until a listener is set, so the chooser callback is then
     * never answered from here.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (fileChooserListener != null) {
            fileChooserListener.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserListener != null) {
            fileChooserListener.showFileChooserCallBack(filePathCallback);
        }
    }

    public void setFileChooserListener(FileChooserCallback listener) {
        this.fileChooserListener = listener;
    }

    public void setResumePauseListener(ResumePauseListener resumePauseListener) {
        this.resumePauseListener = resumePauseListener;
    }

    public void setLoginReloadListener(LoginReloadListener loginReloadListener) {
        this.loginReloadListener = loginReloadListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * onResume and onPause forward to the web view's own lifecycle calls and do nothing after
     * destroy.
     */
    public void onResume() {
        if (null != webView) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (null != webView) {
            webView.onPause();
        }
    }

    /**
     * Receives the flag passed to enableOnResumeOnPause.
     */
    public interface ResumePauseListener {
        void setEnabled(boolean flag);
    }

    /**
     * Called on every progress update that reaches 100, so it can fire more than once per page.
     */
    public interface PageLoadedListener {
        void onLoaded();
    }

    /**
     * Called right after a pull-to-refresh has started a reload.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Receives the flag passed to enableReloadWhenLogin.
     */
    public interface LoginReloadListener {
        void setEnabled(boolean flag);
    }

    /**
     * Receives the web view's vertical scroll offset on each scroll.
     */
    public interface ScrollListener {
        void onScrolled(int scrollY);
    }

}
