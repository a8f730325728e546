package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.business.utils.PropertyStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key-value stores on the framework's context, written then read. */
@RunWith(RobolectricTestRunner.class)
public class UtilsStoreTest {

    @Before
    public void freshStore() {
        // every prefs file and key name is hidden (""): the Application's start already wrote other types there
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    @Test
    public void prefsHelperKeepsEachType() {
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication(), "t");
        prefs.putString("s", "v");
        prefs.putInt("i", 7);
        prefs.putLong("l", 8L);
        prefs.putFloat("f", 1.5f);
        prefs.putBoolean("b", true);
        assertEquals("v", prefs.getString("s"));
        assertEquals(7, prefs.getInt("i"));
        assertEquals(8L, prefs.getLong("l"));
        assertEquals(1.5f, prefs.getFloat("f"), 0);
        assertTrue(prefs.getBoolean("b"));
        assertTrue(prefs.remove("b"));
        assertFalse(prefs.containsKey("b"));
        assertTrue(prefs.getBooleanWithDefault("b", true));
        assertEquals("", prefs.getString("missing"));
    }

    @Test
    public void jsonStringAndBooleanStoresRoundTrip() throws Exception {
        JsonStore json = new JsonStore();
        assertEquals(0, json.getJson().length());
        json.setJson(new JSONObject().put("ecpm", 12));
        assertEquals(12, new JsonStore().getJson().getInt("ecpm"));

        StringStore strings = new StringStore();
        strings.setStringValue("abc");
        assertEquals("abc", new StringStore().getStringValue());

        BooleanStore flags = new BooleanStore();
        flags.setBoolean(true);
        assertTrue(new BooleanStore().getBoolean());
    }

    @Test
    public void jsonStoreGivesNullForBrokenText() {
        // all these stores share one hidden file and key, so a string written by one is read by the other
        new StringStore().setStringValue("{broken");
        assertEquals(null, new JsonStore().getJson());
    }

    @Test
    public void expiringCacheRereadsTheStoreOnlyAfterItsTimeout() {
        long now = System.currentTimeMillis();
        ExpiringLongCache fresh = new ExpiringLongCache();
        ExpiringLongCache stale = new ExpiringLongCache();
        fresh.setLastTime(now);
        stale.setLastTime(now - fresh.getCacheTimeout() - 1_000);
        new ExpiringLongCache().setLastTime(42L);
        // the fresh value is served from memory; the expired one is read back from the store
        assertEquals(now, fresh.getLastTime());
        assertEquals(42L, stale.getLastTime());
        assertEquals(42L, new ExpiringLongCache().getLastTime());
    }

    @Test
    public void dailyStampIsTodayOnlyAfterRecording() {
        assertFalse(DailyStamp.isToday());
        DailyStamp.recordToday();
        assertTrue(DailyStamp.isToday());
        // the same day of the month a year ago is not today (the stamp's prefs file and key are hidden: "")
        java.util.Calendar yearAgo = java.util.Calendar.getInstance();
        yearAgo.add(java.util.Calendar.YEAR, -1);
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().putLong("", yearAgo.getTimeInMillis()).commit();
        assertFalse(DailyStamp.isToday());
    }

    @Test
    public void propertyStoreNeedsTheHiddenPermission() {
        // the storage permission is named by a hidden literal, so nothing is written and the default comes back
        PropertyStore.getInstance().save("k", "v");
        assertEquals("d", PropertyStore.getInstance().getString("k", "d"));
    }

    @Test
    public void pendingStateHandsItsValuesOutOnce() {
        PendingState state = PendingState.getInstance();
        PendingListener listener = new PendingListener() { };
        state.setListener(listener);
        state.setPending("room", com.polestar.core.base.common.BaseComponent.class);
        assertTrue(state.takeListener() == listener);
        assertEquals("room", state.takePending().first);
        assertEquals(null, state.takeListener());
        assertEquals(null, state.takePending());
    }
}
