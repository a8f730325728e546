/*
 * Checks that LogRecorder writes to logcat at INFO and to the log file only while LogUtil's debug
 * flag is on. The flag is static and the file sits at a fixed path, so both are reset after every
 * test. Without that reset, the debug-off test could see a file left by the other test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.polestar.core.base.common.Constants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** LogRecorder keeps a record (logcat and the log file) only while debug logging is on. */
@RunWith(RobolectricTestRunner.class)
public class LogRecorderTest {

    @After
    public void reset() {
        LogUtil.setDebugEnabled(false);
        new File(Constants.LogFile.PATH).delete();
    }

    @Test
    public void savesToLogcatAndFileWhenDebugOn() throws Exception {
        LogUtil.setDebugEnabled(true);
        LogRecorder.getInstance().save("limiter", "shown 3");

        // Robolectric's ShadowLog captures Log calls, so logcat output can be read back by tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("limiter");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        // The file must carry both the tag and the message.
        String file = new String(Files.readAllBytes(new File(Constants.LogFile.PATH).toPath()), StandardCharsets.UTF_8);
        assertTrue(file.contains("limiter") && file.contains("shown 3"));
    }

    @Test
    public void recordsNothingWhenDebugOff() {
        LogRecorder.getInstance().save("limiter", "shown 3");
        assertTrue(ShadowLog.getLogsForTag("limiter").isEmpty());
        // With debug off, no file is created at all.
        assertFalse(new File(Constants.LogFile.PATH).exists());
    }
}
