/*
 * Drives the EcpmUploader singleton and reads what it sent through DeviceActivateManager's report
 * under STRATEGY_ID_SEVEN. setUp clears any held value, marks the uploader ready and seeds the
 * report with "none". A test therefore sees a change only when a sync really reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.polestar.core.deviceActivate.DeviceActivateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch ecpm upload: a submitted value goes out once on sync; clear and an unready state hold it back. */
@RunWith(RobolectricTestRunner.class)
public class EcpmUploaderTest {

    private final EcpmUploader uploader = EcpmUploader.getInstance();

    @Before
    public void setUp() {
        uploader.clear();
        uploader.setReady(true);
        DeviceActivateManager.getInstance().report(StrategyCodes.STRATEGY_ID_SEVEN, "none");
    }

    @Test
    public void submittedValueIsReportedOnceOnSync() {
        uploader.submit("1.25");
        // A false first argument leaves the report untouched, even though the uploader is ready
        // and holds a value.
        uploader.sync(false, false);
        assertEquals("none", report());
        uploader.sync(true, false);
        assertEquals("1.25", report());

        // Reseeding the marker shows that a second sync finds nothing left to send.
        DeviceActivateManager.getInstance().report(StrategyCodes.STRATEGY_ID_SEVEN, "none");
        uploader.sync(true, false);
        assertEquals("sent only once", "none", report());
    }

    @Test
    public void clearedValueIsNotReported() {
        uploader.submit("3");
        uploader.clear();
        uploader.sync(true, true);
        assertEquals("none", report());
    }

    @Test
    public void notReadyHoldsTheValueUnlessForced() {
        uploader.setReady(false);
        uploader.submit("2");
        uploader.sync(true, false);
        assertEquals("none", report());
        // A true second argument sends the held value despite the not-ready state.
        uploader.sync(true, true);
        assertEquals("2", report());
    }

    private static Object report() {
        return DeviceActivateManager.getInstance().getReport(StrategyCodes.STRATEGY_ID_SEVEN);
    }
}
