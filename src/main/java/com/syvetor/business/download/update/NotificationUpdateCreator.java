/*
 * Offers an available update through a notification instead of a dialog, so create returns null.
 * create registers a one-shot receiver for the click and dismiss actions, then posts a
 * NotificationCompat notification whose content and delete intents broadcast those actions. The
 * receiver unregisters itself on the first broadcast, calls onConfirm for one action and onCancel
 * for anything else, and cancels the notification. The receiver, manager and id live in instance
 * fields, so a second create on the same instance replaces them.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.UUID;

import unnamed.UpdateCreator;
import unnamed.UpdateInfo;

public class NotificationUpdateCreator extends UpdateCreator {
    private static final String ACTION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ACTION_DISMISS = StringDecoder.decode(new byte[]{}, new byte[]{});
    NotificationManager notificationManager;
    private RequestUpdateReceiver receiver;
    int notificationId;
    private UpdateInfo updateRequest;

    @Override
    public Dialog create(Activity context) {
        // The receiver must exist before registration, because registerReceiver passes this field.
        receiver = new RequestUpdateReceiver();
        registerReceiver(context);
        showNotification(context);
        updateRequest = updateInfo;
        return null;
    }

    private void showNotification(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (notificationManager == null) notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); // hidden service name ("")
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // setAutoCancel(true) lets a tap clear the notification by itself, and the receiver also
        // cancels it by id.
        builder.setAutoCancel(true)
                .setSmallIcon(R.mipmap.business_app_icon)
                .setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDeleteIntent(createDismissIntent(context))
                .setContentIntent(createClickIntent(context));
        Notification notification = builder.build();
        // A random id is used so this post does not replace other notifications in the update
        // flow.
        notificationId = Math.abs(UUID.randomUUID().hashCode());
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * Limited to this package with request code 100. It stays distinct from the click
     * PendingIntent only because the actions differ.
     */
    private PendingIntent createDismissIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_DISMISS);
        intent.setPackage(context.getPackageName());
        int requestCode = 100;
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The hooks let the analytics SDK see the intent before getBroadcast and the PendingIntent
        // after it.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, flags);
        return pendingIntent;
    }

    /**
     * This mirrors createDismissIntent with ACTION_CLICK.
     */
    private PendingIntent createClickIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_CLICK);
        intent.setPackage(context.getPackageName());
        int requestCode = 100;
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, flags);
        return pendingIntent;
    }

    // 注册接收广播
    private void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CLICK);
        intentFilter.addAction(ACTION_DISMISS);
        // Not exported, so only this app's own PendingIntents can reach the receiver.
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterReceiver(Context context) {
        // Throws IllegalArgumentException if the receiver is not registered, so each registration
        // is paired with exactly one call here.
        context.unregisterReceiver(receiver);
    }

    public class RequestUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println(intent);
            // The receiver unregisters before handling, so only the first of click or dismiss is
            // acted on.
            unregisterReceiver(context);
            // A decoded action maps to onConfirm, and anything else, including a dismiss, maps to
            // onCancel.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                onConfirm();
            } else {
                onCancel();
            }
            // Removes the notification using the id stored by showNotification.
            notificationManager.cancel(notificationId);
        }
    }
}
