/** Stand-in for the Sensors analytics SDK (com.sensorsdata.analytics.android.sdk, not served by any
 * registry): the auto-track hooks the app calls. Each records an event in {@link SensorsDataAPI}; the
 * web-view hooks stand where the app loads a page, so they also load it. */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        SensorsDataAPI.sharedInstance().trackAuto("view_click",
                "view_class", view.getClass().getName(), "view_id", view.getId());
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        SensorsDataAPI.sharedInstance().trackAuto("dialog_click",
                "dialog_class", dialog == null ? null : dialog.getClass().getName(), "which", which);
    }

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
        SensorsDataAPI.sharedInstance().trackAuto("web_load", "url", url);
    }

    public static void loadUrl2(View webView, String url, Map<String, String> additionalHttpHeaders) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url, additionalHttpHeaders);
        }
        SensorsDataAPI.sharedInstance().trackAuto("web_load", "url", url);
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
        if (webView instanceof WebView) {
            ((WebView) webView).postUrl(url, postData);
        }
        SensorsDataAPI.sharedInstance().trackAuto("web_post", "url", url);
    }
}
