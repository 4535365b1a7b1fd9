package com.syvetor.drama.play.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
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
import org.robolectric.util.ReflectionHelpers;

import unnamed.DramaEventTracker;
import unnamed.DramaItem;

/**
 * P2: the CSJ player fragment (the play page's route to it is hidden, so it is placed here as the page would)
 * asks for the drama's detail, which waits for the user profile from the server (none here): the page is up and
 * no drama widget is built yet.
 */
@RunWith(RobolectricTestRunner.class)
public class CSJDramaPlayFragmentTest {

    /** The page that holds the fragment; closed after each test, so that the fragment leaves the event bus. */
    private ActivityController<FragmentActivity> host;

    @After
    public void closeHost() {
        host.destroy();
    }

    @Test
    public void detailWaitsForTheProfileBeforeTheWidget() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        CSJDramaPlayFragment fragment = new CSJDramaPlayFragment();
        Bundle args = new Bundle();
        args.putString("DRAMA_ID", "7");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNotNull(fragment.getView().findViewById(R.id.fl_container));
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());
    }

    /** P2: the episode is sought to 5 s and plays 2 s; the user leaves the app (the player pauses first) and comes
     * back: the progress goes on from 7 s, the 2 s counted once. */
    @Test
    public void progressGoesOnFromTheSeekAfterLeavingTheApp() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CSJDramaPlayFragment fragment = new CSJDramaPlayFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        DramaEventTracker player = fragment.requestDramaDetailOnIGZDPDramaListener(new DramaItem());
        Utils.OnAppStatusChangedListener app = ReflectionHelpers.getField(fragment, "onAppStatusChangedListener");

        player.onSeekTo(0, 5000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        player.onDPVideoPause(null);
        app.onBackground(host.get());
        player.onDPVideoContinue(null);

        assertEquals(7000L, (long) ReflectionHelpers.<Long>getField(fragment, "cumulativeViewsMiss"));
    }
}
