/*
 * Robolectric tests for the file, bitmap, intent and date helpers, each checked on small inputs
 * with known answers.
 */
package com.syvetor.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TimeUtils2;

/** Files, bitmaps, intents and the date helpers beside DateFormatter (hidden literals are "" at run time). */
@RunWith(RobolectricTestRunner.class)
public class BaseFileImageTest {

    @Test
    public void fileWrittenThenReadBackAndCleared() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fu");
        String path = new File(dir, "a/b.txt").getPath();
        assertTrue(FileUtils.getOrCreateFile(path).exists());
        // false overwrites and true appends, so writing one and then two yields onetwo, and a
        // later overwrite with x replaces both.
        assertTrue(FileUtils.writeStringToFile(path, "one", false));
        assertTrue(FileUtils.writeStringToFile(path, "two", true));
        assertEquals("onetwo", FileUtils.readFileToString(path));
        assertTrue(FileUtils.writeBytesToFile(new byte[]{'x'}, path, false));
        assertEquals("x", FileUtils.readFileToString(path));
        // An empty string is not written and the call reports false, while a missing file reads as
        // null.
        assertFalse(FileUtils.writeStringToFile(path, "", false));
        assertNull(FileUtils.readFileToString(new File(dir, "none").getPath()));
        // files go; the sub-directory path is joined with a hidden separator, so the sub-directory stays
        assertTrue(FileUtils.clearDirectory(dir.getPath()));
        assertFalse(FileUtils.clearDirectory(new File(dir, "a").getPath()));
        assertFalse(new File(path).exists());
        // Clearing a directory that does not exist reports false.
        assertFalse(FileUtils.clearDirectory(new File(dir, "none").getPath()));
    }

    @Test
    public void textThatIsNoGzipIsReadAsItIs() throws Exception {
        // Bytes without a gzip header come back as the UTF-8 text they hold, and the accented
        // letter checks multi-byte decoding.
        assertEquals("h\u00e9llo", FileUtils.decompressToString("h\u00e9llo".getBytes("UTF-8")));
    }

    @Test
    public void bitmapsAreCroppedRoundedAndRotated() {
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // A 100x50 source is cropped and scaled to exactly 40x40.
        Bitmap square = ImageUtils.scaleCenterCrop(wide, 40, 40);
        assertEquals(40, square.getWidth());
        assertEquals(40, square.getHeight());
        // Asking for the size the bitmap already has returns the same object, not a copy.
        assertTrue(wide == ImageUtils.scaleCenterCrop(wide, 100, 50));
        // A 90-degree turn swaps width and height, so 100x50 becomes 50x100.
        Bitmap turned = ImageUtils.rotateBitmap(90, wide);
        assertEquals(50, turned.getWidth());
        assertEquals(100, turned.getHeight());
        // Rounding keeps the width, the crop variant takes its target width of 30, and a null
        // bitmap gives null.
        assertEquals(100, ImageUtils.roundCorners(wide, 8f).getWidth());
        assertEquals(30, ImageUtils.cropRoundCorners(wide, 4f, 30, 20).getWidth());
        assertNull(ImageUtils.roundCorners(null, 8f));
    }

    @Test
    public void intentsStartSafely() {
        Application app = RuntimeEnvironment.getApplication();
        // The started intent carries the uri as its data string.
        assertTrue(IntentUtils.openUri(app, "https://example.org/p"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/p", started.getDataString());
        assertFalse(IntentUtils.openUrl(app, ""));
        // no launch intent for an unknown package
        assertFalse(IntentUtils.launchApp(app, "no.such.app"));
        assertFalse(AppUtils2.launchApp(app, "no.such.app"));
        // An intent started from the application context gets FLAG_ACTIVITY_NEW_TASK, which is
        // checked on the next started activity.
        assertTrue(AppUtils2.startActivitySafely(app, new Intent("x")));
        assertTrue((shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The app's own package counts as installed, and an unknown package does not.
        assertTrue(AppUtils2.isPackageInstalled(app, app.getPackageName()));
        assertFalse(AppUtils2.isPackageInstalled(app, "no.such.app"));
    }

    @Test
    public void dateHelpersCountAndSplitTime() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.FEBRUARY, 28, 10, 0, 0);
        Date start = c.getTime();
        // 2024 is a leap year, so two days after 28 February is 1 March, and daysBetween counts 2.
        c.add(Calendar.DATE, 2);
        assertEquals(2, DateUtils.daysBetween(start, c.getTime()));
        // 26 h 5 min 59 s yields 5, because only the minutes within the hour are kept and the
        // hours and seconds are dropped.
        assertEquals("5", DateUtils.formatMinutesPart(((26 * 60) + 5) * 60_000L + 59_000L));
        // With an explicit pattern, the date formats as that pattern gives it.
        assertEquals("2024-02-28", unnamed.DateFormatter.formatDate(start, "yyyy-MM-dd"));
        // the default pattern and the cut-off date are hidden literals
        assertEquals("", DateUtils.formatDate(start));
        assertEquals("", unnamed.DateFormatter.formatDate(start));
        assertFalse(unnamed.DateFormatter.isAfterCutoff(start));
        assertEquals("12", TimeUtils2.formatTwoDigits(12));
        assertEquals("", TimeUtils2.formatDuration(0));
    }
}
