package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C2: the Baidu news page asks the content module for the channels of its content position; without the content
 * server's answer no channel comes and the page stays without channel pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragmentTest {

    @Test
    public void noChannelsWithoutTheContentServer() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        TabBaiduNewsFragment page = TabBaiduNewsFragment.newInstance();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isResumed());
        ViewPager pager = page.requireView().findViewById(R.id.tab_news_view_pager);
        assertNull(pager.getAdapter());
    }

    /** C2: when the page's view is made anew and its channels come again, each channel is one tab, as at first. */
    @Test
    public void channelsOnceInANewView() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        TabBaiduNewsFragment page = TabBaiduNewsFragment.newInstance();
        FragmentManager fm =
                Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        page.onChannelsLoaded(Collections.singletonList("news"));
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        page.onChannelsLoaded(Collections.singletonList("news"));

        ViewPager pager = page.requireView().findViewById(R.id.tab_news_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }
}
