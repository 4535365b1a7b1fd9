/*
 * Handles a tap from the drama notification without showing any screen: it records a push click,
 * routes the user to drama playback, then collapses the status bar and closes itself in the same
 * onCreate pass. Routing runs through jumpToDramaPagePlay. That method asks DataCenter
 * asynchronously for the newest drama id, then falls back to the current drama item and then the
 * current drama, and otherwise just launches the app. When the login provider reports logged in,
 * routing does not run at once: it waits for a login listener to report a logged-out state, and
 * that listener removes itself after its first call.
 */
package com.syvetor.drama.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.AppUtils2;
import unnamed.AppUtils4;
import unnamed.ActivityOrientationFixer;
import unnamed.DramaItem;
import unnamed.MainThreadPoster;
import unnamed.NotificationHelper;
import unnamed.PushEventTracker;
import unnamed.StringDecoder;
import unnamed.ValueCallback2;

public class NotificationPolytechnicActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only an intent whose action equals this decoded constant is tracked and routed; any
        // other action only collapses the status bar and finishes.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // The remote views may be absent, in which case the click is not tracked but routing
            // still happens.
            if (null != remoteViews) {
                PushEventTracker.trackPushElementEvent(remoteViews.dramaTitle, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.localTag);
            }

            boolean loggedIn = ComponentManager.Companion.getInstance().getLoginProvider().isLoggedIn();
            // Logged-out users are routed immediately; logged-in users are routed only through the
            // listener below.
            if (!loggedIn) {
                jumpToDramaPagePlay();
            } else {
                ComponentManager.Companion.getInstance().getLoginProvider().addLoginListener(new ValueCallback2<Boolean>() {
                    @Override
                    public void onValue(Boolean loggedIn) {
                        // Routing happens only when the callback reports logged out, and then
                        // after a 100 ms delay on the main thread; a true value routes nothing.
                        if (!loggedIn) {
                            MainThreadPoster.postDelayed(() -> jumpAfterCheck(), 100L);
                        }
                        // 解除注册回调
                        ComponentManager.Companion.getInstance().getLoginProvider().removeLoginListener(this);
                    }

                    private void jumpAfterCheck() {
                        jumpToDramaPagePlay();
                    }
                });
            }

        }

        // Runs on every path, so the activity finishes right away even while the login callback or
        // the drama id request is still pending; those navigate later from their own callbacks.
        NotificationHelper.collapseStatusBar(AppUtils2.getApplication());
        finish();
    }

    /**
     * The result arrives asynchronously: the lambda runs when DataCenter answers, and navigation
     * is posted to the main thread rather than done inside the callback.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestDramaId(dramaId -> {
            if (dramaId != null) {
                Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                        .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The two extra values are added only when no DramaPlayActivity is already in the
                // back stack, so a launch with no existing play screen carries more arguments.
                if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                    postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                }
                MainThreadPoster.post(postcard::navigation);
            } else {
                // Without a newest id, the drama id comes from the current drama item, or from the
                // current drama when that is null; the same route and extras are then built from
                // it.
                DataCenter dataCenter = DataCenter.Companion.getInstance();
                DramaItem dramaItem = dataCenter.getCurrentDramaItem();
                if (dramaItem == null) {
                    dramaItem = dataCenter.getCurrentDrama();
                }

                if (dramaItem != null) {
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadPoster.post(postcard::navigation);
                } else {
                    // With no drama known at all, the app is launched by its own package name
                    // instead of routing.
                    AppUtils4.launchApp(AppUtils2.getApplication(), AppUtils.getAppPackageName());
                }

            }
            return null;
        });
    }
}
