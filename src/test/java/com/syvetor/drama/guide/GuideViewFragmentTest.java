package com.syvetor.drama.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ValueCallback2;

/** H8: the new-user guide overlay on the main page: back dismisses it once (telling the main page), a forced guide stays. */
@RunWith(RobolectricTestRunner.class)
public class GuideViewFragmentTest {

    private final List<Boolean> results = new ArrayList<>();

    private GuideViewFragment show(MainActivity host) {
        GuideViewFragment guide = GuideViewFragment.newInstance(new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                results.add(value);
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(R.id.main_container, guide).commitNow();
        return guide;
    }

    @Test
    public void backDismissesTheGuideOnce() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserUtil.INSTANCE.setNewUserGuideShown(false);
        GuideViewFragment guide = show(host);
        assertTrue(guide.getView().findViewById(R.id.guide_view) instanceof GuideView);

        assertTrue(guide.onBackPressed());
        assertFalse(guide.isAdded());
        assertEquals(1, results.size());
        assertEquals(Boolean.TRUE, results.get(0));
        assertTrue(UserUtil.INSTANCE.getNewUserGuideShown());
    }

    @Test
    public void forcedGuideIgnoresBack() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideViewFragment guide = show(host);
        guide.setEnableBackPressed(false);

        assertTrue(guide.onBackPressed());
        assertTrue(guide.isAdded());
        assertTrue(results.isEmpty());
    }
}
