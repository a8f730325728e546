/*
 * Checks QuanWebView's load timeout on Robolectric's paused main looper. loadUrlPlain hands the
 * URL to the web view, shows the loading view and hides the error view. A page that has not
 * finished after 30 seconds of looper time is replaced by the error view, and a click on the error
 * view starts the load again.
 */
package com.syvetor.business.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.business.R;
import com.syvetor.business.view.QuanWebView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page that never finishes loading: after 30 s the error view replaces it; tapping the error view retries. */
@RunWith(RobolectricTestRunner.class)
public class QuanWebViewTest {

    @After
    public void forgetUserAgentChannel() throws Exception {
        // WebViewHelper hands the user agent to DeviceUtils, which keeps the first one for the process
        java.lang.reflect.Field channel = unnamed.DeviceUtils.class.getDeclaredField("channel");
        channel.setAccessible(true);
        channel.set(null, null);
    }

    @Test
    public void loadTimeoutShowsTheErrorViewAndRetryLoadsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuanWebView quanWebView = (QuanWebView) LayoutInflater.from(activity).inflate(R.layout.business_quan_web_view, null);
        // Setting the view as the activity's content attaches it to a window before the URL is
        // loaded.
        activity.setContentView(quanWebView);
        quanWebView.resetWebInterface();
        View errorView = quanWebView.findViewById(R.id.no_data_view);
        View loadingView = quanWebView.findViewById(R.id.page_loading);

        quanWebView.loadUrlPlain("https://example.test/page", false);
        assertEquals("https://example.test/page", shadowOf(quanWebView.getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, loadingView.getVisibility());
        assertEquals(View.GONE, errorView.getVisibility());

        // Idling 29 seconds and then one more pins the timeout at exactly 30 s: at 29 the error
        // view is still gone, and at 30 it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(View.GONE, errorView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, loadingView.getVisibility());
        // On timeout the web view itself is hidden along with the loading view, so only the error
        // view remains.
        assertEquals(View.GONE, quanWebView.getWebView().getVisibility());

        // performClick runs the retry at once, so its visibility changes can be checked without
        // idling the looper.
        errorView.performClick();
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(View.VISIBLE, loadingView.getVisibility());
    }
}
