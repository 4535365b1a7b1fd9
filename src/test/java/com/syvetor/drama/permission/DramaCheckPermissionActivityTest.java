package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.ServiceCallback;
import unnamed.StringDecoder;

/** S8: the main page's permission check opens the request page; the page's answer (granted or not) lets the main page go on. */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    private Application app;
    private final List<String> calls = new ArrayList<>();
    private final ServiceCallback callback = new ServiceCallback() {
        @Override
        public void onRequestPermission() {
            calls.add("request");
        }

        @Override
        public void onPermissionGranted() {
            calls.add("go on");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ShadowLooper.idleMainLooper();
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (Application a : new Application[]{app, AppInitializer.getApplication()}) {
            a.getSharedPreferences(hidden, 0).edit().clear().commit();
        }
    }

    @Test
    public void mainStartOpensThePermissionRequestPage() {
        ComponentManager.getInstance().getMainBusinessService().checkPermission(callback);
        assertEquals(List.of("request"), calls);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void mainActivityStartRunsTheCheck() {
        shadowOf(app).clearNextStartedActivities();
        org.robolectric.Robolectric.buildActivity(com.syvetor.main.MainActivity.class).setup();
        Intent started;
        boolean requestPage = false;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            requestPage |= DramaCheckPermissionActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertEquals(true, requestPage);
    }
}
