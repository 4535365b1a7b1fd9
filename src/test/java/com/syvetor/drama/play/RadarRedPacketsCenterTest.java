package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * R3 (the part that runs): the radar scans the rewarded ads the ad layer holds ready. The ad positions are hidden
 * strings ("") and no ad server answers, so no ad is ready: the scan reports an empty packet list, finds no cache
 * and has no packet to hand out.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarRedPacketsCenterTest {

    @After
    public void stopRadar() {
        RadarRedPacketsCenter.getInstance().stopScan();
        RadarRedPacketsCenter.getInstance().setOnCacheListChanged(null);
        RadarRedPacketsCenter.getInstance().setOnCacheFound(null);
    }

    @Test
    public void scanWithoutReadyAdsShowsNoPacket() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        RadarRedPacketsCenter radar = RadarRedPacketsCenter.getInstance();
        List<Set<? extends ValidCache>> lists = new ArrayList<>();
        List<ValidCache> found = new ArrayList<>();
        radar.setOnCacheListChanged(set -> { lists.add(set); return kotlin.Unit.INSTANCE; });
        radar.setOnCacheFound(c -> { found.add(c); return kotlin.Unit.INSTANCE; });

        radar.startScan();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(lists.isEmpty());
        assertTrue(lists.get(lists.size() - 1).isEmpty());
        assertEquals(0, found.size());
        assertFalse(radar.pollNextCache());
    }
}
