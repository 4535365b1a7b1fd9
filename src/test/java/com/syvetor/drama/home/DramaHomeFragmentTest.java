package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DramaItem;
import unnamed.DramaListGroup;
import unnamed.DramaScript;
import unnamed.StatusBarHelper;

/**
 * The home tab (DramaHomeFragment) under the main activity. Its catalogue, balance, level and history come with the
 * server's profile (none here).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentTest {

    private DramaHomeFragment openHome() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        // started, not resumed: on resume the page asks for the user, which the ad layer signs once the ad SDK has
        // started after the privacy consent (not given here)
        MainActivity host = Robolectric.buildActivity(MainActivity.class).create().start().get();
        DramaHomeFragment home = new DramaHomeFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, home).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    /** H2: the category lists wait for the profile; the page keeps its loading view and has no category tab yet. */
    @Test
    public void listsWaitForTheProfile() throws Exception {
        View page = openHome().getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_loading).getVisibility());
        assertEquals(0, ((TabLayout) page.findViewById(R.id.drama_tab_layout)).getTabCount());
        assertNull(((ViewPager2) page.findViewById(R.id.drama_view_pager)).getAdapter());
    }

    /** H5: tapping the user level starts the WeChat login, which without WeChat on the device only tells the user. */
    @Test
    public void levelTapWithoutWeChatTellsTheUser() throws Exception {
        View page = openHome().getView();
        int toasts = ShadowToast.shownToastCount();
        page.findViewById(R.id.user_level_cl).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** Y1: the recent-watch row shows the watched dramas in the order given, and hides when there are none. */
    @Test
    public void recentRowShowsHistoryInOrder() throws Exception {
        DramaHomeFragment home = openHome();
        View page = home.getView();
        RecyclerView row = page.findViewById(R.id.recent_watch_recycler_view);

        home.dramaListHistoryCallback(Arrays.asList(drama(11, "first", 3), drama(12, "second", 5)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.measure(0, 0);
        row.layout(0, 0, 1080, 400);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.recent_watch_title_tv).getVisibility());
        assertEquals(2, row.getAdapter().getItemCount());
        assertEquals("first", title(row, 0));
        assertEquals("second", title(row, 1));

        home.dramaListHistoryCallback(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, row.getAdapter().getItemCount());
        assertEquals(View.GONE, row.getVisibility());
    }

    private static String title(RecyclerView row, int position) {
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(position);
        assertTrue(holder instanceof DramaHomeFragment.RecentWatchHolderDrama);
        return ((TextView) holder.itemView.findViewById(R.id.title_tv)).getText().toString();
    }

    private static DramaItem drama(long id, String title, int lastViewNo) {
        DramaScript script = new DramaScript();
        script.dramaId = String.valueOf(id);
        script.title = title;
        script.total = 20;
        DramaItem item = new DramaItem();
        item.gzdpDrama = script;
        item.lastViewNo = lastViewNo;
        return item;
    }

    /** H2: a category page whose view is made anew (detached, then attached again) lists its dramas in the new view. */
    @Test
    public void categoryPageListsInItsNewView() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        FragmentManager fm =
                Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        DramaListGroup group = new DramaListGroup();
        group.typeName = "hot";
        group.dramas.add(drama(11, "first", 3));
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newFragment("hot");
        page.setDramaList(Collections.singletonList(group));
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();

        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * H3: home B, its view made anew, shows the recent-watch row in the new view. (It places its balance below the
     * status bar, whose height the device gives; here the height is set in the helper's cache.)
     */
    @Test
    public void homeBShowsHistoryInItsNewView() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(StatusBarHelper.class, "cachedStatusBarHeight", 60);
        try {
            FragmentManager fm =
                    Robolectric.buildActivity(MainActivity.class).create().start().get().getSupportFragmentManager();
            DramaHomeFragmentB home = new DramaHomeFragmentB();
            fm.beginTransaction().replace(R.id.main_container, home).commitNow();
            fm.beginTransaction().detach(home).commitNow();
            fm.beginTransaction().attach(home).commitNow();

            home.dramaListHistoryCallback(Collections.singletonList(drama(11, "first", 3)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView row = home.getView().findViewById(R.id.recent_watch_recycler_view);
            assertEquals(View.VISIBLE, row.getVisibility());
            assertEquals(1, row.getAdapter().getItemCount());
        } finally {
            ReflectionHelpers.setStaticField(StatusBarHelper.class, "cachedStatusBarHeight", 0);
        }
    }
}
