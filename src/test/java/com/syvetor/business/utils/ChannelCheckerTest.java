/*
 * Sets the resolved channel to a fixed value and checks each channel list in ChannelChecker and
 * EnvironmentChecker for it. The value goes straight into ChannelResolver.channel and is cleared
 * afterwards.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelResolver;

@RunWith(RobolectricTestRunner.class)
public class ChannelCheckerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Setting the static field directly skips real channel resolution; the value is on none of
        // the lists.
        ChannelResolver.channel = "20021";
    }

    @After
    public void tearDown() {
        // Back to null so a later test resolves its own channel.
        ChannelResolver.channel = null;
    }

    @Test
    public void channelOnNoListIsNeitherBlockedNorTrusted() {
        // the channel lists are hidden (""), and a resolved channel is never empty
        assertFalse(ChannelChecker.isBlockedChannel(app));
        assertFalse(ChannelChecker.isMarketBlocked(app));
        assertFalse(ChannelChecker.isSpecialChannel(app));
        assertFalse(ChannelChecker.isBaseChannel(app));
        assertFalse(ChannelChecker.isTrustedChannel(app));
    }

    @Test
    public void environmentAllowsTheChannelButDoesNotWhitelistIt() {
        // The channel is allowed without being on the whitelist; the two checks answer on their
        // own.
        assertTrue(EnvironmentChecker.isAllowedChannel());
        assertFalse(EnvironmentChecker.isWhitelistedChannel());
    }
}
