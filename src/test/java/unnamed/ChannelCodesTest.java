/*
 * Checks ChannelReplacer's mapping from a numeric channel code to one of five configurable range
 * names, and ChannelHelper reading the channel from the application's manifest meta-data. Both
 * classes keep static state, so the five range fields are captured when the test instance is built
 * and, together with the helper's channel field, put back after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelCodesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction, before a test overwrites them; JUnit builds a fresh instance per
     * test, so each capture sees what the last restore left.
     */
    private final String[] ranges = {ChannelReplacer.channelFor14000Range, ChannelReplacer.channelFor15100Range,
            ChannelReplacer.channelFor15000Range, ChannelReplacer.channelFor17400Range, ChannelReplacer.channelForLowRange};

    @After
    public void restore() {
        ChannelReplacer.channelFor14000Range = ranges[0];
        ChannelReplacer.channelFor15100Range = ranges[1];
        ChannelReplacer.channelFor15000Range = ranges[2];
        ChannelReplacer.channelFor17400Range = ranges[3];
        ChannelReplacer.channelForLowRange = ranges[4];
        // Reset so a channel read in one test cannot answer in the next.
        ChannelHelper.channel = null;
    }

    @Test
    public void channelCodeMapsToTheNameOfItsRange() {
        // Distinct letters make it plain which range answered.
        ChannelReplacer.channelFor14000Range = "a";
        ChannelReplacer.channelFor15100Range = "b";
        ChannelReplacer.channelFor15000Range = "c";
        ChannelReplacer.channelFor17400Range = "d";
        ChannelReplacer.channelForLowRange = "e";
        // 14499 is in the first range and 14500 falls outside every range, so 14500 comes back
        // unchanged; 15099 and 15100 sit on either side of a boundary; -1 lands in the low range.
        assertEquals("a", ChannelReplacer.mapCodeToValue("14499"));
        assertEquals("b", ChannelReplacer.mapCodeToValue("15100"));
        assertEquals("c", ChannelReplacer.mapCodeToValue("15099"));
        assertEquals("d", ChannelReplacer.mapCodeToValue("17400"));
        assertEquals("e", ChannelReplacer.mapCodeToValue("-1"));
        assertEquals("14500", ChannelReplacer.mapCodeToValue("14500"));
        // not a number, or blank: kept as given
        assertEquals("abc", ChannelReplacer.mapCodeToValue("abc"));
        assertEquals(" ", ChannelReplacer.mapCodeToValue(" "));
    }

    @Test
    public void helperReadsTheChannelWrittenIntoTheApp() {
        // Robolectric's mutable package info lets the test write meta-data into the app's own
        // entry before the helper reads it.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("channel", "20021");
        assertEquals("20021", ChannelHelper.getChannel(app));
    }

    @Test
    public void helperWithoutAWrittenChannelFindsNoneInTheApk() {
        // With no meta-data written, the helper answers with an empty string, not null.
        assertEquals("", ChannelHelper.getChannel(app));
    }
}
