package com.syvetor.basis.net.download.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.io.File;

/**
 * Install step of a finished APK download: posts a notification whose tap opens the system installer for the file.
 */
public class NotificationInstallCreator {

    private static final String CHANNEL_ID = "app_update";

    public void install(Context context, File apk, String title) {
        if (apk == null || !apk.exists()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Updates",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent installIntent = IntentUtils.getInstallAppIntent(apk);
        PendingIntent pending = PendingIntent.getActivity(context, apk.getAbsolutePath().hashCode(), installIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title != null ? title : apk.getName())
                .setContentText(apk.getName())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(apk.getAbsolutePath().hashCode(), builder.build());
    }
}
