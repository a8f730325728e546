/*
 * Robolectric tests for crash reporting. An uncaught exception is written to a report file, and a
 * notification opens CrashReportDialog with that text. The preference switch installs or removes
 * CrashReporter as the default handler. The dialog's send button posts the report as a form to the
 * URI held in a system property, here a local HttpServer. setUp and tearDown save and restore the
 * process-wide default handler and that property, since the tests change them.
 */
package com.syvetor.business.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.business.R;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crash report jobs, through the project's own classes (hidden literals are "" at run time). */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private Application context;
    /**
     * The handler that was the default before this test, put back in tearDown.
     */
    private Thread.UncaughtExceptionHandler before;
    /**
     * Collects every exception the reporter passes on to the handler it replaced.
     */
    private final List<Throwable> passedOn = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CrashReporter.getInstance().disable(); // the Application's start may have installed it already
        // its switch is read under a hidden key (""), where the Application's start may have stored another type
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        // Saved before the recording handler replaces it, so tearDown can restore the real one.
        before = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler stands in as the process default, so the test can count what the
        // reporter forwards.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
    }

    @After
    public void tearDown() {
        // Disabled again so the next test starts without the reporter installed.
        CrashReporter.getInstance().disable();
        Thread.setDefaultUncaughtExceptionHandler(before);
        // Cleared so that a later test does not post reports to a server that has been stopped.
        System.clearProperty(CrashReporter.REPORT_URI_PROPERTY);
    }

    @Test
    public void uncaughtExceptionWritesTheReportAndPostsTheNotification() throws Exception {
        // init installs this reporter as the default handler, chaining to the recording one from
        // setUp.
        new CrashReporter().init();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        // join returns only after the crashing thread has run its uncaught handler, so the report
        // already exists below.
        crashing.join();

        assertEquals("the handler before is still called", 1, passedOn.size());
        File[] reports = new File(context.getFilesDir(), CrashReporter.REPORT_DIR).listFiles();
        // Exactly one report file for one crash.
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("IllegalStateException: boom"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(CrashConstants.NOTIFICATION_ID);
        // The notification's tap target, read back from its PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CrashReportDialog.class.getName(), open.getComponent().getClassName());
        // The dialog receives the same text as the file.
        assertEquals(report, open.getStringExtra(CrashReporter.EXTRA_CRASH_INFO));
    }

    @Test
    public void switchingReportingOffGivesTheHandlerBack() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        CrashReportConfig config = new CrashReportConfig();
        config.init(context);
        // init installs the singleton instance, not a new reporter.
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // the preference key is a hidden literal, "" at run time
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("", false).commit();
        // Writing false takes effect at once, with no further init call, and restores the handler
        // that was there before.
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        new CrashReportConfig().init(context);
        // A later init with the switch off leaves the previous handler in place.
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void sendButtonClosesTheDialogAndPostsTheReportCancelOnlyCloses() throws Exception {
        // The server handles requests on its own thread, so the list must accept adds from there.
        List<String> forms = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Port 0 asks the system for any free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            forms.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(CrashReporter.REPORT_URI_PROPERTY,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
            Intent intent = new Intent(context, CrashReportDialog.class)
                    .putExtra(CrashReporter.EXTRA_CRASH_INFO, "java.lang.IllegalStateException: boom");
            CrashReportDialog cancelled = Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();
            cancelled.findViewById(R.id.cancel_report).performClick();
            // Cancel only closes the dialog; the single form counted below comes from the send
            // button.
            assertTrue(cancelled.isFinishing());
            CrashReportDialog dialog = Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();

            dialog.findViewById(R.id.sure_report).performClick();
            // The post runs on a ReportSender thread, and waiting up to 5 seconds for each one
            // lets the server receive the form before the asserts.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof CrashReporter.ReportSender) {
                    thread.join(5000);
                }
            }
            assertTrue(dialog.isFinishing());
            assertEquals(1, forms.size());
            // The fields are form-encoded, with the colon as %3A and the space as +. Their order
            // is not fixed, so they are compared as sets.
            assertEquals(java.util.Set.of("package=" + context.getPackageName(), "report=java.lang.IllegalStateException%3A+boom"),
                    java.util.Set.of(forms.get(0).split("&")));
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port open.
            server.stop(0);
        }
    }
}
