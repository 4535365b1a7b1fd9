package com.syvetor.drama.home.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * H4: the Kuaishou home tab. It shows its loading view and builds the KS drama page once the unlock count of the
 * user profile has come from the server (none here): the page stays loading, with no KS page yet.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaKSHomeFragmentTest {

    @Test
    public void homeLoadsUntilTheProfileComes() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaKSHomeFragment home = new DramaKSHomeFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, home).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.page_loading).getVisibility());
        assertNull(home.getKsTubePageFragment());
    }
}
