/*
 * Reads an on/off flag from the default shared preferences. When the flag is on, it configures and
 * enables the CrashReporter singleton with a report URI, notification mode, notification resources
 * and the application context. init must be called first, because it stores the context and
 * preferences that startReporting uses and registers this object for preference changes. Later
 * changes to the flag either re-run startReporting or disable the reporter.
 */
package com.syvetor.business.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

public class CrashReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    protected static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context = null;
    SharedPreferences preferences = null;

    //bundle keys
    public static final String smallIconKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tickerTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dialogIconKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dialogTitleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dialogTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String optionKeyI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String optionKeyJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String optionKeyK = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String enabledPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void init(Context context) {
        this.context = context;
        final Context appContext = context.getApplicationContext();

        // SharedPreferences holds change listeners weakly, so this object must stay referenced
        // elsewhere for onSharedPreferenceChanged to fire.
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled = false;
        // A missing flag counts as on. If reading it throws, for example ClassCastException when a
        // non-boolean is stored under the key, the flag stays off.
        try {
            enabled = preferences.getBoolean(enabledPrefKey, true);
        } catch (Exception e) {
        }

        if (enabled) {
            startReporting();
        } else {

            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startReporting() {
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        CrashReporter crash = CrashReporter.getInstance();

        // Every setter runs before enable(), so the reporter is fully configured when it starts;
        // calling this again after a preference change reconfigures the same singleton.
        crash.setReportUri(this.getReportUri());
        crash.setInteractionMode(getInteractionMode());
        crash.setNotificationResources(buildNotificationBundle());
        crash.setContext(this.context.getApplicationContext());
        crash.enable();
    }

    public Uri getReportUri() {
        // Concatenates a decoded prefix, getReportPath() and a decoded suffix; overriding
        // getReportPath changes only the middle part.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getReportPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * @return A bundle with information displayed in the Notification presented to the user when
     * his application crashes.
     */
    public Bundle buildNotificationBundle() {
        // Values are resource ids: platform drawables for the icons and app strings for the texts,
        // stored under the static bundle keys.
        Bundle result = new Bundle();
        result.putInt(smallIconKey, android.R.drawable.stat_notify_error);
        result.putInt(CrashReportConfig.tickerTextKey, R.string.crash_notif_ticker_text);
        result.putInt(CrashReportConfig.titleKey, R.string.crash_notif_title);
        result.putInt(CrashReportConfig.textKey, R.string.crash_notif_text);
        result.putInt(CrashReportConfig.dialogIconKey, android.R.drawable.ic_dialog_info);
        result.putInt(CrashReportConfig.dialogTitleKey, R.string.crash_dialog_title);
        result.putInt(CrashReportConfig.dialogTextKey, R.string.crash_dialog_text);
        return result;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        // Only the enabled key is handled. The value is re-read from the stored preferences field
        // rather than the passed instance, with the same default and fallback as init.
        if (enabledPrefKey.equals(key)) {
            Boolean enabled = false;
            try {
                enabled = preferences.getBoolean(enabledPrefKey, true);
            } catch (Exception e) {
            }
            if (enabled) {
                startReporting();
            } else {
                CrashReporter.getInstance().disable();
            }
        }
    }

}
