/*
 * Sends the launch funnel stages through StatisticsReporter and reads the events the Sensors SDK
 * has collected. Data collection is started first, as the app does after the privacy terms are
 * accepted. The test checks which stages are sent, their order and the times they carry, using
 * sleeps to set the gaps between stages.
 */
package com.syvetor.business.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import com.syvetor.vipgift.application.VipgiftApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The launch funnel as the Sensors stand-in receives it. Every hidden key is "" at run time, so an event's
 * properties show the last value the stage put: its timing, its detail or its flag.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFunnelTest {

    @Before
    public void setUp() {
        // as LaunchActivity does once the person agreed to the privacy terms
        VipgiftApplication.vipgiftApplication.getApplicationProxy().startDataCollection();
    }

    @Test
    public void stagesAreSentOnceInOrderWithTheirTimings() throws Exception {
        // Events pile up in the SDK's shared instance, so only those added after this count are
        // checked.
        int before = events().size();
        StatisticsReporter.reportStage1();
        // The 300 ms before stage 3 must not show up in stage 4's time, which proves stage 4
        // measures from stage 3 and not from stage 1.
        Thread.sleep(300);
        StatisticsReporter.reportStage3();
        // At least 50 ms pass before stage 4, so its time must be 50 or more.
        Thread.sleep(50);
        StatisticsReporter.reportStage4_1();
        StatisticsReporter.reportStage4_2();
        // 30 ms more go by before stage 6, which later must carry at least stage 4's time plus 30.
        Thread.sleep(30);
        StatisticsReporter.reportStage5_1(true);
        StatisticsReporter.reportStage7("stopped at the splash");
        StatisticsReporter.reportStage6_0();
        StatisticsReporter.reportStage6_0NoTiming();
        StatisticsReporter.reportStage7("too late");

        List<Object> sent = new ArrayList<>();
        List<JSONObject> all = events();
        for (JSONObject event : all.subList(before, all.size())) {
            // Each event keeps its values in a properties object; the one value this test checks
            // is read from it.
            sent.add(event.getJSONObject("properties").opt(""));
        }
        // stage 1 and 3 carry the cached flag; 4 the time since stage 3; 5 its flag; 7 its detail; 6 the time again;
        // the second stage 4, the second stage 6 and a stage 7 after stage 6 are not sent
        assertEquals(6, sent.size());
        assertEquals(List.of(false, false), sent.subList(0, 2));
        long stage4 = (Long) sent.get(2);
        assertTrue("time since stage 3: " + stage4, stage4 >= 50 && stage4 < 300);
        assertEquals(List.of(true, "stopped at the splash"), sent.subList(3, 5));
        assertTrue("stage 6 counts on from stage 3", (Long) sent.get(5) >= stage4 + 30);
    }

    @SuppressWarnings("unchecked")
    public static List<JSONObject> events() throws Exception {
        Field field = SensorsDataAPI.class.getDeclaredField("events");
        field.setAccessible(true);
        return new ArrayList<>((Collection<JSONObject>) field.get(SensorsDataAPI.sharedInstance()));
    }
}
