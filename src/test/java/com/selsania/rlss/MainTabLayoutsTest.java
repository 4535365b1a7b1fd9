package com.selsania.rlss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H1: the layouts of the main screen's tab container inflate with the views its code looks up. */
@RunWith(RobolectricTestRunner.class)
public class MainTabLayoutsTest {

    private View inflate(int layout) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void tabItemHasIconAndText() {
        View item = inflate(R.layout.gz_drama_main_tab_item);
        assertTrue(item.findViewById(R.id.drama_tab_icon) instanceof ImageView);
        assertTrue(item.findViewById(R.id.drama_tab_text) instanceof TextView);
    }

    @Test
    public void tabContainerHasPagerTabBarAndHiddenMask() throws Exception {
        // the layout names the app's own views: it inflates once DramaMainFragment and its views are in the build
        boolean inBuild = true;
        try {
            Class.forName("com.syvetor.drama.main.DramaMainFragment");
        } catch (ClassNotFoundException e) {
            inBuild = false;
        }
        assumeTrue(inBuild);
        View root = inflate(R.layout.gz_drama_main_fragment);
        assertTrue(root.findViewById(R.id.view_pager) instanceof ViewPager2);
        assertTrue(root.findViewById(R.id.weather_tab_container) instanceof RecyclerView);
        assertTrue(root.findViewById(R.id.fra_container) instanceof ViewGroup);
        assertNotNull(root.findViewById(R.id.double_it_red_envelope_view));
        // the mask covers the tab bar only while the code shows it
        assertEquals(View.GONE, root.findViewById(R.id.tab_container_mask).getVisibility());
    }
}
