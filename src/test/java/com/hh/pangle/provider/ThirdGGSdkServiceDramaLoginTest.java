package com.hh.pangle.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.view.SplashScreen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppBootstrap;
import unnamed.KeyValueStore;
import unnamed.NewsTabParam;
import unnamed.StringDecoder;

/**
 * A2: after consent the app starts the content module's SDKs (SdkHost -> initAdSdk, the feature being on): the
 * drama SDK starts with the drama scene the account data keeps and then waits for the signed-in user before its
 * own login; the content (news) SDK starts only after that login, so until then a news page gets no answer (without
 * a scene it comes at once: ThirdGGSdkServiceTest). The server's switch that turns the feature off is
 * kept off here: its key is a hidden string (""), the one the consent flag is stored under, so with consent given
 * it reads as on. The job stops at the sign-in: the login's nonce (RandomStringGenerator) draws from a hidden
 * alphabet (""), so no signature can be made. Own sandbox: the consent and the scene must not reach other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.hh.pangle.center")
public class ThirdGGSdkServiceDramaLoginTest {

    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void dramaSdkStartsAndWaitsForTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        app.getSharedPreferences("gz_component_config", Context.MODE_PRIVATE).edit()
                .putBoolean("switch_override", false).commit();
        KeyValueStore.getInstance().setSecondaryValue(new JSONObject().put(HIDDEN, "drama-scene").toString());
        assertFalse(DJXSdk.isStartSuccess());

        AppBootstrap.getInstance().start();
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DJXSdk.isStartSuccess());

        // the content SDK's start is chained behind the drama login: a news page waits with it
        AtomicReference<Fragment> page = new AtomicReference<>();
        ComponentManager.getInstance().getNewsProvider().loadNewsTabs(app, new NewsTabParam(), fragment -> {
            page.set(fragment);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNull(page.get());
    }
}
