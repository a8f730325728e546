/*
 * Exercises the app's start under Robolectric: the VipgiftApplication built for the test process,
 * NotificationHelper's channels, and LaunchActivity's flow after activation. Phone-state and
 * storage permissions are granted before each test. The notification tests reach the
 * NotificationManager kept inside the NotificationHelper singleton through reflection. The launch
 * tests idle the main looper so that posted steps have run before checking the started activity or
 * the shown dialog.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syvetor.business.download.update.NotificationDownloadFactory;
import com.syvetor.business.statistics.StatisticsFunnelTest;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.main.MainActivity;
import com.syvetor.main.dialog.LaunchAppFailDialog;
import com.syvetor.vipgift.application.VipgiftApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NotificationHelper;
import unnamed.StringPair;

/** The start: the Application's init steps, then LaunchActivity's flow to the main screen or the fail dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void applicationStartHandsItselfToTheCodeAndRunsItsInit() throws Exception {
        // Robolectric creates the manifest's Application before the test runs, so its static
        // instance and the context provider already point at it.
        assertSame(app, VipgiftApplication.vipgiftApplication);
        assertSame(app, AppContextProvider.getContext());
        assertTrue(VipgiftApplication.vipgiftApplication.getApplicationProxy() != null);
        // the download channel is made
        String channel = NotificationDownloadFactory.createNotificationConfig().first;
        // The channel is looked up on the manager the helper kept, which is where
        // notifyWithChannel creates channels.
        assertTrue(keptManager().getNotificationChannel(channel) != null);
    }

    /** The manager the helper kept from the process's first start. */
    private NotificationManager keptManager() throws Exception {
        // The field is private, so reflection reads it off the singleton returned for this app.
        java.lang.reflect.Field manager = NotificationHelper.class.getDeclaredField("notificationManager");
        manager.setAccessible(true);
        return (NotificationManager) manager.get(NotificationHelper.getInstance(app));
    }

    @Test
    public void aNotificationThatWakesTheSystemGetsSoundAndVibration() throws Exception {
        // Both trailing flags are true, which is the case named in the test; the channel is then
        // looked up by the id "wake".
        NotificationHelper.getInstance(app).notifyWithChannel(7, new StringPair("wake", "wake"),
                new Notification.Builder(app, "wake").setSmallIcon(android.R.drawable.stat_sys_download), true, true);
        NotificationChannel channel = keptManager().getNotificationChannel("wake");
        assertTrue(channel.shouldVibrate());
        assertTrue(channel.getSound() != null);
    }

    @Test
    public void launchOnAnActivatedDeviceEndsInTheMainScreen() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Idling runs the launch steps posted to the main looper, up to the start of MainActivity.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // the startup event (its two hidden keys are one: the source, 0x1a, is what stays)
        boolean startup = false;
        for (org.json.JSONObject event : StatisticsFunnelTest.events()) {
            // The |= keeps startup true once any event matched; optInt gives 0 when the key is
            // absent, so events without it never match 0x1a.
            startup |= event.getJSONObject("properties").optInt("") == 0x1a;
        }
        assertTrue(startup);
    }

    @Test
    public void failedActivationShowsTheLaunchFailDialog() {
        // offline, the activation service answers a failure
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The active network was set to null just above, so the device looks offline to code that
        // asks ConnectivityManager.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LaunchAppFailDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // When activation fails, no activity is started and only the dialog is left.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
