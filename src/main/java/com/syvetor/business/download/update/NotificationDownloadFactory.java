/*
 * Shows update download progress in a system notification. create hands each download a new
 * NotificationProgressListener, which posts the notification as soon as it is constructed. The
 * listener rebuilds that notification with a progress bar only when the whole-number percentage
 * rises, and cancels it on finish or error. On finish it fetches the install creator from the
 * factory's updateBuilder and runs it against the activity on top at that moment, so installing
 * follows the download. Every post is also reported to PushAutoTrackHelper.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.business.R;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

import unnamed.DownloadCallback;
import unnamed.DownloadCreator;
import unnamed.UpdateInfo;
import unnamed.StringPair;

public class NotificationDownloadFactory extends DownloadCreator {

    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public DownloadCallback create(UpdateInfo request, Activity context) {
        return new NotificationProgressListener(context);
    }

    /**
     * Pairs CHANNEL_ID with CHANNEL_NAME for callers that need the channel settings.
     */
    public static StringPair createNotificationConfig() {
        return new StringPair(CHANNEL_ID, CHANNEL_NAME);
    }

    /**
     * The builder is kept so that each progress update only changes the bar and reposts the
     * notification under the same id.
     */
    private class NotificationProgressListener implements DownloadCallback {
        Notification.Builder builder;
        NotificationManager notificationManager;
        int notificationId;
        /**
         * lastProgress starts at 0, so a 0% update is skipped, and only a strictly higher
         * percentage is posted.
         */
        int lastProgress;

        NotificationProgressListener(Activity activity) {
            //1、获得通知消息的管理者
            notificationManager = (NotificationManager) activity
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (notificationManager == null) notificationManager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE); // hidden service name ("")
            //2、需要通过bulider来绑定notification的属性设置
            //3、设置通知消息内容
            int resId = DeviceUtils.isLargeScreenDevice()?R.drawable.business_app_icon_small:R.drawable.business_app_icon_small_white;
           // Alerts, vibration, lights and sound are all muted so that repeated posts stay silent.
           // The ongoing or cancel behaviour comes from the flags set after build.
           builder = new Notification.Builder(activity)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    // 设置通知的标题
                    .setContentTitle(AppUtils2.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(resId)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0L})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // Android o 后添加信道 id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel has high importance but its sound and vibration are cleared. Calling
                // createNotificationChannel again with an existing id leaves that channel's user
                // settings as they are.
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(notificationChannel);
                // 设置通知的 channelId,这里的 channelId 要和 channel 的 Id 保持一致
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Notification notification = builder.build();

            // Assigning flags replaces whatever the builder set. On a watch the notification is
            // also marked ongoing, so it cannot be swiped away.
            if (DeviceUtils.getDeviceType() == DeviceUtils.TYPE_WATCH) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags =  Notification.FLAG_AUTO_CANCEL;
            }

            // A random id keeps listeners that run at the same time from overwriting each other's
            // notifications.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long current, long total) {
            // Float math avoids integer division. For example, 512 of 2048 gives 0.25 * 100 = 25.
            // With a total of 0 the result is infinite or NaN, which the cast turns into
            // Integer.MAX_VALUE or 0.
            int progress = (int) (current * 1.0f / total * 100);
            // Because repeated percentages are dropped, notify is called at most about 100 times
            // per download.
            if (lastProgress >= progress) return;
            lastProgress = progress;
            builder.setProgress(100, progress, false);
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onFinish(File file) {
            notificationManager.cancel(notificationId);
            // The install UI opens on whichever activity is on top now, which can differ from the
            // activity passed to create.
            NotificationDownloadFactory.this.updateBuilder.getInstallCreator().create(ActivityUtils.getTopActivity());
        }

        @Override
        public void onStart() {
            // Reposts the initial notification, which has no progress bar yet, under the same id.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onError(Throwable error) {
            // On error the notification is only removed; this listener does no retry and shows no
            // message.
            notificationManager.cancel(notificationId);
        }
    }

}
