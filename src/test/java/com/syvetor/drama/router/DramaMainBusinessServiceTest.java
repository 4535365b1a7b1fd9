package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.exception.HandlerException;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.util.UserGroupTestManager;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppInitializer;
import unnamed.AppUtils2;
import unnamed.DramaProgressManager;
import unnamed.StringDecoder;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** S7, S9 and B5: the main page's hooks of IMainBusinessService, reached the way MainActivity and the app's
 * foreground hook reach them. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainBusinessServiceTest {

    private IMainBusinessService service;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ShadowLooper.idleMainLooper();
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (Application a : new Application[]{app, AppInitializer.getApplication()}) {
            a.getSharedPreferences(hidden, 0).edit().clear().commit();
        }
        service = ComponentManager.getInstance().getMainBusinessService();
    }

    /** S7: without a stored mode the app is in review mode and goes back to the splash. With a stored mode (normal
     * mode) the main screen's start asks the router for the main fragment, whose route is hidden ("" here), which
     * ARouter refuses. */
    @Test
    public void storedModeSendsTheMainScreenToTheMainFragment() {
        assertTrue(service instanceof DramaMainBusinessService);
        assertTrue(service.shouldRedirectToSplash(null));

        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppUtils2.getApplication().getSharedPreferences(hidden, 0).edit().putString(hidden, "normal").commit();
        assertFalse(service.shouldRedirectToSplash(null));
        try {
            Robolectric.buildActivity(MainActivity.class).create();
            throw new AssertionError("the main screen did not ask for the main fragment");
        } catch (HandlerException hiddenMainFragmentRoute) {
            boolean fromTabFactory = false;
            for (StackTraceElement frame : hiddenMainFragmentRoute.getStackTrace()) {
                fromTabFactory |= frame.getClassName().equals(DramaMainBusinessService.class.getName())
                        && frame.getMethodName().equals("createTabFragment");
            }
            assertTrue(fromTabFactory);
        }
    }

    @Test
    public void mainHooksSetUpThePlayerAndTakeTheServerParameters() throws Exception {
        service.initVideoPlayer();
        assertSame(DramaProgressManager.getInstance(), VideoViewManager.getConfig().mProgressManager);

        JSONObject params = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), "host-1"));
        service.handleUserParams(params);
        assertEquals("host-1", UserGroupTestManager.getInstance().getServerHost());
    }

    /** B5: coming back to the app opens the buy page only when the feature is on; a fresh install (feature off) stays. */
    @Test
    public void returnWithFeatureOffOpensNoBuyPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ComponentManager.getInstance().getAppProvider().onForeground();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
