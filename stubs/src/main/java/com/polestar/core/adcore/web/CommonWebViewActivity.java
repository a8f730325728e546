/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a plain web page of the framework. */
package com.polestar.core.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import org.json.JSONObject;

public class CommonWebViewActivity extends Activity {
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            try {
                String params = getIntent().getStringExtra(EXTRA_PARAMS);
                url = params != null ? new JSONObject(params).optString(EXTRA_URL, null) : null;
            } catch (Exception e) {
                url = null;
            }
        }
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
