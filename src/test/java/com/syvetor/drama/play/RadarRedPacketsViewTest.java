package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RadarRedpackBean;

/**
 * R5 (the part that runs): the rebate packet of the play page. Handed a full packet (the server's answer), a tap on
 * it asks the page for the rewarded ad; with no ad (none loads here) it claims nothing and opens no dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarRedPacketsViewTest {

    private MainActivity host;
    private RadarRedPacketsView radar;
    /** what the page was asked for: the rewarded ad (none loads) */
    private final List<Object> asked = new ArrayList<>();

    @Before
    public void addRadarToThePage() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        radar = new RadarRedPacketsView(host);
        ((ViewGroup) host.findViewById(R.id.main_container)).addView(radar);
        radar.setFanliClickHandler(withAd -> { asked.add(withAd); withAd.invoke(null); return kotlin.Unit.INSTANCE; });
    }

    @After
    public void removeRadar() {
        radar.pauseRadar();
        ((ViewGroup) host.findViewById(R.id.main_container)).removeView(radar);
    }

    @Test
    public void tapOnFullPacketAsksForTheAd() throws Exception {
        RadarRedpackBean packet = new RadarRedpackBean();
        packet.radarInfo = new RadarRedpackBean.RadarInfo();
        packet.radarInfo.current = 3;
        packet.radarInfo.total = 3;
        packet.radarInfo.duration = 600;

        radar.start(packet);
        assertEquals(View.VISIBLE, radar.getVisibility());
        assertEquals(View.VISIBLE, radar.findViewById(R.id.iv_full_tip).getVisibility());
        radar.findViewById(R.id.iv_full_tip).performClick();

        assertEquals(1, asked.size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A round filled on the radar offers the round's amount to double; "watch" asks the page for the rewarded ad. */
    @Test
    public void filledRoundOffersDoubleByAd() throws Exception {
        radar.setOnDoubleItCallback(offer -> { offer.invoke("0.5"); return kotlin.Unit.INSTANCE; });
        RadarRedpackBean packet = new RadarRedpackBean();
        packet.radarInfo = new RadarRedpackBean.RadarInfo();
        packet.radarInfo.current = 1;
        packet.radarInfo.total = 3;
        packet.radarInfo.duration = 1;

        radar.start(packet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.red_envelope_bottom).performClick();

        assertEquals(1, asked.size());
    }
}
