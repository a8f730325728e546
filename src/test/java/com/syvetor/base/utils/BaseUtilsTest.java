/*
 * Robolectric tests for the utility helpers: LzCodec round trips, the zip and AES helpers refusing
 * to work, screen scaling against a design size, notification channel checks, number and text
 * formatting, and duration formatting. Each test calls static helpers directly. The only state
 * carried between calls is DisplayUtils' metrics and design size, which one test sets.
 */
package com.syvetor.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.base.utils.date.DateDuration;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The jobs of com.syvetor.base.utils, through the project's own classes (hidden literals are "" at run time). */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    @Test
    public void lzCodecRoundTripShrinksRepeatedText() {
        StringBuilder text = new StringBuilder();
        // 200 copies of one of seven tokens such as "gift-3;", 1400 bytes in all, so packing must
        // shrink it.
        for (int i = 0; i < 200; i++) {
            text.append("gift-").append(i % 7).append(';');
        }
        byte[] plain = text.toString().getBytes(StandardCharsets.UTF_8);
        byte[] packed = LzCodec.compress(plain, 1);
        assertTrue(packed.length < plain.length);
        // The packed bytes record the original length and their own total length, and both can be
        // read without unpacking.
        assertEquals(plain.length, LzCodec.getUncompressedSize(packed));
        assertEquals(packed.length, LzCodec.getCompressedSize(packed));
        assertArrayEquals(plain, LzCodec.decompress(packed));
        // Empty input must also survive a round trip.
        assertArrayEquals(new byte[0], LzCodec.decompress(LzCodec.compress(new byte[0], 1)));
    }

    @Test
    public void zipAndAesNeedTheirHiddenNames() throws Exception {
        // The charset and cipher names are hidden literals, so the codecs refuse rather than guess.
        assertNull(ZipUtils.zipString("abc"));
        // Even empty input gives null rather than an empty archive.
        assertNull(ZipUtils.zipString(""));
        assertNull(ZipUtils.unzipString(null));
        try {
            // The failure must surface as an exception, not as a null result.
            AesUtils.encrypt("abc", "key", "iv");
            org.junit.Assert.fail();
        } catch (java.security.GeneralSecurityException | IllegalArgumentException expected) {
            // no cipher is named
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenScaleKeepsItsFraction() {
        // 1080 x 1920 against the 480 x 800 design: 2.25 and 2.4
        DisplayUtils.initMetrics(RuntimeEnvironment.getApplication());
        // xxhdpi is density 3, so 360 by 640 dp becomes 1080 by 1920 pixels.
        assertEquals(225, DisplayUtils.scaleWidth(100));
        assertEquals(240, DisplayUtils.scaleHeight(100));
        // With the design now wider than it is high, isLandscape reports true even though the
        // screen is portrait.
        DisplayUtils.setDesignSize(800, 480);
        assertTrue(DisplayUtils.isLandscape());
    }

    @Test
    public void aChannelNotCreatedYetIsNotTurnedOff() {
        // A channel id that was never created is treated as enabled.
        assertTrue(NotificationUtils.isChannelEnabled(RuntimeEnvironment.getApplication(), "not-created"));
    }

    @Test
    public void numberRules() {
        // Leading zeros still count as numeric; letters or null do not.
        assertTrue(NumberUtils.isNumeric("0123"));
        assertFalse(NumberUtils.isNumeric("12a"));
        assertFalse(NumberUtils.isNumeric(null));
        assertEquals(9, NumberUtils.getMax(new int[]{3, 9, -2}));
        // The half at 2.45 rounds up to 2.5, and the zero delta demands an exact match.
        assertEquals(2.5, NumberUtils.roundToOneDecimal(2.45), 0);
        // Below 1024 the value keeps one decimal whatever the precision. 1536 is 1.5 × 1024, and 2
        // × 1024 × 1024 is divided by 1024 twice; both print with two decimals.
        assertEquals("512.0", NumberUtils.formatFileSize(512, 2));
        assertEquals("1.50", NumberUtils.formatFileSize(1536, 2));
        assertEquals("2.00", NumberUtils.formatFileSize(2 * 1024 * 1024, 2));
    }

    @Test
    public void textFormatting() {
        // Non-numeric input gives an empty string, values under ten thousand pass through
        // unchanged, a negative price becomes 0, and blank text trims to empty.
        assertEquals("500", TextFormatter.formatCountShort("500"));
        assertEquals("", TextFormatter.formatCountShort("many"));
        assertEquals("9999", TextFormatter.formatTenThousand("9999"));
        assertEquals("0", TextFormatter.formatPrice(-3).toString());
        assertEquals("", TextFormatter.cleanText("  "));
    }

    @Test
    public void durationsSplitIntoDaysHoursMinutesSeconds() {
        // 2 days, 3 hours, 4 minutes and 5 seconds; each count appears as one digit, in that
        // order.
        long millis = ((2 * 24 + 3) * 60 + 4) * 60_000L + 5_000L;
        assertEquals("2345", DateDuration.formatDuration(millis));
        // One second between the dates gives zero days, hours and minutes.
        assertEquals("0001", DateDuration.formatDurationBetween(new Date(0), new Date(1_000)));
    }
}
