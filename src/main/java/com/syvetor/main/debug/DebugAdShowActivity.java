/*
 * A debug screen that loads a page into a pull-to-refresh web view and drives two ads through the
 * page bridge. initView builds two JSON configs and asks the BaseWebInterface to load each one.
 * After ten seconds it asks the bridge to show both. The activity also acts as the
 * BaseWebCallback, answering with itself, its web view's screen location and its ad container; the
 * other callback methods are empty or return null.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.business.activity.BaseTitleBarActivity;
import com.syvetor.business.activity.TitleBarOptions;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.CommonPullToRefreshWebView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebCallback;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.main.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadPoster;

/**
 * 广告测试界面
 */
public class DebugAdShowActivity extends BaseTitleBarActivity implements BaseWebCallback {

    private CommonPullToRefreshWebView pullToRefreshWebView;
    private FeedAdContainerView mFlAdContainer;

    @Override
    protected int layoutResID() {
        return R.layout.debug_ad_show_layout;
    }

    @Override
    protected void initView() {
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        pullToRefreshWebView = findViewById(R.id.webView);
        // The analytics helper gets the same URL that was just loaded.
        BaseWebView  mWebView = pullToRefreshWebView.getRefreshableView();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        mWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);

        // This activity is passed twice, once as the activity and once as the callback.
        BaseWebInterface bwi = new BaseWebInterface(this, mWebView, this);
        try {

            // Each key is decoded on its own. The two configs differ in their first, fourth and
            // fifth values.
            JSONObject jsonObjectFloat = new JSONObject();
            jsonObjectFloat.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 358);
            jsonObjectFloat.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            jsonObjectFloat.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            jsonObjectFloat.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObjectFloat.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
            bwi.loadAdView(jsonObjectFloat);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 359);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 300);
            bwi.loadAdView(jsonObject);
            // Runs on the main thread after 10000 ms and reuses the same JSON objects that were
            // passed to loadAdView.
            MainThreadPoster.postToMainDelayed(() -> {
                try {
                    bwi.showAdView(jsonObjectFloat);
                    bwi.showAdView(jsonObject);
                } catch (Exception e2) {
                    // A failure showing the first ad also skips the second, because both calls
                    // share one try block.
                    e2.printStackTrace();
                }
            }, 10000);
        } catch (JSONException e) {
            // If building either config fails, everything after that point is skipped, including
            // the delayed show.
            e.printStackTrace();
        }
    }

    @Override
    protected TitleBarOptions titleBarOptions() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Returns the origin (0,0) until initView has bound the refresh view.
        int[] loca = new int[]{0,0};
        if (null == pullToRefreshWebView) {
            return loca;
        }
        return pullToRefreshWebView.getWebViewLocationOnScreen();
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        // Null until initView has run.
        return mFlAdContainer;
    }

    @Override
    public String getPushArriveId() {
        return null;
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {

    }

    @Override
    public void enableOnBackPressed(boolean enable) {

    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public String getWebviewTitle() {
        return null;
    }

    @Override
    public void updateTipStatus(int tipType) {

    }

    @Override
    public void updateCoveredActionBar(JSONObject actionBarJson) {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void close() {

    }

    @Override
    public void setActionButtons(String buttonList) {

    }
}
