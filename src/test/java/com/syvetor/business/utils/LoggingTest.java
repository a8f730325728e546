/*
 * Checks when DebugLog and LogUtils reach android.util.Log, read back through ShadowLog.
 * DebugLog's output depends on the filter given to setFilter; LogUtils depends on GlobalSwitch.
 * Both are static state, so reset puts them back after each test.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.GlobalSwitch;
import unnamed.LogConfig;
import unnamed.LogFilter;

/** DebugLog and LogUtils print through android.util.Log only when their filter / debug switch lets them. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /**
     * Filter, switch and captured logs all live on past one test, so each is reset here.
     */
    @After
    public void reset() {
        DebugLog.setFilter(null);
        GlobalSwitch.setEnabled(false);
        ShadowLog.clear();
    }

    @Test
    public void debugLogFilterDecidesByLevel() {
        // Under a filter set to INFO, the log call prints nothing for the tag.
        DebugLog.setFilter(new LogFilter(LogConfig.builder().setLevel(Log.INFO).build()));
        DebugLog.log("gift", "dropped");
        assertTrue(ShadowLog.getLogsForTag("gift").isEmpty());

        // With the level lowered to DEBUG, a d() call through forTag prints once, at DEBUG, with
        // its text unchanged.
        DebugLog.setFilter(new LogFilter(LogConfig.builder().setLevel(Log.DEBUG).build()));
        DebugLog.forTag("gift").d("kept");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("gift");
        assertEquals(1, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("kept", logs.get(0).msg);
    }

    @Test
    public void debugLogDisabledConfigOrTagFilterPrintsNothing() {
        // A config that is disabled drops everything, whatever the level.
        DebugLog.setFilter(new LogFilter(LogConfig.builder().setEnabled(false).build()));
        DebugLog.log("gift", "off");
        // shouldLog is overridden to decide by tag, so only "noisy" is dropped.
        DebugLog.setFilter(new LogFilter(LogConfig.builder().build()) {
            @Override
            public boolean shouldLog(int priority, String tag) {
                return !"noisy".equals(tag);
            }
        });
        DebugLog.log("noisy", "blocked");
        DebugLog.log("quiet", "passed");
        assertTrue(ShadowLog.getLogsForTag("gift").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("noisy").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("quiet").size());
    }

    @Test
    public void debugLogUsesConfigTagAndSplitsAtMaxLength() {
        // With an empty tag the config's tag "cfg" is used, and a maximum length of 4 splits
        // "abcdefghij" into "abcd", "efgh" and "ij".
        DebugLog.setFilter(new LogFilter(LogConfig.builder().setTag("cfg").setMaxLength(4).build()));
        DebugLog.log("", "abcdefghij");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("cfg");
        assertEquals(3, logs.size());
        assertEquals("abcd", logs.get(0).msg);
        assertEquals("ij", logs.get(2).msg);
    }

    @Test
    public void logUtilsPrintsOnlyWithDebugSwitchOn() {
        // The switch is off here, so info prints nothing.
        LogUtils.info("stat", "hidden");
        assertTrue(ShadowLog.getLogsForTag("stat").isEmpty());

        GlobalSwitch.setEnabled(true);
        LogUtils.warn("stat", "w");
        // The error call takes the exception itself, and the printed message contains its text.
        LogUtils.error("stat", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("stat");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertTrue(logs.get(1).msg.contains("boom"));
    }
}
