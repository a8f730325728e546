/*
 * Robolectric tests of the app's preference-backed stores and of two pure helpers. Before each
 * test, setUp points RouterServiceManager's app-service source at the test Application, so code
 * that asks the router for the application gets this one. Values are read back through a fresh
 * getDefaultPrefs call, which shows what reached the backing SharedPreferences rather than what is
 * still pending. Writes that go through apply are queued on the main looper, so tests idle it
 * before reading. The singletons keep their state for the whole JVM, so the timer test measures
 * from the total it finds rather than assuming zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.base.utils.date.DateFormatter;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.CheckInHelper;
import com.syvetor.business.utils.IpAddressUtils;
import com.syvetor.business.utils.SharedPrefs;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The app's SharedPreferences stores. Their file names and keys are hidden literals, so every store of one file
 * shares the one key "" at run time: each test writes one kind of value.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsPrefsTest {

    /**
     * Refreshed in setUp because Robolectric builds a new Application for every test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The lambda reads the app field on every call. Setting the source before each test keeps
        // singletons built in earlier tests pointed at the current Application.
        RouterServiceManager.getInstance().setAppServiceSource(() -> app);
    }

    @Test
    public void sharedPrefsCommitAndApply() {
        SharedPrefs prefs = SharedPrefs.getDefaultPrefs(app);
        prefs.putInt("n", 3);
        // The put is only buffered. Nothing reaches the file until commit2, so a fresh read still
        // gives the default 0.
        assertEquals(0, SharedPrefs.getDefaultPrefs(app).getInt("n", 0));
        // commit2 writes synchronously and returns whether the write succeeded.
        assertTrue(prefs.commit2());
        assertEquals(3, SharedPrefs.getDefaultPrefs(app).getInt("n", 0));
        // apply commits on the main thread
        prefs.putString("s", "v");
        prefs.apply();
        // Checked before idling, to show that apply has not written yet.
        assertFalse(SharedPrefs.getDefaultPrefs(app).contains("s"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v", SharedPrefs.getDefaultPrefs(app).getString("s", null));
        // No commit follows, so remove2 must write the removal immediately. The same holds for
        // clear2 below.
        prefs.remove2("s");
        assertFalse(SharedPrefs.getDefaultPrefs(app).contains("s"));
        prefs.clear2();
        assertTrue(SharedPrefs.getDefaultPrefs(app).getAll().isEmpty());
        // A null context gives null rather than an exception.
        assertNull(SharedPrefs.openPrefs(null, "x", 0));
    }

    @Test
    public void flagStoresRoundTrip() {
        assertFalse(SpFlagStore.getInstance().getFlag());
        // saveFlag returns the result of the write, and the very next read must see the new value.
        assertTrue(SpFlagStore.getInstance().saveFlag(true));
        assertTrue(SpFlagStore.getInstance().getFlag());

        PrefsStore store = PrefsStore.getInstance();
        // Unlike SpFlagStore, this store's flag reads true before anything is set.
        assertTrue(store.getFlag());
        store.setFlag(false);
        assertFalse(store.getFlag());
    }

    @Test
    public void prefsStoreCountsItemsNotSeenBefore() {
        PrefsStore store = PrefsStore.getInstance();
        store.saveItems(new HashSet<>(Arrays.asList("a", "b")));
        // saveItems goes through the main looper, so it is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Only "c" is missing from the saved {a, b}, so the count is 1.
        assertEquals(1, store.countNewItems(new HashSet<>(Arrays.asList("a", "b", "c"))));
        // A null set counts as zero new items rather than throwing.
        assertEquals(0, store.countNewItems(null));
        // addItem is visible at once, with no idle in between.
        store.addItem("x");
        assertTrue(store.containsItem("x"));
        assertFalse(store.containsItem("y"));
    }

    @Test
    public void prefsStoreStampsTheUpdateTime() {
        PrefsStore.getInstance().saveUpdateTime();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored value must begin with the same text toDateString gives for today. Only the
        // first ten characters are compared, so that date text must be exactly ten characters
        // long.
        assertEquals(DateFormatter.toDateString(new Date()), PrefsStore.getInstance().getStoredValue().substring(0, 10));
    }

    @Test
    public void durationTimerAddsTheTimeUpToStop() {
        DurationTimer timer = DurationTimer.getInstance();
        // Starting and then stopping saves whatever total earlier tests left in the singleton,
        // giving a baseline for the sums below.
        timer.start();
        timer.stop(); // saves the total the timer kept from earlier starts in this process
        long before = timer.getTotalDuration();
        timer.start();
        // Advances Robolectric's fake clock, so the elapsed span is exactly 10 000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // While the timer is running, the total already includes the open span: before + 10 000.
        assertEquals(before + 10_000, timer.getTotalDuration());
        timer.stop();
        // Stopping saves the same sum; the running span is not counted twice.
        assertEquals(before + 10_000, timer.getTotalDuration());
        // a second stop adds nothing
        timer.stop();
        assertEquals(before + 10_000, timer.getTotalDuration());
    }

    @Test
    public void appSettingsKeepValues() {
        AppSettings settings = AppSettings.getInstance();
        settings.setIntPref(5);
        assertEquals(5, settings.getIntPref());
        settings.setAgreementAccepted(false);
        assertFalse(settings.isAgreementAccepted());
        // the memory keys are all "", so the flag above is no number and the fallback comes back
        assertEquals(600, settings.getCachedIntMemory());
    }

    @Test
    public void appSettingsExpireAStoredDayAfterFiftyFiveDays() {
        AppSettings settings = AppSettings.getInstance();
        // With no day stored yet, the setting counts as expired.
        assertTrue(settings.isExpiredByDays());
        settings.setLastCode(DateFormatter.toDateString(new Date()));
        assertFalse(settings.isExpiredByDays());
        Calendar old = Calendar.getInstance();
        // 56 days back is one day past the 55-day limit, so the stored day counts as expired.
        old.add(Calendar.DATE, -56);
        settings.setLastCode(DateFormatter.toDateString(old.getTime()));
        assertTrue(settings.isExpiredByDays());
    }

    @Test
    public void cachedIntFallsBackToTheConfiguredOne() {
        // the property-store default is a hidden literal (""), not a number: it counts as none
        assertEquals(AppConstants.APP_VERSION_CODE, AppSettings.getInstance().getCachedInt());
    }

    @Test
    public void checkInNeedsStoredDataAndFollowsItsRules() {
        // With no stored data, check-in is refused even when true is passed.
        assertFalse(CheckInHelper.checkIn(true));
        // These cases fix the helper's rules. For example, (0,0,2,2) and (0,0,1,2) differ only in
        // the third argument and give opposite results, so a change to the rules will show up
        // here.
        assertTrue(CheckInHelper.isEligible(0, 0, 2, 2));
        assertFalse(CheckInHelper.isEligible(0, 0, 1, 2));
        assertTrue(CheckInHelper.isEligible(0, 1, 3, 1));
        assertTrue(CheckInHelper.isEligible(1, 1, 1, 1));
        assertFalse(CheckInHelper.isEligible(1, 2, 2, 1));
        assertTrue(CheckInHelper.isEligible(2, 0, 9, 2));
        assertTrue(CheckInHelper.isEligible(2, 2, 0, 0));
        assertFalse(CheckInHelper.isEligible(3, 0, 1, 1));
    }

    @Test
    public void ipAddressJoinsItsBytesWithAHiddenSeparator() {
        // The int's bytes, read from the lowest up, are 0xC0=192, 0xA8=168, 0x01=1 and 0x04=4. The
        // expected text holds those digits in that order.
        assertEquals("19216814", IpAddressUtils.formatIpAddress(0x0401A8C0));
    }
}
