/*
 * Builds download-progress notifications. createNotifier returns a new ProgressNotifier on each
 * call, and each notifier posts its notification as soon as it is constructed. It then reposts
 * from the same builder as the percentage rises, and removes the notification when the download
 * ends. A successful download also passes the file to the APK installer. Every post is also
 * reported to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotificationFactory extends BaseNotifierFactory {
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Pairs the two class constants; the constructor below registers its channel with separately
     * decoded strings rather than with these constants.
     */
    public static ChannelInfo2 createChannelInfo() {
        return new ChannelInfo2(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public DownloadCallback createNotifier(CacheKey cacheKey, Activity activity) {
        return new ProgressNotifier(activity);
    }

    public class ProgressNotifier implements DownloadCallback {
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;
        /**
         * Highest percentage shown so far; it starts at 0, so an update computing 0% never
         * reposts.
         */
        public int progress;

        public ProgressNotifier(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int smallIcon = DeviceInfo2.isRiskyEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // The builder is kept in a field so that every later update rebuilds from these
            // settings: no sound, a zero vibration pattern and transparent zero-length lights.
            builder = new Notification.Builder(activity).setDefaults(8)
                    .setContentTitle(AppUtils4.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(smallIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(Color.TRANSPARENT, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // Channels exist only from API 26 (O). There the channel is created with no sound and
            // an empty vibration pattern before the builder is bound to its id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The flags are overwritten after build, not set on the builder, so only this first
            // post carries them; later rebuilds in onDownloadProgress and refresh use the
            // builder's own flags. Network type code 5 adds the ongoing flag.
            Notification notification = builder.build();
            if (DeviceInfo2.getNetworkTypeCode() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }

            // A random id lets several downloads show separate notifications; the same id is
            // reused for every update and for cancel.
            notificationId = Math.abs(UUID.randomUUID().hashCode());

            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long current, long total) {
            // The percentage is computed in float: current 512 of total 2048 gives 25. A repost
            // happens only when the value rises above the stored one, so there is at most one
            // repost per percent. A total of 0 yields NaN or infinity, which casts to 0 or
            // Integer.MAX_VALUE.
            int percent = (int) ((float) current * 1.0F / (float) total * 100.0F);
            if (progress < percent) {
                progress = percent;
                builder.setProgress(100, percent, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }

        }

        @Override
        public void onSuccess(File file) {
            // The notification is removed before installApk runs, and the install uses whichever
            // activity is on top, not the one given to the constructor.
            notificationManager.cancel(notificationId);
            PackageUtils.installApk(ActivityUtils.getTopActivity(), file);
        }

        @Override
        public void onFailure(Throwable e) {
            // Failure only clears the notification; the throwable is not shown.
            notificationManager.cancel(notificationId);
        }

        @Override
        public void refresh() {
            // Reposts whatever the builder currently holds, under the same id.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }
}
