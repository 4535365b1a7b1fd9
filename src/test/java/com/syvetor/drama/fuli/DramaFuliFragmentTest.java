package com.syvetor.drama.fuli;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
 * H6 (the part that runs): the FuLi tab picks its H5 page by the operate mode, which comes with the server's
 * profile (none here). Until then the tab holds no web page and counts as not loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaFuliFragmentTest {

    @Test
    public void tabWaitsForTheOperateMode() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaFuliFragment fuli = new DramaFuliFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fuli).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(fuli.getChildFragmentManager().findFragmentById(R.id.container));
        assertFalse(DramaFuliFragment.Companion.getFragmentLoadFinish().get());
    }
}
