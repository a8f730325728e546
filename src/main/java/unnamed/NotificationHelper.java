/*
 * Builds and posts system notifications and manages their channels on Android O and later. A
 * lazily created singleton holds one NotificationManager. notifyWithTag posts a builder supplied
 * by the caller after making sure its channel exists. showNotification builds its own notification
 * from titles, content, style, image URL and sound key. For styles 1 and 2 with non-empty title
 * and content it uses a custom RemoteViews layout whose image is loaded with Glide before posting;
 * otherwise it posts a standard notification. Each post is also reported to a push analytics
 * tracking helper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.syvetor.business.R;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * partly built instance.
     */
    private static volatile NotificationHelper instance;
    private NotificationManager notificationManager;
    /**
     * These style codes are compared with the notificationStyle argument of showNotification. Any
     * other value gets the standard layout with a large icon.
     */
    private final int STYLE_DEFAULT = 1; //默认风格：内容在上下，图片在右边
    private final int STYLE_LEFT = 2; //自定义风格：图片在左边，内容在右边
    private final int STYLE_RIGHT = 3; //普通风格：不显示大图标

    /**
     * Keys compared with the sound argument in getSoundUri to pick one of the bundled raw sounds.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Placeholders replaced inside the title and content by showNotification.
     */
    private final String userNameMarker = StringDecoder.decode(new byte[]{}, new byte[]{});//用户名占位符
    private final String userPhoneMarker = StringDecoder.decode(new byte[]{}, new byte[]{}); //用户手机号码占位符

    private NotificationHelper(Context context) {
        // Looks the manager up by a service name; if that gives null, the next line asks for it by
        // class.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.notificationManager == null) this.notificationManager = context.getSystemService(NotificationManager.class); // the hidden name finds none
    }

    /**
     * Only the context from the first call is used. Later calls return the same instance whatever
     * context they pass.
     */
    public static NotificationHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * resetChannel is true here, so an existing channel is deleted and recreated on every call,
     * with sound, lights and vibration on.
     */
    public void ensureChannel(StringPair channelModel) {
        createChannel(channelModel, true, false);
    }

    public void notifyWithChannel(int id, StringPair channelModel, Notification.Builder builder, boolean resetChannel, boolean wakeupSystem) {
        notifyWithTag(null, id, channelModel, builder, resetChannel, wakeupSystem);
    }

    /**
     * On O and later the channel has to exist and be set on the builder before build().
     * wakeUpSystem is inverted because createChannel takes a flag that silences the channel.
     */
    public void notifyWithTag(String tag, int id, StringPair channelModel, Notification.Builder builder, boolean resetChannel, boolean wakeUpSystem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelModel, resetChannel, !wakeUpSystem);
            builder.setChannelId(channelModel.first);
        }
        NotificationManager notificationManger = this.notificationManager;
        Notification notification = builder.build();
        // A tag of null with the id identifies the notification, so a later post with the same
        // pair replaces it.
        notificationManger.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManger, tag, id, notification);
    }

    public void cancelAll() {
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }
    }

    /**
     * An existing channel is left as it is unless resetChannel is true, because the sound and
     * vibration of a created channel can only change by deleting and recreating it.
     */
    public void createChannel(StringPair channel, boolean resetChannel, boolean unWakeupSystem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager == null) return;
            String id = channel.first;
            String name = channel.second;
            if (notificationManager.getNotificationChannel(id) == null) {
                //如果获取不到id对应的渠道，则新建。
                NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                applySoundAndVibration(unWakeupSystem, notificationChannel);
                this.notificationManager.createNotificationChannel(notificationChannel);
            } else {
                if (resetChannel) {
                    this.notificationManager.deleteNotificationChannel(id);
                    NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                    applySoundAndVibration(unWakeupSystem, notificationChannel);
                    this.notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        }
    }

    /**
     * With unWakeupSystem true the channel has no sound and its lights and vibration are off. With
     * false it uses the default notification sound and turns lights and vibration on. Both
     * branches set an empty vibration pattern.
     */
    private void applySoundAndVibration(boolean unWakeupSystem, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置通知提示音
            if (unWakeupSystem) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            // 指示灯
            notificationChannel.enableLights(!unWakeupSystem);
            // 震动
            notificationChannel.enableVibration(!unWakeupSystem);
        }
    }

    /**
     * If the title or the content is empty, both defaults are used: placeholders are not replaced,
     * the custom layout is skipped, and notificationStyle only decides whether the large icon is
     * shown.
     */
    public void showNotification(Context context, StringPair channel, int notificationId, PendingIntent pendingIntent, String defaultNotificationTitle, String defaultNotificationContent, String notificationTitle, String notificationContent, int notificationStyle, String imageUrl, String sound) {
        // Null when sound matches neither key, so no custom sound is set on the builder or the
        // channel.
        Uri Shark = getSoundUri(context, sound);
        String notifyTitle;
        String notifyContent;
        if (TextUtils.isEmpty(notificationTitle) || TextUtils.isEmpty(notificationContent)) {
            notifyTitle = defaultNotificationTitle;
            notifyContent = defaultNotificationContent;
        } else {
            //通知占位符（用户名、手机号码）替换
            String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty cached name replaces the default user name.
            String cacheUserName = AppSettings.getInstance().getStringPref();
            if (!TextUtils.isEmpty(cacheUserName)) {
                userName = cacheUserName;
            }
            String phone = StringDecoder.decode(new byte[]{}, new byte[]{});
            IAccountService accountService = (IAccountService) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();

            if (notificationTitle.contains(userNameMarker)) {
                notificationTitle = notificationTitle.replace(userNameMarker, userName);
            }
            if (notificationTitle.contains(userPhoneMarker)) {
                notificationTitle = notificationTitle.replace(userPhoneMarker, phone);
            }
            notifyTitle = notificationTitle;

            if (notificationContent.contains(userNameMarker)) {
                notificationContent = notificationContent.replace(userNameMarker, userName);
            }
            if (notificationContent.contains(userPhoneMarker)) {
                notificationContent = notificationContent.replace(userPhoneMarker, phone);
            }
            notifyContent = notificationContent;

            // Styles 1 and 2 return through the custom layout. Style 3 and any other value fall
            // through to the standard builder below.
            if (notificationStyle == STYLE_DEFAULT || notificationStyle == STYLE_LEFT) {
                showCustomNotification(context, channel, notificationId, pendingIntent, notifyTitle, notifyContent, notificationStyle, imageUrl, Shark);
                return;
            }
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, Shark);
        builder.setContentTitle(Html.fromHtml(notifyTitle));
        builder.setContentText(Html.fromHtml(notifyContent));
        // Only style 3 drops the large icon, so the default-content path also shows the app icon.
        if (notificationStyle != STYLE_RIGHT) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager systemManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (systemManager == null) systemManager = context.getSystemService(NotificationManager.class); // the hidden name finds none
        // Creates the channel with high importance and sets it on the builder before build().
        prepareChannel(channel, Shark, builder, systemManager);
        Notification notification = builder.build();
        // On watches the notification is also ongoing, so it cannot be swiped away. In both cases
        // tapping it clears it.
        if (DeviceUtils.getDeviceType() == DeviceUtils.TYPE_WATCH) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        systemManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(systemManager, notificationId, notification);
    }

    /**
     * Fills the custom layout, chooses an image slot by style, then posts right away or after the
     * image loads.
     */
    private void showCustomNotification(final Context context, StringPair channel, final int notificationId, PendingIntent pendingIntent,
                                        String title, String content, final int notificationStyle, String imageUrl, Uri sound) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        final int resId;
        // Style 1 uses the right image slot and style 2 the left one. For any other style resId is
        // 0, which means no image is loaded below.
        if (notificationStyle == STYLE_DEFAULT) {
            resId = R.id.iv_right;//右图
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
        } else if (notificationStyle == STYLE_LEFT) {
            resId = R.id.iv_left;//左图
            remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        } else {
            resId = 0;//无图
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        }

        try {
            // Text colours are changed only when the default notification text is not close to
            // black. If this check throws, the error is printed and the layout keeps its own
            // colours.
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, sound);
        builder.setContent(remoteViews);

        NotificationManager byHiddenName = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final NotificationManager systemManager = byHiddenName != null ? byHiddenName : context.getSystemService(NotificationManager.class); // the hidden name finds none
        prepareChannel(channel, sound, builder, systemManager);
        // 只允许点击通知时清除，点击 动作按钮和清除按钮 不会清除
        final Notification customNotification = builder.build();
        // This assignment replaces any flags the builder set.
        customNotification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // When there is an image slot and a URL, posting waits for Glide, which is started on the
        // main thread. If the load fails, the notification still posts without the picture.
        if (resId != 0 && !TextUtils.isEmpty(imageUrl)) {
            MainThreadPoster.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            // 图片加载失败
                            if (systemManager != null) {
                                systemManager.notify(notificationId, customNotification);
                                PushAutoTrackHelper.onNotify(systemManager, notificationId, customNotification);
                            }
                            // Returning false lets Glide go on to its normal failure handling.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // 图片加载成功
                            // 第一，要设置 bitmap
                            remoteViews.setImageViewBitmap(resId, resource);
                            // 第二，展示。
                            if (systemManager != null) {
                                systemManager.notify(notificationId, customNotification);
                                PushAutoTrackHelper.onNotify(systemManager, notificationId, customNotification);
                            }
                            // Returning true tells Glide the bitmap is handled, so no target is
                            // updated.
                            return true;
                        }
                    }).submit();
                }
            });
        } else {
            if (systemManager != null) {
                systemManager.notify(notificationId, customNotification);
                PushAutoTrackHelper.onNotify(systemManager, notificationId, customNotification);
            }
        }
    }

    /**
     * Used by both posting paths: maximum priority, a shown timestamp, cleared on tap, and private
     * visibility on the lock screen from Lollipop on. The small icon depends on whether the device
     * has a large screen.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri sound) {
        int smallIcon = DeviceUtils.isLargeScreenDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(sound)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Unlike createChannel, this calls createNotificationChannel with IMPORTANCE_HIGH every time.
     * For an id that already exists the platform keeps its earlier sound and importance, so the
     * sound set here only takes effect on a new channel.
     */
    private void prepareChannel(StringPair channel, Uri sound, Notification.Builder builder,
                                NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = channel.first;
            String name = channel.second;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            setChannelSound(sound, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channel.first);
        }
    }

    /**
     * A null sound leaves the channel with its default sound.
     */
    private void setChannelSound(Uri sound, NotificationChannel notificationChannel) {
        if (sound == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置通知提示音
            notificationChannel.setSound(sound, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * sound must not be null, since equals is called on it. A value that matches neither key
     * returns null. A match builds a URI from two fixed string parts around the package name,
     * followed by the raw resource id.
     */
    private Uri getSoundUri(Context context, String sound) {
        Uri uri = null;
        if (sound.equals(iphoneSoundKey)) {
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (sound.equals(goldSoundKey)) {
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return uri;
    }

    private boolean isDarkBackground(Context context) {
        return !isColorSimilar(Color.BLACK, getDefaultTextColor(context));//标题颜色跟黑色相近，则背景是浅色
    }

    /**
     * Builds an empty notification, inflates its standard layout and reads the title colour, so
     * the result follows the device's notification theme. From N on the layout comes from
     * createContentView; before that, from the built notification's contentView.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        int layoutId = remoteViews.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        int textColor;

        // If the layout has no standard title view, findTextColor searches the layout for any text
        // colour that is not white.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            textColor = ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            textColor = findTextColor(viewGroup);
        }
        return textColor;
    }

    /**
     * Sets full alpha on both colours, then takes the Euclidean RGB distance cut down to an int.
     * For example, black against (60,60,60) gives sqrt(10800) = 103, which counts as similar;
     * black against (128,128,128) gives 221, which does not.
     */
    private boolean isColorSimilar(int color1, int color2) {
        int d;
        int simulateColor1 = 255 << 24 | color1;
        int simulateColor2 = 255 << 24 | color2;

        int redDiff = Color.red(simulateColor1) - Color.red(simulateColor2);
        int greenDiff = Color.green(simulateColor1) - Color.green(simulateColor2);
        int blueDiff = Color.blue(simulateColor1) - Color.blue(simulateColor2);
        d = (int) Math.sqrt((double) (redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff));

        //色差低于180则认为色彩相近
        return d < 180;
    }

    /**
     * Breadth-first walk: groups are queued at the tail and processed from the head. The last
     * non-white TextView colour found wins, and 0 is returned if none is found.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList<ViewGroup> viewStack = new LinkedList<ViewGroup>();
        viewStack.add(viewGroup);
        int mColor = 0;
        while (viewStack.size() > 0) {
            ViewGroup item = viewStack.getFirst();
            for (int i = 0; i < item.getChildCount(); i++) {
                if (item.getChildAt(i) instanceof ViewGroup) {
                    viewStack.add((ViewGroup) item.getChildAt(i));
                } else {
                    if (item.getChildAt(i) instanceof TextView) {
                        int textColor = ((TextView) item.getChildAt(i)).getCurrentTextColor();
                        if (textColor != Color.WHITE) {
                            mColor = ((TextView) item.getChildAt(i)).getCurrentTextColor();
                        }
                    }
                }
            }
            // remove(item) drops the first equal element, which is the head just processed.
            viewStack.remove(item);
        }
        return mColor;
    }
}
