/*
 * Robolectric tests for shared helpers: MD5 hex digests, LzCodec's level 3 and an unknown level,
 * toasts posted from other threads, the server clock, saving a bitmap to a file, and status bar
 * and notch heights. The toast checks read ShadowToast, so the order of show calls and main looper
 * idling decides what each assertion sees.
 */
package com.syvetor.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.syvetor.business.view.CommonCoveredActionBar;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {
    /**
     * The Robolectric application, shared by every test here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void md5KnownAnswers() {
        // Standard MD5 test vectors, in lowercase hex.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.stringMd5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.stringMd5("abc"));
    }

    @Test
    public void level3PackingRoundTripAndUnknownLevel() {
        // the level SecureRequester, UserRequester and the Cocos bridge pack their payloads with
        byte[] plain = "{\"t\":1,\"t\":1,\"t\":1,\"t\":1,\"t\":1,\"t\":1,\"t\":1,\"t\":1}".getBytes(StandardCharsets.UTF_8);
        // Eight repeats of the same field give level 3 plenty to shrink.
        byte[] packed = LzCodec.compress(plain, 3);
        assertTrue(packed.length < plain.length);
        assertArrayEquals(plain, LzCodec.decompress(packed));
        try {
            // An unsupported level fails with a runtime exception instead of falling back to
            // another level.
            LzCodec.compress(plain, 2);
            org.junit.Assert.fail();
        } catch (RuntimeException expected) {
            // only levels 1 and 3 exist
        }
    }

    @Test
    public void toastsShowOnTheMainThread() throws Exception {
        // Called on the main thread, the toast shows at once.
        ToastUtils.show(context, "one");
        assertEquals("one", ShadowToast.getTextOfLatestToast());
        Thread worker = new Thread(() -> ToastUtils.showShort(context, "two"));
        worker.start();
        worker.join();
        // From a worker thread the toast is only posted to the main looper, so the latest toast
        // stays "one" until the looper runs.
        assertEquals("one", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", ShadowToast.getTextOfLatestToast());
        // makeToast builds the toast without showing it, so the test shows it and checks that the
        // long duration was kept.
        ToastUtils.makeToast(context, "three", Toast.LENGTH_LONG).show();
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void serverClockIsTheLocalClockWhenNoOffsetIsSet() {
        long before = System.currentTimeMillis();
        long now = ServerClock.getInstance().getCurrentTimeMillis();
        // With no offset set, the value must lie between two reads of the local clock.
        assertTrue(before <= now && now <= System.currentTimeMillis());
    }

    @Test
    public void imageIsWrittenWhereAskedAndTheToastNamesIt() {
        File file = new File(context.getCacheDir(), "pictures/42.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        FileUtils.saveImageToGallery(context, bitmap, true, file.getPath(), "42", Bitmap.CompressFormat.PNG);
        // A nonempty file proves the bitmap was encoded and written at the exact path given.
        assertTrue(file.length() > 0);
        // The toast text is the file's absolute path.
        assertEquals(file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusBarHeightComesFromTheSystemAndNoNotchWithoutCutout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The height is read from the system, and any positive value passes.
        assertTrue(WindowHelper.getStatusBarHeight(activity) > 0);
        // Without a display cutout the notch height is 0.
        assertEquals(0, NotchUtils.getNotchHeight(activity));
        // the covered action bar's strip: the hidden dimen class gives no height, so the strip stays 0 high
        View strip = new CommonCoveredActionBar(activity).findViewById(com.syvetor.business.R.id.view_status_bar);
        // Looked up by id inside a freshly built bar that is not attached to the activity's
        // window.
        assertEquals(0, strip.getLayoutParams().height);
    }
}
