package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ProgressRedpackBean;

/** R4: the double-it offer shows the latest award to double; tapping the offer closes it and starts the ad. */
@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeViewDialogTest {

    @Test
    public void offerShowsLastAwardAndWatchStartsAd() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgressRedpackBean bean = new ProgressRedpackBean();
        bean.amount = 1.25;
        bean.progress = new ProgressRedpackBean.Progress();
        bean.progress.amounts = Arrays.asList(0.1, 0.3);

        DoubleItRedEnvelopeViewDialog dialog = new DoubleItRedEnvelopeViewDialog(host);
        dialog.setProgressRedpackBean(bean);
        AtomicBoolean watched = new AtomicBoolean();
        dialog.setWatchVideoRunnable(() -> { watched.set(true); return kotlin.Unit.INSTANCE; });
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("+.3", ((TextView) dialog.findViewById(R.id.tv_balance_num)).getText().toString());
        assertEquals("1.25", ((TextView) dialog.findViewById(R.id.tv_red_envelope_bottom)).getText().toString());

        dialog.findViewById(R.id.red_envelope_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(watched.get());
        assertFalse(dialog.isShowing());
    }
}
