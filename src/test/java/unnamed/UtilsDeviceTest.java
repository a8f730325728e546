/*
 * Robolectric tests of the device and network helpers. Each test reads the shadowed Android
 * services of the test Application, changes their state through Robolectric shadows, and checks
 * that the helpers follow. The connectivity tests switch the active network off with
 * setActiveNetworkInfo(null). The broadcast test also idles the main looper, so queued receivers
 * run before the assertions. The EventBus subscriber is registered only for the length of its
 * test, because the default bus is shared by the whole process. The remaining tests compare helper
 * results with values read directly from PackageManager, Runtime and the display metrics.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syvetor.business.utils.FileUriUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Device and network helpers. Service names are hidden literals; the lookup by class finds the service. */
@RunWith(RobolectricTestRunner.class)
public class UtilsDeviceTest {

    /**
     * Looks the service up again on every call. The shadow changes made through it reach the
     * helpers, and the passing tests show that both see the same manager.
     */
    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Records getWhat() of every NetworkStateEvent in arrival order, so the test can check both
     * how many events came and in what sequence.
     */
    public static class Events {
        final List<Integer> states = new ArrayList<>();

        /**
         * No thread mode is given, so EventBus calls this on the posting thread. Here that is the
         * main looper thread the receiver runs on.
         */
        @Subscribe
        public void onEvent(NetworkStateEvent event) {
            states.add(event.getWhat());
        }
    }

    @Test
    public void receiverPostsTheNetworkState() {
        Events events = new Events();
        // Must be registered before the first broadcast, or the first state is never recorded.
        EventBus.getDefault().register(events);
        try {
            // the manifest's receiver gets each change
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric's default active network is a connected mobile network, so this first
            // broadcast must be reported as available.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Broadcasts are delivered through the paused main looper. Without idling here, both
            // intents would be handled after the network is cleared, and both would report
            // unavailable.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            shadowOf(connectivity()).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Exactly two broadcasts were sent, so a missed post or a duplicate post changes the
            // size.
            assertEquals(2, events.states.size());
            assertEquals(NetworkStateEvent.STATE_AVAILABLE, (int) events.states.get(0));
            assertEquals(NetworkStateEvent.STATE_UNAVAILABLE, (int) events.states.get(1));
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the process-wide bus, where it would collect events from later tests.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void networkChecksFollowTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // All three helpers must agree on the default connected network.
        assertTrue(NetworkUtil.isNetworkAvailable(context));
        assertTrue(DeviceUtils.isNetworkConnected(context));
        assertTrue(DeviceInfo.isNetworkConnected(context));
        // The default network is mobile, not Wi-Fi, so this is false even while connected.
        assertFalse(DeviceUtils.isWifiConnected(context));
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isNetworkAvailable(context));
        assertFalse(DeviceInfo.isNetworkConnected(context));
        // A null context must give false rather than throw.
        assertFalse(NetworkUtil.isNetworkAvailable(null));
        // no interface is named by an empty name
        assertFalse(NetworkUtil.hasVpnInterface());
    }

    @Test
    public void deviceUtilsChannelIsSetOnce() {
        // the channel is static: an earlier start in this JVM may have set it already
        DeviceUtils.setChannel("first");
        // The null context shows that a stored channel comes back without a context.
        String kept = DeviceUtils.getChannel(null);
        // If this second call replaced the value, the equality check below would fail. That is
        // what proves the channel is set only once.
        DeviceUtils.setChannel("second");
        assertFalse(kept.isEmpty());
        assertEquals(kept, DeviceUtils.getChannel(null));
    }

    @Test
    public void packageFactsComeFromThePackageManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // versionName may be null in the test manifest. The expected side maps null to "", and the
        // actual side turns a null result into the text "null" and strips it, so both nulls
        // compare equal.
        assertEquals(info.versionName == null ? "" : info.versionName, String.valueOf(DeviceUtils.getVersionName(app)).replace("null", ""));
        assertEquals(info.firstInstallTime, DeviceInfo.getFirstInstallTime(app));
        assertEquals(Runtime.getRuntime().availableProcessors(), DeviceInfo.getCpuCount());
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, DeviceUtils.getScreenWidth(app));
        // the loop-back test compares with a hidden literal, so no local address is picked
        assertNull(DeviceUtils.getLocalInetAddress());
    }

    @Test
    public void fileUriHelpersGrantAndCreate() {
        // A new Intent has no flags, so the exact equality below shows that setIntentUri adds only
        // the read grant when its last argument is false.
        Intent intent = new Intent();
        FileUriUtils.setIntentUri(intent, "image/png", android.net.Uri.parse("content://a/b"), false);
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
        assertEquals("image/png", intent.getType());
        FileUriUtils.addGrantFlags(intent, true);
        // Checked with a mask because the read grant from the earlier call is still set.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The u/v directories sit under the cache dir, so the assertion needs createFile to create
        // any missing parents before it makes the file.
        java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "u/v");
        assertTrue(FileUriUtils.createFile(dir.getPath(), "f.txt").isFile());
    }
}
