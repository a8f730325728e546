/*
 * Shows the crash dialog for crash text passed in the launching intent and cancels the crash
 * notification. On confirmation it hands the text to a CrashReporter.ReportSender before closing.
 * Both buttons end the activity. Clicks and new intents are also forwarded to the analytics
 * helpers.
 */
package com.syvetor.business.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CrashReportDialog extends Activity {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    String crashInfo = null;

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);

        Intent i = getIntent();
        crashInfo = i.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finish() only schedules the close, so with no extra the buttons below are still wired
        // and the notification is still cancelled.
        if (crashInfo == null) {
            this.finish();
        }


        Button sure = findViewById(R.id.sure_report);
        Button cancel = findViewById(R.id.cancel_report);

        sure.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        cancel.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        cancelNotification();


    }

    /**
     * Cancels the interactive error notification
     */
    protected void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (notificationManager == null) notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); // hidden service name ("")
        // The id must match the one the notification was posted with, which is shared through
        // CrashConstants.
        notificationManager.cancel(CrashConstants.NOTIFICATION_ID);
    }

    private void sendReport() {

        try {
            CrashReporter crash = CrashReporter.getInstance();
            // ReportSender is an inner class, so it is created through the singleton instance and
            // tied to that reporter.
            CrashReporter.ReportSender reportTask = crash.new ReportSender();
            reportTask.setCrashInfo(crashInfo);
            reportTask.setContext(getApplicationContext());
            reportTask.start();
        } catch (Exception e) {
            // Any failure while starting the sender is logged, and the activity still closes
            // below.
            LogHelper.error(logTag, "", e);
        }

        finish();
    }

    private void dismissDialog() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        crashInfo = null;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called here, so crashInfo keeps the text from the first launching
        // intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
