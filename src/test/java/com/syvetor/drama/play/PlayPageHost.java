package com.syvetor.drama.play;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.exception.HandlerException;
import com.selsania.rlss.host.RouterHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test host of the play-page tests: the play page, created as its route opens it. */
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
}
