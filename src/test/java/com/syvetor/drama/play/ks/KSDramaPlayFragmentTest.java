package com.syvetor.drama.play.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hh.pangle.loader.DramaKSLoader;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.datacenter.DataCenter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import contentstub.Catalogue;
import contentstub.EpisodePlayer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.VideoStatusEvent;

/**
 * P4: a Kuaishou drama (source type 2) plays in the KS player fragment from the drama the page was started with
 * (DramaPlayActivity.startDramaPlayFromBean keeps it in DataCenter; the page's route to the fragment is hidden,
 * so the fragment is placed here as the page would).
 */
@RunWith(RobolectricTestRunner.class)
public class KSDramaPlayFragmentTest {

    /** The page that holds the fragment; closed after each test, so that the fragment leaves the event bus. */
    private ActivityController<FragmentActivity> host;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forget() {
        host.destroy();
        DataCenter.Companion.getInstance().setLocalData(null);
        System.clearProperty(Catalogue.SETTING);
        Catalogue.reload();
    }

    @Test
    public void ksDramaPlaysAndPausesOnVideoStatus() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        String drama = "{\"id\":5,\"title\":\"t\",\"total\":2,\"free\":1,\"episodes\":["
                + "{\"index\":1,\"id\":51,\"url\":\"file:///ep1.mp4\",\"duration\":30},"
                + "{\"index\":2,\"id\":52,\"url\":\"file:///ep2.mp4\",\"duration\":30}]}";
        File catalogue = folder.newFile("catalogue.json");
        Files.write(catalogue.toPath(), ("{\"dramas\":[" + drama + "]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(Catalogue.SETTING, catalogue.getPath());
        Catalogue.reload();
        DataCenter.Companion.getInstance().setLocalData(DramaKSLoader.Companion.toDramaInfo(
                new KSTubeChannelData(new JSONObject(drama), KSTubeParam.obtain().setFreeEpisodeCount(1))));

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        KSDramaPlayFragment fragment = new KSDramaPlayFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        EpisodePlayer player = null;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof EpisodePlayer) player = (EpisodePlayer) child;
        }
        assertEquals(1, player.getIndex());
        assertTrue(player.isPlaying());

        EventBus.getDefault().post(new VideoStatusEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        EventBus.getDefault().post(new VideoStatusEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
    }
}
