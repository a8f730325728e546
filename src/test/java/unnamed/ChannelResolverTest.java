/*
 * Checks ChannelResolver's static channel. A value already set is returned as is. With
 * GlobalSwitch on and no usable stored value, the resolver falls back to the natural channel. Both
 * the field and the switch are static, so both are reset after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelResolverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        ChannelResolver.channel = null;
        GlobalSwitch.setEnabled(false);
    }

    @Test
    public void knownChannelIsKept() {
        ChannelResolver.channel = "20021";
        assertEquals("20021", ChannelResolver.getChannel(context));
    }

    @Test
    public void storedChannelThatIsNoNumberFallsBackToTheNaturalOne() {
        // with the switch on the channel comes from the property store, which holds none here
        GlobalSwitch.setEnabled(true);
        assertEquals(AppConstants.NATURAL_CHANNEL, ChannelResolver.getChannel(context));
        // The fallback also writes the default id, as a string, into the static field.
        assertEquals(String.valueOf(AppConstants.defaultChannelId), ChannelResolver.channel);
    }
}
