/*
 * Asks the user to install a downloaded update through a notification they can tap, instead of a
 * dialog, so create returns null. create first registers a receiver for the click and dismiss
 * actions. It then posts a notification whose content and delete intents broadcast those actions,
 * so the receiver is ready before either one can fire. The receiver handles only the first
 * broadcast: it unregisters itself, sends the click action to onConfirm and any other action to
 * onCancel, then cancels the notification. The receiver, manager and id are instance fields, so a
 * second create on the same instance replaces all three.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.syvetor.base.utils.AppUtils2;
import com.syvetor.business.R;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.UUID;

import unnamed.InstallCreator;

public class NotificationInstallCreator extends InstallCreator {

    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACTION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACTION_DISMISS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in create and used by both registerReceiver and unregisterReceiver, so the same instance
     * is registered and removed.
     */
    private RequestInstallReceiver receiver;
    private NotificationManager notificationManager;
    /**
     * Stored by showNotification so that the receiver can cancel the notification it posted.
     */
    private int notificationId;

    @Override
    public Dialog create(Activity context) {
        // The receiver must exist before registerReceiver, which passes this field to the system.
        receiver = new RequestInstallReceiver();
        registerReceiver(context);
        showNotification(context);
        return null;
    }

    private void showNotification(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (notificationManager == null) notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); // hidden service name ("")
        int resId = DeviceUtils.isLargeScreenDevice()?R.drawable.business_app_icon_small:R.drawable.business_app_icon_small_white;
        // Tapping fires the click broadcast and swiping away fires the dismiss broadcast. The
        // autoCancel(false) here is overridden by the flags assigned after build.
        Notification.Builder builder = new Notification.Builder(context)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                // 设置通知的标题
                .setContentTitle(AppUtils2.getAppName(context, context.getPackageName()))
                .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                // 设置通知的图标
                .setSmallIcon(resId)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setVibrate(new long[]{0L})
                .setLights(0, 0, 0)
                .setSound(null)
                .setDeleteIntent(createDismissIntent(context))
                .setContentIntent(createClickIntent(context))
                .setAutoCancel(false);

        // Android o 后添加信道 id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is silent and has high importance. On O and later the builder must carry
            // this same CHANNEL_ID.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(new long[0]);
            notificationManager.createNotificationChannel(notificationChannel);
            // 设置通知的 channelId,这里的 channelId 要和 channel 的 Id 保持一致
            builder.setChannelId(CHANNEL_ID);
        }

        Notification notification = builder.build();
        // Assigning flags replaces the builder's flags, and on a watch the notification is also
        // kept ongoing.
        if (DeviceUtils.getDeviceType() == DeviceUtils.TYPE_WATCH) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // A random id lets this notification coexist with other notifications from the update
        // flow.
        notificationId = Math.abs(UUID.randomUUID().hashCode());
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * Setting the package limits this broadcast to this app. The click intent uses the same
     * request code 100, but its action differs, so the two PendingIntents do not match and
     * FLAG_CANCEL_CURRENT does not cancel the other one.
     */
    private PendingIntent createDismissIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_DISMISS);
        intent.setPackage(context.getPackageName());
        int requestCode = 100;
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The two hook calls around getBroadcast let the analytics SDK see the intent and the
        // resulting PendingIntent.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, flags);
        return pendingIntent;
    }

    /**
     * This mirrors createDismissIntent with ACTION_CLICK. Only the action tells the two
     * PendingIntents apart.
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
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps cannot trigger onConfirm or
        // onCancel.
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so this
     * must run only once per registration.
     */
    private void unregisterReceiver(Context context) {
        context.unregisterReceiver(receiver);
    }

    public class RequestInstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println(intent);
            // Unregistering first makes the receiver one-shot: a later click or dismiss is not
            // delivered and cannot unregister a second time.
            unregisterReceiver(context);
            // Only an action equal to the decoded string confirms. Every other action, including
            // the other registered one, goes to onCancel.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                onConfirm();
            } else {
                onCancel();
            }
            // The notification is removed whichever branch ran, using the id saved by
            // showNotification.
            notificationManager.cancel(notificationId);
        }
    }
}
