package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import contentstub.Catalogue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DpWidgetDetail;
import unnamed.DramaDetailConfig;
import unnamed.DramaEventTracker;
import unnamed.DramaScript;

/**
 * U2: an episode past the free ones runs the SDK's unlock flow into the app's own rewarded video page; without a
 * reward the page closes and the episode does not play. (After a reward the widget plays the episode and
 * DramaLoader's onDJXVideoPlay reads the index under a hidden key: "" gives null, cast to Int.)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetCatalogue() {
        System.clearProperty(Catalogue.SETTING);
        Catalogue.reload();
    }

    @Test
    public void lockedEpisodeRunsOwnRewardAdAndStaysLockedWithoutReward() throws Exception {
        StringBuilder episodes = new StringBuilder();
        for (int i = 1; i <= 22; i++) {
            episodes.append(i == 1 ? "" : ",").append("{\"index\":").append(i).append(",\"id\":").append(i)
                    .append(",\"url\":\"file:///ep").append(i).append(".mp4\",\"duration\":1}");
        }
        File catalogue = folder.newFile("catalogue.json");
        Files.write(catalogue.toPath(), ("{\"dramas\":[{\"id\":7,\"title\":\"t\",\"total\":22,\"episodes\":["
                + episodes + "]}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(Catalogue.SETTING, catalogue.getPath());
        Catalogue.reload();

        // the app starts the drama SDK once the server's config names a scene; here the test starts the stand-in
        com.bytedance.sdk.djx.DJXSdk.init(RuntimeEnvironment.getApplication(), "", null);
        com.bytedance.sdk.djx.DJXSdk.start(null);
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<DramaScript> found = new AtomicReference<>();
        new DramaLoader().requestDramaById(7, script -> { found.set(script); return kotlin.Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(found.get());
        found.get().current = 21;

        List<Object> played = new ArrayList<>();
        DramaDetailConfig config = new DramaDetailConfig();
        config.eventTracker = new DramaEventTracker() {
            @Override
            public void onDPVideoPlay(Map<String, ?> map) {
                played.add(map.get("index"));
            }
        };
        DpWidgetDetail widget = new DramaLoader().createDramaWidget(found.get(), config);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commitNow();

        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TTRewardActivity.class.getName(), ad.getComponent().getClassName());

        TTRewardActivity reward = Robolectric.buildActivity(TTRewardActivity.class, ad).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(40));
        // no ad fills here: the reward page closes without a reward and the episode stays locked
        assertTrue(reward.isFinishing());
        assertFalse(played.contains(21));
    }
}
