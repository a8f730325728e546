/*
 * Exercises the web bridge that the QuanWebView layout puts on its DWebView by calling bridge
 * methods by name, the way the page does. setUp resets app state with LocalServer.freshApp,
 * inflates the view in a fresh activity and resets its web interface, so every test gets a new
 * bridge. The shared handler records every asynchronous answer in answers, in the order they
 * arrive. The @After step clears a static DeviceUtils field so that the next test's web view sets
 * the user agent channel again.
 */
package com.syvetor.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import com.syvetor.business.R;
import com.syvetor.business.net.LocalServer;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.business.view.QuanWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountManager;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/** The page calls the bridge's Java methods through DSBridge: answers come back by return value or through the
 *  page's CompletionHandler. Every key of the page's JSON is a hidden string, so "" at run time. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebInterfaceTest {
    private Activity activity;
    private DWebView page;
    /**
     * Only handler adds to this list, so its size counts callbacks; a null entry marks a
     * completion that carried no value.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * One handler serves every call in a test, and progress updates are stored like final values,
     * so a method that reports progress adds more than one entry.
     */
    private final CompletionHandler handler = new CompletionHandler() {
        @Override
        public void complete(String retValue) {
            answers.add(retValue);
        }

        @Override
        public void complete() {
            answers.add(null);
        }

        @Override
        public void setProgressData(String value) {
            answers.add(value);
        }
    };

    @Before
    public void setUp() throws Exception {
        LocalServer.freshApp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuanWebView quanWebView = (QuanWebView) LayoutInflater.from(activity).inflate(R.layout.business_quan_web_view, null);
        // Runs before the web view is taken, because every test here reaches bridge methods
        // through page.
        quanWebView.resetWebInterface();
        page = (DWebView) quanWebView.getWebView();
    }

    @After
    public void forgetUserAgentChannel() throws Exception {
        // WebViewHelper hands the user agent to DeviceUtils, which keeps the first one for the process
        java.lang.reflect.Field channel = unnamed.DeviceUtils.class.getDeclaredField("channel");
        channel.setAccessible(true);
        // A static field takes null as its target; putting the field back to null makes the next
        // test's user agent be taken again.
        channel.set(null, null);
    }

    @Test
    public void pageCallsAnswerThroughTheHandlerAndByReturnValue() throws Exception {
        // Both calls answer through the handler before they return under Robolectric, which is why
        // answers already holds two entries on the next lines.
        page.call("getStatusBarHeight", "{}", handler);
        page.call("launchApp", "{\"\":\"\"}", handler);
        assertEquals(2, answers.size());
        assertTrue(new JSONObject(answers.get(0)).has(""));
        assertEquals(0, new JSONObject(answers.get(1)).getInt(""));

        // the common params, as JSON
        assertTrue(new JSONObject(page.call("getPheadString", "{}", null)).length() > 0);
    }

    @Test
    public void downloadFileEnqueuesTheDownload() throws Exception {
        // Called directly on a new BaseWebInterface rather than through the page; the enqueue does
        // not happen before this call returns, so the test polls with LocalServer.await until the
        // shadow DownloadManager counts one request.
        new BaseWebInterface(activity, page, null).downloadFile("http://127.0.0.1/app.apk", "app.apk");
        android.app.DownloadManager downloads = activity.getSystemService(android.app.DownloadManager.class);
        assertTrue(LocalServer.await(() -> org.robolectric.Shadows.shadowOf(downloads).getRequestCount() == 1));
    }

    @Test
    public void keyboardHeightIsAnswered() {
        // onInputHeight keeps the handler for keyboard height answers; offInputHeight, called with
        // no handler, ends them, and the last answer recorded is "0".
        page.call("onInputHeight", "{}", handler);
        page.call("offInputHeight", "{}", null);
        assertEquals("0", answers.get(answers.size() - 1));
    }

    @Test
    public void etAndDtAnswerEmptyWhenAesRefusesTheHiddenNames() {
        // no user signed in: nothing to encrypt with
        assertEquals("", page.call("et", "{\"\":\"hello\"}", null));
        // a signed-in user's token is the key, but the cipher and key names are hidden (""): AesUtils refuses
        SharedPrefs prefs = SharedPrefs.getSecondaryPrefs(activity);
        // commit2 writes the stored user right away, so AccountManager already sees the token on
        // the next line.
        prefs.putString("", "{\"userId\":\"u1\",\"token\":\"token-of-u1\"}");
        prefs.commit2();
        assertEquals("token-of-u1", AccountManager.getInstance().getUserInfo().token);
        assertEquals("", page.call("et", "{\"\":\"hello\"}", null));
        assertEquals("", page.call("dt", "{\"\":\"aGVsbG8=\"}", null));
    }
}
