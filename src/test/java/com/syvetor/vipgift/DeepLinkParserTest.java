/*
 * Checks where DeepLinkParser.parseScheme reads a push message from and what it logs, reading the
 * captured log through ShadowLog. Before each test GlobalSwitch is turned on and the log is
 * cleared, so each test sees only its own entries. After each test GlobalSwitch is turned off
 * again.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.GlobalSwitch;

/**
 * Every test expects parseScheme to return "", the empty url inside the message; the tests differ
 * in where the message comes from and in the log entries.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest {
    // a push message whose payload (hidden key "") has an empty label and url (hidden keys "")
    private static final String MESSAGE = "{\"\":\"{\\\"\\\":\\\"\\\"}\"}";

    @Before
    public void setUp() {
        GlobalSwitch.setEnabled(true);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        GlobalSwitch.setEnabled(false);
    }

    /**
     * True if any captured entry has this priority and a message containing text; because every
     * string contains "", logged(Log.ERROR, "") asks whether any error was logged at all.
     */
    private static boolean logged(int priority, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == priority && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messageIsReadFromTheIntentDataFirst() {
        // The intent carries both data and an extra; the message logged at ASSERT priority is the
        // data's, and no error follows, so the data is read first.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MESSAGE)).putExtra("", "{}");
        assertEquals("", DeepLinkParser.getInstance().parseScheme(intent));
        assertTrue(logged(Log.ASSERT, MESSAGE));
        assertFalse(logged(Log.ERROR, ""));
    }

    @Test
    public void messageIsReadFromTheExtrasWithoutData() {
        // With no data the message is taken from the extra and logged the same way.
        assertEquals("", DeepLinkParser.getInstance().parseScheme(new Intent().putExtra("", MESSAGE)));
        assertTrue(logged(Log.ASSERT, MESSAGE));
    }

    @Test
    public void messageThatIsNoJsonIsLoggedAsAnError() {
        // An extra that is not JSON still gives "", and the failure shows only as an error in the
        // log.
        assertEquals("", DeepLinkParser.getInstance().parseScheme(new Intent().putExtra("", "not json")));
        assertTrue(logged(Log.ERROR, ""));
    }
}
