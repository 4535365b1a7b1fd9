package com.syvetor.drama.review;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.drama.video.VideoRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C5: the review-mode own-video route gives the page that puts the vertical video feed in its container. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoFragmentTest {

    @Test
    public void routeShowsTheVideoFeed() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        Object page = ARouter.getInstance().build("/Drama/MyVideoFragment").navigation();
        assertTrue(page instanceof MyVideoFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) page).commitNow();
        ViewGroup container = ((Fragment) page).requireView().findViewById(R.id.container);
        assertTrue(container.getChildAt(0) instanceof VideoRecyclerView);
    }
}
