package com.syvetor.drama.review;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.drama.video.VideoInitBean;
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

    /** The feed's set-up passed through a parcel (between components, or kept with the saved state) keeps its
     * skip-reward flag. */
    @Test
    public void feedSetUpKeepsSkipRewardThroughAParcel() {
        VideoInitBean bean = new VideoInitBean();
        bean.setCanSkipReward(true);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertTrue(VideoInitBean.CREATOR.createFromParcel(parcel).getCanSkipReward());
        parcel.recycle();
    }
}
