package com.hh.pangle.provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppBootstrap;
import unnamed.NewsTabParam;

/**
 * A14: a caller finds the content SDK module by its ARouter provider and asks it for a news page; after consent
 * (the splash lets the SDKs start) the content SDK starts and the page comes back through the callback. Own
 * sandbox: the consent it gives must not reach the tests that start without it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.hh.pangle.provider")
public class ThirdGGSdkServiceTest {

    @Test
    public void providerHandsBackANewsPageAfterConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        AppBootstrap.getInstance().start();
        Robolectric.buildActivity(SplashScreen.class).setup();

        IThirdGGSdkService service = ComponentManager.getInstance().getThirdGGSdkService();
        assertTrue(service instanceof ThirdGGSdkService);
        AtomicReference<Fragment> page = new AtomicReference<>();
        ComponentManager.getInstance().getNewsProvider().loadNewsTabs(app, new NewsTabParam(), fragment -> { page.set(fragment); return kotlin.Unit.INSTANCE; });
        for (int i = 0; i < 50 && page.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(page.get());
    }
}
