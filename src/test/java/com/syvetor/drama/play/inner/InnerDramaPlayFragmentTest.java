package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * P3: the own player fragment (the play page's route to it is hidden, so it is placed here as the page would)
 * asks for the self-made drama's detail, which comes from the user profile of the server (none here): its player
 * view is up (resuming a player that has no episode yet) with no episode.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerDramaPlayFragmentTest {

    /** The page that holds the fragment; closed after each test, so that the fragment leaves the event bus. */
    private ActivityController<FragmentActivity> host;

    @After
    public void closeHost() {
        host.destroy();
    }

    @Test
    public void detailWaitsForTheProfileBeforeEpisodes() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        InnerDramaPlayFragment fragment = new InnerDramaPlayFragment();
        Bundle args = new Bundle();
        args.putString("DRAMA_ID", "zp7");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ViewPager2 episodes = fragment.getView().findViewById(R.id.video_vp);
        assertEquals(0, episodes.getAdapter().getItemCount());
    }
}
