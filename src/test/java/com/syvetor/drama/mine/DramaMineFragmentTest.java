package com.syvetor.drama.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H7: the Mine tab (inside the main page) holds the user's H5 page in the web page fragment and tells its waiters once that page is up. */
@RunWith(RobolectricTestRunner.class)
public class DramaMineFragmentTest {

    @Test
    public void mineTabShowsTheWebPageAndTellsWaiters() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaMineFragment mine = new DramaMineFragment();
        AtomicInteger told = new AtomicInteger();
        // a tab page lives in the main page's fragment, as the tab pager holds it
        Fragment tabs = new Fragment(R.layout.gz_drama_fuli_fragment);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, tabs).commitNow();
        tabs.getChildFragmentManager().beginTransaction().replace(R.id.container, mine).commitNow();
        DramaMineFragment.Companion.whenFragmentLoaded(() -> { told.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Fragment page = mine.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof CommonWebViewFragment);
        assertEquals(1, told.get());
        assertTrue(DramaMineFragment.loadFinishFlag.get());
    }
}
