package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 带图片的通知：先加载图片放进通知的 RemoteViews，再发出通知；图片加载失败时不带图片发出
 */
public class NotifyTask implements Runnable {

    private final NotificationHelper3 helper;
    private final Context context;
    private final String imgUrl;
    private final NotificationManager notificationManager;
    private final int notifyId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public NotifyTask(NotificationHelper3 helper, Context context, String imgUrl, NotificationManager notificationManager,
                      int notifyId, Notification notification, RemoteViews remoteViews, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imgUrl = imgUrl;
        this.notificationManager = notificationManager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (remoteViews != null) {
                    remoteViews.setImageViewBitmap(imageViewId, resource);
                }
                notifyNow();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                notifyNow();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void notifyNow() {
        if (notificationManager == null) {
            return;
        }
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }
}
