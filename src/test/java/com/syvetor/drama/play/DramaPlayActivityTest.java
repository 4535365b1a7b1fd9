package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * P1 (the part that runs): the player's route starts DramaPlayActivity with the source type it is handed. The page
 * itself cannot be created here: initDrama builds its player fragment's route from a hidden string ("").
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    @Test
    public void routeStartsPlayerWithSourceType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ARouter.getInstance().build("/Drama/DramaPlayActivity")
                .withInt(DramaPlayActivity.DRAMA_SOURCE_TYPE, 2)
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra(DramaPlayActivity.DRAMA_SOURCE_TYPE, 1));
    }
}
