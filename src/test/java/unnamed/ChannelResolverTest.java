package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelResolverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        ChannelResolver.channel = null;
    }

    @Test
    public void numericChannelIsKept() {
        ChannelResolver.channel = "20021";
        assertEquals("20021", ChannelResolver.getChannel(context));
    }

    @Test
    public void otherChannelFallsBackToTheNaturalOne() {
        ChannelResolver.channel = "store";
        assertEquals(AppConstants.NATURAL_CHANNEL, ChannelResolver.getChannel(context));
        assertEquals(String.valueOf(AppConstants.defaultChannelId), AppConstants.NATURAL_CHANNEL);
    }
}
