/*
 * Starts activities from a Context or Activity and catches any exception, so callers get a boolean
 * instead of a crash. openUrl, openUri and openPresetUri build intents whose action comes from
 * StringDecoder.decode, and each starts them through startIntentSafely. openPresetUri falls back
 * to openUrl when its first intent fails to start.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.net.URLEncoder;

public class IntentUtils {

    /**
     * Any exception from the lookup or the start is printed and reported as false; true only means
     * startActivity returned without throwing.
     */
    public static boolean launchApp(Context app, String packageName) {
        Intent launchIntent = null;
        try {
            launchIntent =  app.getPackageManager().getLaunchIntentForPackage(packageName);
            app.startActivity(launchIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null context or an empty url returns false before StringDecoder is called.
     */
    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // A decoded prefix is joined in front of url before parsing, so callers pass only the part
        // after it.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // NEW_TASK lets a non-Activity Context, such as an application context, start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return IntentUtils.startIntentSafely(context, intent);
    }

    /**
     * Unlike openUrl, uriString is parsed unchanged, so the caller supplies the whole URI.
     */
    public static boolean openUri(Context context, String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return IntentUtils.startIntentSafely(context, intent);
        }
        return false;
    }

    /**
     * Tries a preset intent first and falls back to {@link #openUrl(Context, String)}.
     *
     * @param context
     */
    public static void openPresetUri(Context context) {
        String appUri = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only a false result from startIntentSafely triggers the fallback, and the fallback's own
        // result is ignored.
        if (!IntentUtils.startIntentSafely(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(appUri)))) {
            IntentUtils.openUrl(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Catching Exception turns a missing handler into false, and the stack trace is printed to
     * stderr.
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same contract as startIntentSafely, but the result is delivered to the
     * Activity's onActivityResult under requestCode.
     */
    public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void trackLaunch() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackExit() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void postFormattedReport(String url,
                                           String imei,
                                           boolean isOnlyLocationSdk,
                                           boolean isDebug,
                                           boolean isShowImsi,
                                           boolean isShowMac,
                                           boolean isShowImei) {

        String reportUri = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // The arguments fill the decoded template in order: the encoded url, then imei, then
            // the five flags. Any encoding or format exception is swallowed.
            String.format(reportUri,
                    URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{})),
                    imei,
                    isOnlyLocationSdk,
                    isDebug,
                    isShowImsi,
                    isShowMac,
                    isShowImei
            );
        } catch (Exception e) {
        }
    }

}
