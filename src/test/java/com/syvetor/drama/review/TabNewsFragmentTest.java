package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C3: the CSJ news page lays out its fixed channel list as tabs over a pager of channel pages. (Each channel page
 * keeps its channel and refresh flag under two hidden argument keys, which read as one "": the channel reads as
 * null and no news page is asked for.)
 */
@RunWith(RobolectricTestRunner.class)
public class TabNewsFragmentTest {

    @Test
    public void fixedChannelsBecomeTabs() {
        TabNewsFragment page = TabNewsFragment.newInstance();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ViewPager pager = page.requireView().findViewById(R.id.tab_news_view_pager);
        TabLayout tabs = page.requireView().findViewById(R.id.news_top_tab);
        assertEquals(11, pager.getAdapter().getCount());
        assertEquals(11, tabs.getTabCount());
    }

    /** C3: the page, its view made anew (detached, then attached again), lays out its channels once. */
    @Test
    public void channelsOnceInANewView() {
        TabNewsFragment page = TabNewsFragment.newInstance();
        FragmentManager fm =
                Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();

        ViewPager pager = page.requireView().findViewById(R.id.tab_news_view_pager);
        assertEquals(11, pager.getAdapter().getCount());
    }
}
