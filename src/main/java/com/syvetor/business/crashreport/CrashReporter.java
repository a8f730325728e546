/*
 * Installs itself as the process-wide handler of uncaught exceptions. On a crash it builds a text
 * report, saves it under the app's files and, in NOTIFICATION mode, posts a notification whose tap
 * opens CrashReportDialog with the report as an extra. The lazy singleton's setters must run
 * before a crash, since context is used by every step and notificationResources supplies the
 * string and icon ids. After its own work it always passes the exception on to the handler it
 * replaced, and ReportSender posts the report to the URI from getReportUri.
 */
package com.syvetor.business.crashreport;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.base.utils.FileUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Catches the uncaught exceptions of the app: writes a report, tells the person through a notification
 * (whose intent opens {@link CrashReportDialog}) and sends the report with {@link HttpPoster} when the
 * person agrees. Set up by {@link CrashReportConfig}.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /** System property that, when set, replaces the report URI the config gives (e.g. a local test server). */
    public static final String REPORT_URI_PROPERTY = "crashreport.uri";
    /** Folder (under the app's files) that keeps the written reports. */
    static final String REPORT_DIR = "crash_reports";

    // the key CrashReportDialog reads the report from (the same hidden literal)
    static final String EXTRA_CRASH_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created by the first getInstance call; getInstance is synchronized, so two threads cannot
     * make two instances.
     */
    private static CrashReporter instance;

    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle notificationResources = new Bundle();
    private Thread.UncaughtExceptionHandler previousHandler;
    // kept here: the preferences hold its change listener weakly
    private CrashReportConfig config;

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Reads the crash report settings of the app and, when reporting is on, starts it.
     */
    public void init() {
        // Stores the config on the singleton rather than on this, so the config is held there
        // whichever instance is called.
        CrashReporter reporter = getInstance();
        reporter.config = new CrashReportConfig();
        reporter.config.init(AppContextProvider.getContext());
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationResources(Bundle notificationResources) {
        this.notificationResources = notificationResources;
    }

    /**
     * Must be set before any crash, since buildCrashInfo, writeReport and notifySendReport all
     * dereference it.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Becomes the default handler of uncaught exceptions; the one before it is kept and still called.
     */
    public synchronized void enable() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when already installed keeps previousHandler from pointing at this, which would
        // make uncaughtException call itself without end.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * Gives the default handler back to the one that was there before {@link #enable()}.
     */
    public synchronized void disable() {
        // Undoes only this handler's own install; a handler set by someone else since then is left
        // in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Everything is caught, so a failure while reporting still reaches the finally, which
        // hands the crash to the previous handler; with none, nothing more is done. A null
        // interactionMode writes the report but posts no notification.
        try {
            String crashInfo = buildCrashInfo(thread, ex);
            writeReport(crashInfo);
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifySendReport(crashInfo);
            }
        } catch (Throwable e) {
            LogHelper.error(CrashConstants.reportTag, e.toString(), e);
        } finally {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, ex);
            }
        }
    }

    /**
     * Puts one field per line: package name, epoch millis, thread name, the memory summary when
     * MemoryUtil gives one, then the stack trace.
     */
    private String buildCrashInfo(Thread thread, Throwable ex) {
        StringBuilder info = new StringBuilder();
        info.append(context.getPackageName()).append('\n');
        info.append(System.currentTimeMillis()).append('\n');
        info.append(thread.getName()).append('\n');
        String memory = new MemoryUtil(context).getMemorySummary();
        if (memory != null) {
            info.append(memory).append('\n');
        }
        info.append(LogHelper.getStackTrace(ex));
        return info.toString();
    }

    private void writeReport(String crashInfo) {
        File dir = new File(context.getFilesDir(), REPORT_DIR);
        // Named by epoch millis, e.g. 1234.txt; append is false, so a second report in the same
        // millisecond replaces the first.
        File report = new File(dir, System.currentTimeMillis() + ".txt");
        FileUtils.writeStringToFile(report.getAbsolutePath(), crashInfo, false);
    }

    private void notifySendReport(String crashInfo) {
        Intent intent = new Intent(context, CrashReportDialog.class);
        intent.putExtra(EXTRA_CRASH_INFO, crashInfo);
        // The context is not an activity here, so starting one needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so its extra always
        // holds the newest report; FLAG_IMMUTABLE stops the receiver from changing it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Bundle.getInt gives 0 for a missing key and getText(0) then throws; uncaughtException's
        // catch logs this and no notification is shown.
        CharSequence title = context.getText(notificationResources.getInt(CrashReportConfig.titleKey));
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Creating the channel on every crash is harmless: an existing id keeps its settings, and
        // only its name is updated.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CrashConstants.reportTag,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(title).build());
        Notification notification = new NotificationCompat.Builder(context, CrashConstants.reportTag)
                .setSmallIcon(notificationResources.getInt(CrashReportConfig.smallIconKey))
                .setTicker(context.getText(notificationResources.getInt(CrashReportConfig.tickerTextKey)))
                .setContentTitle(title)
                .setContentText(context.getText(notificationResources.getInt(CrashReportConfig.textKey)))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // A fixed id, so a later crash replaces the earlier notification rather than adding
        // another.
        manager.notify(CrashConstants.NOTIFICATION_ID, notification);
    }

    private Uri getReportUri() {
        // The system property, when set, takes precedence over the URI given by setReportUri.
        String setting = System.getProperty(REPORT_URI_PROPERTY);
        return setting != null ? Uri.parse(setting) : reportUri;
    }

    /**
     * Sends one report (the form of {@link HttpPoster}) to the report URI, off the main thread.
     */
    public class ReportSender extends Thread {
        private String crashInfo;
        private Context context;

        public void setCrashInfo(String crashInfo) {
            this.crashInfo = crashInfo;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        /**
         * setContext and setCrashInfo must be called before start. A null context throws and is
         * logged; a null URI becomes the text "null" through String.valueOf, which new URL
         * rejects, and that is logged too.
         */
        @Override
        public void run() {
            try {
                Map<String, String> form = new HashMap<>();
                form.put("package", context.getPackageName());
                form.put("report", crashInfo);
                HttpPoster.postForm(form, new URL(String.valueOf(getReportUri())));
            } catch (Exception e) {
                LogHelper.error(CrashConstants.reportTag, e.toString(), e);
            }
        }
    }
}
