/*
 * Builds and posts app notifications in two forms: a standard notification with title, text and an
 * optional large icon, or a custom RemoteViews layout that can show an image on the left or the
 * right. showNotification fills the title and content templates and picks a bundled sound by tone
 * name. It then either hands off to showCustomNotification or builds a standard notification; both
 * paths use createBuilder and createChannel before posting. notifyDefault and notifyWithTag post
 * notifications that callers have already built, after ensureChannel recreates the channel as
 * silent or with the default sound. One instance, made from the first Context given to
 * getInstance, holds the NotificationManager used by the public notify, cancel and channel
 * methods.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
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

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper3 {

    /**
     * Layout modes: 1 puts the image on the right and 2 on the left, and both select the custom
     * layout; 3 drops the large icon from the standard layout.
     */
    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;

    /**
     * Tone names that getSoundUri compares against its tone argument to choose a bundled raw
     * sound.
     */
    private final String iphoneSoundKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * Tokens that showNotification replaces in both templates, the first with the app nickname and
     * the second with the suffix.
     */
    private final String appNamePlaceholder = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private final String suffixPlaceholder = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * Looked up once in the constructor and used by notifyWithTag, the cancel methods and
     * ensureChannel; showNotification and showCustomNotification each look up a manager of their
     * own.
     */
    private final NotificationManager notificationManager;

    private NotificationHelper3(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    //按铃声名称选择对应的 raw 资源
    private Uri getSoundUri(Context context, String tone) {
        Uri soundUri = null;
        // The hash comparison is only a quick first test and equals confirms the match, so a hash
        // collision cannot pick a sound. Any other tone gives null, and tone must not be null
        // because hashCode is called on it directly.
        int hashCode = tone.hashCode();
        if (hashCode == -1285336355 && tone.equals(iphoneSoundKey)) {
            // The URI joins the package name and the raw resource id between two fixed text
            // pieces, so it points at a sound bundled with this app.
            soundUri = Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}) + context.getPackageName() +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                    R.raw.notify_iphone);
        } else if (hashCode == 255368344 && tone.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}) + context.getPackageName() +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                    R.raw.notify_gold);
        }
        return soundUri;
    }

    private void setChannelSound(Uri uri, NotificationChannel channel) {
        // A null URI leaves the channel's sound untouched.
        if (uri == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(uri, audioAttributes);
        }
    }

    /**
     * The theme counts as dark when the system's default notification text is far from black. For
     * example, white text against black gives a distance of about 441.7, which is over the 180
     * limit, so the theme is dark.
     */
    private boolean isDarkTheme(Context context) {
        return !isSimilarColor(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * 展示customNotification  custom布局，支持图片，文字
     *
     * @param modePosition  1：右 2：左 3or else：仅文本 不展示icon和图片
     */
    private void showCustomNotification(Context context, ChannelInfo2 channelInfo, int notifyId, PendingIntent contentIntent, String title, String content, int modePosition, String imgUrl, Uri soundUri) {
        // Title and content are parsed as HTML, so templates may contain markup; which image view
        // is shown depends on the mode below.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int image_view_id;
        switch (modePosition) {
            case modeOne:
                image_view_id = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case modeTwo:
                image_view_id = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                // Zero means no image slot, which later skips the image path and posts at once.
                image_view_id = 0;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        //标题颜色
        try {
            // The custom colors are applied only for a dark theme. The catch exists because
            // finding the theme inflates a system layout, and if that fails the notification is
            // still posted with the layout's own colors.
            if (isDarkTheme(context)) {
                //标题颜色
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                //描述颜色
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, contentIntent, soundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The channel carries the bundled sound from API 26 on; before that, the sound set in
        // createBuilder is used.
        createChannel(channelInfo, soundUri, builder, notificationManager);


        Notification notification = builder.build();
        // Assigning flags replaces any flags the builder set, so the notification is both
        // auto-cancel and ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // The image path needs both a slot and a non-empty URL; otherwise the notification is
        // posted at once, and nothing is posted if no manager was found.
        if (image_view_id != 0 && !TextUtils.isEmpty(imgUrl)) {
            //有图片时交给 NotifyTask 处理图片并发出通知
            MainThreadPoster.post(
                    new NotifyTask(this, context, imgUrl, notificationManager, notifyId, notification, remoteViews, image_view_id)
            );
        } else if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }
    }

    /**
     * Walks the view tree breadth-first through a queue of layouts and returns the color of the
     * last non-white TextView it meets, or 0 when there is none.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList<ViewGroup> layoutList = new LinkedList<>();
        layoutList.add(viewGroup);
        int color = 0;
        while (layoutList.size() > 0) {
            ViewGroup layout = layoutList.getFirst();
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ViewGroup) {
                    layoutList.add((ViewGroup) layout.getChildAt(i));
                } else if (layout.getChildAt(i) instanceof TextView) {
                    if (((TextView) layout.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) layout.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // The layout just processed was the head of the queue, so this removes it and moves on
            // to the next queued child layout.
            layoutList.remove(layout);
        }

        return color;
    }

    private boolean isSimilarColor(int color1, int color2) {
        int baseColor = 0xff000000;
        // Setting full alpha on both colors means only the red, green and blue channels affect the
        // distance.
        color1 = color1 | baseColor;
        color2 = color2 | baseColor;
        int r = Color.red(color1) - Color.red(color2);
        int g = Color.green(color1) - Color.green(color2);
        int b = Color.blue(color1) - Color.blue(color2);
        // Euclidean distance in RGB: black against 0x555555 gives sqrt(3 × 85²) ≈ 147.2, which is
        // under 180, so the two count as similar.
        double distance = Math.sqrt(r * r + g * g + b * b);
        if (distance < 180.0) {
            return true;
        }
        return false;
    }

    private int getDefaultTextColor(Context context) {
        // An empty notification is built only to get the system's default content layout, which is
        // then inflated locally so its title color can be read.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later the layout comes from createContentView; on older versions it comes
            // from the built notification's contentView.
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        ViewGroup localView = (ViewGroup) LayoutInflater.from(context).inflate(remoteViews.getLayoutId(), null, false);
        if (localView.findViewById(android.R.id.title) != null) {
            return ((TextView) localView.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            // When the layout has no standard title view, the color is found by scanning every
            // TextView instead.
            return findTextColor(localView);
        }
    }

    private void createChannel(ChannelInfo2 channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Unlike ensureChannel, this creates the high-importance channel without deleting any
            // existing one first.
            NotificationChannel channel = new NotificationChannel(channelInfo.channelId, channelInfo.channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.channelId);
        }
    }

    private static volatile NotificationHelper3 instance = null;

    public static NotificationHelper3 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper3.class) {
                if (instance == null) {
                    // Only the Context from the first call is used, to get the manager; later
                    // calls return the same instance and ignore their context.
                    instance = new NotificationHelper3(context);
                }
            }
        }
        return instance;
    }

    private void configureChannel(boolean mute, NotificationChannel channel) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Muted channels get no sound and no lights or vibration. Unmuted channels get the
            // default notification sound with vibration enabled, but the vibration pattern is
            // still empty.
            if (mute) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                //有声音，默认铃声
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!mute);
            channel.enableVibration(!mute);
        }

    }

    private Notification.Builder createBuilder(Context context, PendingIntent contentIntent, Uri gold) {
        int smallIcon = R.drawable.business_app_icon_small;
        // The white small icon is used unless DeviceInfo2.isRiskyEnvironment returns true.
        if (!DeviceInfo2.isRiskyEnvironment()) {
            smallIcon = R.drawable.business_app_icon_small_white;
        }
        // The builder-level sound and maximum priority apply on versions without channels; a null
        // URI sets no custom sound here.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(gold)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the notification's content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    public void notifyDefault(int notifyId, ChannelInfo2 channelInfo, Notification.Builder builder, boolean defaultMode, boolean mute) {
        // Posts with a null tag, so the notification is identified by its id alone.
        notifyWithTag(null, notifyId, channelInfo, builder, defaultMode, mute);
    }

    public void notifyWithTag(String tag, int notifyId, ChannelInfo2 channelInfo, Notification.Builder builder, boolean defaultMode, boolean mute) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is recreated before every post, so each call's mute choice takes effect.
            ensureChannel(channelInfo, defaultMode, mute);
            builder.setChannelId(channelInfo.channelId);
        }
        Notification notification = builder.build();
        notificationManager.notify(tag, notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, notifyId, notification);
    }

    public void showNotification(Context context, ChannelInfo2 channelInfo, int notifyId, PendingIntent contentIntent, String title, String content, String titleTemplate,
                                 String contentTemplate, int modePosition, String imgUrl, String tone) {
        String finalTitle = title;
        String finalContent = content;
        Uri soundUri = getSoundUri(context, tone);
        // Templates are used only when both are non-empty; otherwise the plain title and content
        // go into the standard layout. So mode 1 or 2 without templates still gives a standard
        // notification with the large icon.
        if (!TextUtils.isEmpty(titleTemplate) && !TextUtils.isEmpty(contentTemplate)) {
            String nickName = StringCipher.decrypt(new byte[]{}, new byte[]{});
            // The stored name replaces the default nickname only when it is non-empty.
            String appDefaultName = AppStatePrefs.getInstance().getNullableString();
            if (!TextUtils.isEmpty(appDefaultName)) {
                nickName = appDefaultName;
            }
            String suffix = StringCipher.decrypt(new byte[]{}, new byte[]{});

            finalTitle = titleTemplate;
            finalContent = contentTemplate;
            if (finalTitle.contains(appNamePlaceholder)) {
                finalTitle = finalTitle.replace(appNamePlaceholder, nickName);
            }
            if (finalTitle.contains(suffixPlaceholder)) {
                finalTitle = finalTitle.replace(suffixPlaceholder, suffix);
            }
            if (finalContent.contains(appNamePlaceholder)) {
                finalContent = finalContent.replace(appNamePlaceholder, nickName);
            }
            if (finalContent.contains(suffixPlaceholder)) {
                finalContent = finalContent.replace(suffixPlaceholder, suffix);
            }

            //使用自定义的notification 布局
            if (modePosition == modeOne || modePosition == modeTwo) {
                showCustomNotification(context, channelInfo, notifyId, contentIntent, finalTitle, finalContent, modePosition, imgUrl, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBuilder(context, contentIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(finalTitle));
        builder.setContentText(Html.fromHtml(finalContent));
        // Every mode except 3 gets the app's large icon, including values outside 1 to 3.
        if (modePosition != modeThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));

        createChannel(channelInfo, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // When DeviceInfo2.getNetworkTypeCode returns 5, the notification is also marked ongoing;
        // otherwise only auto-cancel is set, replacing the builder's flags.
        if (DeviceInfo2.getNetworkTypeCode() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }

    //通过标签和 id 移除通知
    public void cancelNotification(String tag, int notifyId) {
        // If the constructor found no manager, cancelling does nothing.
        if (null != notificationManager) {
            notificationManager.cancel(tag, notifyId);
        }
    }

    //移除所有显示的通知
    public void cancelAllNotifications() {
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }
    }

    //以默认铃声重建通道
    public void prepareChannel(ChannelInfo2 channelInfo) {
        // Recreates the channel unmuted, which gives it the default notification sound.
        ensureChannel(channelInfo, true, false);
    }

    //重建通道
    public void ensureChannel(ChannelInfo2 channelInfo, boolean defaultMode, boolean mute) {
        // Below API 26 there are no channels, and without a manager there is nothing to configure,
        // so both cases return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) return;

        String channelId = channelInfo.channelId;
        String channelName = channelInfo.channelName;

        NotificationChannel existChannel = notificationManager.getNotificationChannel(channelId);
        // Both branches end with a freshly configured high-importance channel; an existing channel
        // is deleted first, and a new one is just created.
        if (existChannel == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(mute, channel);
            notificationManager.createNotificationChannel(channel);
        } else {//存在
            notificationManager.deleteNotificationChannel(channelId);//先删除
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(mute, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
