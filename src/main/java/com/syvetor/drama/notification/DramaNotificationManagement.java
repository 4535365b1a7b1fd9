/*
 * Keeps one shared drama notification alive through a lazily created singleton. On first use it
 * registers a broadcast receiver, builds a Notification.Builder whose content is a custom
 * RemoteViews, and ensures two channel configs. The public source-type entry points drop source
 * type 2 and cases where UserGroupTestManager reports a region code. The rest go to the sound
 * path, which posts on the secondary config, or the vibrate path, which posts on the primary
 * config. Each post first asks the remote views to load a drama, and NotificationHelper3 is called
 * only when that callback reports true, always under the same tag and id.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.AppConstants6;
import unnamed.AppUtils2;
import unnamed.ChannelInfo2;
import unnamed.StatusBarUtils;
import unnamed.PushEventTracker;
import unnamed.ThreadDispatcher;
import unnamed.BackgroundSourceTypeListener;
import unnamed.ClearSourceTypeListener;
import unnamed.ValueCallback2;
import unnamed.AppStatePrefs;
import unnamed.NotificationHelper3;
import unnamed.StringDecoder;
import unnamed.ForegroundSourceTypeListener;
import unnamed.OnlineSourceTypeListener;

public class DramaNotificationManagement {
    private static final int retryLimit = 10;
    /**
     * This action is added to the receiver's filter and is also set on the content intent that
     * opens NotificationPolytechnicActivity.
     */
    public static final String notifyAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * On API 26 and up, hasActiveNotification counts a posted notification only if its channel
     * equals this id or legacyChannelId.
     */
    private static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String legacyChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String settingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String receiverAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String notificationTag = AppConstants6.DRAMA_NOTIFICATION_TAG;
    /**
     * The tag must parse as an int, or class initialisation fails. For example, if the tag were 7
     * the id would be 100007. Posting and cancelling use this same tag and id pair, so each new
     * post replaces the one already shown.
     */
    private static final int notificationId = Integer.parseInt(DramaNotificationManagement.notificationTag) + 100000;
    /**
     * Stays null until initNotification runs. The retry branch resets it to null and rebuilds it
     * through refreshRemoteViews.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * Stays null until initNotification runs, which is why both show paths call initNotification
     * before touching it.
     */
    private Notification.Builder builder;
    /**
     * Incremented once for each true result from the views' callback. The show paths reset it to 0
     * once it passes 10.
     */
    private int retryCount;
    /**
     * The vibrate path posts with primaryConfig, and initNotification ensures its channel with
     * (true, true). secondaryConfig serves the sound path and is ensured with (true, false).
     */
    private final ChannelInfo2 primaryConfig = new ChannelInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelInfo2 secondaryConfig = new ChannelInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Set before any setup work, so every later call to initNotification returns at once.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {
    }

    /** Returns the retry count before incrementing it. */
    public static int incrementRetryCount(DramaNotificationManagement delegate) {
        return delegate.retryCount++;
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement delegate) {
        return delegate.builder;
    }

    /**
     * Applies the same filters as the notify paths: source type 2, or a region code, leaves the
     * notification in place. It returns null as the Kotlin Unit result.
     */
    public static Unit cancelNotification(Integer num) {
        if (num.intValue() == 2) {
            return null;
        } else if (UserGroupTestManager.Companion.getInstance().hasRegionCode()) {
            return null;
        } else {
            NotificationHelper3.getInstance(AppUtils2.getApplication()).cancelNotification(DramaNotificationManagement.notificationTag, DramaNotificationManagement.notificationId);
            return null;
        }
    }

    public static ChannelInfo2 getPrimaryConfig(DramaNotificationManagement delegate) {
        return delegate.primaryConfig;
    }

    public static ChannelInfo2 getSecondaryConfig(DramaNotificationManagement delegate) {
        return delegate.secondaryConfig;
    }

    public static String getNotificationTag() {
        return DramaNotificationManagement.notificationTag;
    }

    public static int getNotificationId() {
        return DramaNotificationManagement.notificationId;
    }

    public static DramaNotificationManagement getInstance() {
        if (DramaNotificationManagement.instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (DramaNotificationManagement.instance == null) {
                    DramaNotificationManagement.instance = new DramaNotificationManagement();
                }
            }
        }

        return DramaNotificationManagement.instance;
    }

    /**
     * Runs its body only once per instance. That body registers the receiver, builds the content
     * PendingIntent and builder, attaches fresh remote views and ensures both channels.
     */
    public void initNotification() {
        if (!receiverRegistered) {
            receiverRegistered = true;
            RouterBroadcastReceiver broadcastReceiver = new RouterBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DramaNotificationManagement.notifyAction);
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppUtils2.getApplication().registerReceiver(broadcastReceiver, intentFilter);
            Intent intent = new Intent(DramaNotificationManagement.notifyAction);
            intent.setClass(AppUtils2.getApplication(), NotificationPolytechnicActivity.class);
            Application context = AppUtils2.getApplication();
            // The two PushAutoTrackHelper calls bracket PendingIntent.getActivity with the same
            // arguments (request code 0, FLAG_UPDATE_CURRENT), so keep all three in step.
            PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The show paths overwrite when, showWhen, sound and vibrate before every post, so the
            // values set here act only as starting values.
            builder = new Notification.Builder(AppUtils2.getApplication())
                    .setDefaults(8)
                    .setSmallIcon(R.drawable.business_app_icon_small)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(false)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setOngoing(false)
                    .setDefaults(Notification.FLAG_AUTO_CANCEL)
                    .setContentIntent(pendingIntent);
            // Must come after the builder is assigned, because refreshRemoteViews calls methods on
            // builder.
            refreshRemoteViews();
            NotificationHelper3.getInstance(AppUtils2.getApplication()).ensureChannel(primaryConfig, true, true);
            NotificationHelper3.getInstance(AppUtils2.getApplication()).ensureChannel(secondaryConfig, true, false);
        }
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Replaces the current views with a new instance and sets it as the builder's content.
     * Visibility is set to private only on API 21 and up.
     */
    private void refreshRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppUtils2.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        builder.setContent(remoteViews);
    }

    /**
     * When remoteViews is null the callback never fires, so nothing is posted.
     */
    private void refreshViews(ValueCallback2<Boolean> runnable) {
        if (remoteViews != null) {
            remoteViews.loadCover(runnable);
        }

    }

    /**
     * Handles the broadcast sent when the notification is closed.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the analytics helper before checking the action. Only the
            // one matching action triggers tracking with the current views' title, subtitle and
            // localTag, then clearDataListener, then a status bar collapse.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    IDramaNotificationRemoteViews views = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (views != null) {
                        PushEventTracker.trackPushElementEvent(views.dramaTitle, views.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), views.localTag);
                    }
                    DramaNotificationManagement.getInstance().clearDataListener();
                    StatusBarUtils.collapseStatusBar(AppUtils2.getApplication());
                }
            }

        }
    }

    /** Whether the drama notification is currently shown in the status bar. */
    private static boolean hasActiveNotification() {
        // Scans the active notifications for one that matches the tag, the id and, on API 26 and
        // up, either channel id. Below API 26 the channel is not compared.
        Context context = AppUtils2.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] barNotifications = nm.getActiveNotifications();

        for (StatusBarNotification sbn : barNotifications) {
            boolean tagEqual = TextUtils.equals(sbn.getTag(), DramaNotificationManagement.notificationTag);
            boolean idEqual = sbn.getId() == DramaNotificationManagement.notificationId;
            boolean channelEqual = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelEqual = TextUtils.equals(sbn.getNotification().getChannelId(), DramaNotificationManagement.channelId);
                if (!channelEqual) {
                    channelEqual = TextUtils.equals(sbn.getNotification().getChannelId(), DramaNotificationManagement.legacyChannelId);
                }
            }

            if (tagEqual && idEqual && channelEqual) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ignores source type 2 and region-coded cases. Otherwise it takes the sound path.
     */
    private Unit notifyWithSound(Integer sourceType) {
        if (sourceType.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasRegionCode()) {
            showSoundNotification();
        }
        return null;
    }

    private Unit notifyWithVibrate(Integer sourceType) {
        if (sourceType.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasRegionCode()) {
            showVibrateNotification();
        }
        return null;
    }

    /**
     * Posts again through the vibrate path only while a matching notification is still active, so
     * a refresh never brings back one the user dismissed.
     */
    private Unit refreshIfShowing(Integer sourceType) {
        if (sourceType.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasRegionCode() && hasActiveNotification()) {
            showVibrateNotification();
        }
        return null;
    }

    /**
     * Does nothing while the feature flag is off. Otherwise it makes sure setup has run and
     * rebuilds stale views. When the cover callback reports true, it posts silently on the primary
     * config with flags (false, true).
     */
    private void showVibrateNotification() {
        if (!AppStatePrefs.getInstance().isFeatureEnabled()) {
        } else {
            this.initNotification();
            // Once the count passes 10, the views are dropped and rebuilt and the count starts
            // again at 0. A bound item can report true twice (text, then cover), so six shows that
            // each load their cover reach 12 and trigger the rebuild on the next show.
            if (this.retryCount > 10) {
                this.remoteViews = null;
                this.retryCount = 0;
                this.refreshRemoteViews();
            }

            this.refreshViews(new ValueCallback2<Boolean>() {
                @Override
                public void onResult(Boolean status) {
                    // A false result means no drama could be bound, so no post is made.
                    if (!status) {
                    } else {
                        DramaNotificationManagement.incrementRetryCount(DramaNotificationManagement.this);
                        // Sound is cleared and the timestamp is refreshed before posting, so each
                        // post shows its own time.
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setVibrate(new long[]{});
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setSound(null);
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setWhen(System.currentTimeMillis());
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setShowWhen(true);
                        NotificationHelper3.getInstance(AppUtils2.getApplication()).notifyWithTag(DramaNotificationManagement.getNotificationTag(), DramaNotificationManagement.getNotificationId(), DramaNotificationManagement.getPrimaryConfig(DramaNotificationManagement.this), DramaNotificationManagement.getBuilder(DramaNotificationManagement.this), false, true);
                    }
                }
            });
        }
    }

    /**
     * Follows the vibrate path's checks, but moves the callback result through
     * ThreadDispatcher.post before touching the builder. It posts on the secondary config with the
     * default notification sound and flags (true, false).
     */
    private void showSoundNotification() {
        if (!AppStatePrefs.getInstance().isFeatureEnabled()) {
        } else {
            this.initNotification();
            if (this.retryCount > 10) {
                this.remoteViews = null;
                this.retryCount = 0;
                this.refreshRemoteViews();
            }

            this.refreshViews(new ValueCallback2<Boolean>() {
                private void onAvailable(Boolean status) {
                    if (!status) {
                    } else {
                        DramaNotificationManagement.incrementRetryCount(DramaNotificationManagement.this);
                        // Uses the system default notification URI with the default audio
                        // attributes.
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setVibrate(new long[0]);
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setWhen(System.currentTimeMillis());
                        DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setShowWhen(true);
                        NotificationHelper3.getInstance(AppUtils2.getApplication()).notifyWithTag(DramaNotificationManagement.getNotificationTag(), DramaNotificationManagement.getNotificationId(), DramaNotificationManagement.getSecondaryConfig(DramaNotificationManagement.this), DramaNotificationManagement.getBuilder(DramaNotificationManagement.this), true, false);
                    }
                }

                @Override
                public void onResult(Boolean t) {
                    ThreadDispatcher.post(() -> {
                        onAvailable(t);
                    });
                }
            });
        }
    }

    /**
     * Each register method hands DataCenter's source-type lookup a listener built around this
     * instance.
     */
    public void registerOnlineListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(new OnlineSourceTypeListener(this));
    }

    public void clearDataListener() {
        // Passes the shared static callback from ClearSourceTypeListener instead of creating a new
        // listener.
        DataCenter.Companion.getInstance().getDramaSourceType(ClearSourceTypeListener.clearCallback);
    }

    public void registerForegroundListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(new ForegroundSourceTypeListener(this));
    }

    public void registerBackgroundListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(new BackgroundSourceTypeListener(this));
    }

    /**
     * Shows the drama notification as the background does (with its sound), for the drama source.
     */
    public void showNotification() {
        // Only delegates to registerBackgroundListener.
        registerBackgroundListener();
    }

    /**
     * Public entry point for a source type. It runs refreshIfShowing and returns null as the
     * Kotlin Unit.
     */
    public Unit onRefreshSourceType(Integer sourceType) {
        refreshIfShowing(sourceType);
        return null;
    }

    /**
     * Public entry point for a source type. It takes the sound path and returns null as Unit.
     */
    public Unit onSoundSourceType(Integer sourceType) {
        notifyWithSound(sourceType);
        return null;
    }

    /**
     * Public entry point for a source type. It takes the vibrate path and returns null as Unit.
     */
    public Unit onVibrateSourceType(Integer sourceType) {
        notifyWithVibrate(sourceType);
        return null;
    }
}
