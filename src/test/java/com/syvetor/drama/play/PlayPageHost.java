package com.syvetor.drama.play;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.alibaba.android.arouter.exception.HandlerException;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.datacenter.DataCenter;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.UserProfile;

/** Test host of the play-page tests: the play page, created as its route opens it, and closed again. */
final class PlayPageHost {

    static ActivityController<DramaPlayActivity> create() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ActivityController<DramaPlayActivity> controller =
                Robolectric.buildActivity(DramaPlayActivity.class, new Intent(app, DramaPlayActivity.class));
        try {
            controller.create();
        } catch (HandlerException routeIsHidden) {
            // initDrama: the player fragment's route is ""
        }
        return controller;
    }

    /** The profile the server's answer would have given, fresh (null: none, so the next ask goes to the server). */
    static void useProfile(UserProfile profile) {
        ReflectionHelpers.setField(DataCenter.Companion.getInstance(), "profile", profile);
        DataCenter.Companion.getInstance().setRefreshTime(profile == null ? 0L : SystemClock.elapsedRealtime());
    }

    /** The page's own clean-up (its lifecycle never reached CREATED, so the controller cannot destroy it); it stops
     * at a hidden colour ("") after the status listeners are gone, so the rest is done here. */
    static void destroy(DramaPlayActivity page) {
        try {
            page.onDestroy();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            EventBus.getDefault().unregister(page);
        }
    }
}
