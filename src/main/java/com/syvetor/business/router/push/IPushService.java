/*
 * Contract the push module implements for the rest of the app. Default methods let an
 * implementation override only the URL, push-info, account and Context-based init hooks it needs.
 */
package com.syvetor.business.router.push;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The push module's routed service; RouterServiceManager falls back to a no-op one when none is routed. */
public interface IPushService extends IProvider {

    void showNotification(Context context, int notifyId, PendingIntent pendingIntent, String title, String content,
                          String subText, String groupKey, int priority, String channelId, String channelName);

    void preInit(Application application);

    void initPush(Application application);

    void turnOff();

    void turnOn();

    void clearAllNotifications();

    String getClientId();

    void setAlias(String alias);

    void detachActivity(Activity activity);

    void attachActivity(Activity activity);

    /** Starts push once the push app id is known. */
    default void initPush(Context context) {
        // Takes the Context's application context, casts it to Application and delegates to the
        // abstract initPush(Application) overload.
        initPush((Application) context.getApplicationContext());
    }

    /** Opens what a push message's url points at. */
    default void handleUrl(String url) {
    }

    /** The extras of the push message that opened the app, as JSON ("" when none). */
    default String getPushInfo() {
        // The default reports that no push opened the app with an empty string rather than null.
        return "";
    }

    /** Tells push the signed-in user changed (e.g. to re-bind the alias). */
    default void onAccountUpdated() {
    }
}
