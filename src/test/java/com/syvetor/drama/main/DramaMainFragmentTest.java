package com.syvetor.drama.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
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
 * H1/H9: the main tab page under the main activity. Its tabs are built once the user profile has come from the
 * server (none here), so the tab bar stays empty; back on the main page leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    @Test
    public void mainPageWaitsForProfileAndBackExits() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object page = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation();
        assertTrue(page instanceof DramaMainFragment);
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, (Fragment) page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ViewPager2 pager = host.findViewById(R.id.view_pager);
        RecyclerView tabBar = host.findViewById(R.id.weather_tab_container);
        assertNotNull(tabBar);
        assertNull(pager.getAdapter());
        assertFalse(host.isFinishing());

        host.onBackPressed();
        assertTrue(host.isFinishing());
    }
}
