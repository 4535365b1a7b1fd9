package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ProgressRedpackBean;

/**
 * R2 (the part that runs): handed a progress red pack (the server's answer), the play page's widget shows how far it
 * is filled and starts filling round by round; a tap before it is full only tells how many rounds are left and
 * offers nothing. (Each filled round is reported to the server; that request cannot be built here, see the report,
 * so the test looks before the first round ends.)
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeViewTest {

    @Test
    public void packShowsProgressAndOffersNothingBeforeFull() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DoubleItRedEnvelopeView widget = new DoubleItRedEnvelopeView(host);
        ((ViewGroup) host.findViewById(R.id.main_container)).addView(widget);
        ProgressRedpackBean pack = new ProgressRedpackBean();
        pack.progress = new ProgressRedpackBean.Progress();
        pack.progress.currentCount = 1;
        pack.progress.totalCount = 3;
        pack.progress.step = 600;
        pack.progress.amounts = Arrays.asList(0.1, 0.2, 0.3);
        List<Object> shown = new ArrayList<>();
        widget.setShowCallback(p -> { shown.add(p); return kotlin.Unit.INSTANCE; });

        widget.start(pack);
        assertEquals(View.VISIBLE, widget.getVisibility());
        assertEquals("1/3", ((TextView) widget.findViewById(R.id.tv_circle)).getText().toString());
        assertTrue(((TextView) widget.findViewById(R.id.tv_no_full_tip)).getText().toString().contains("2"));

        widget.findViewById(R.id.double_it_red_envelope_cirque_view).performClick();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.tv_no_full_tip).getVisibility());
        assertTrue(shown.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        widget.reset();
    }
}
