package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B2: leaving the buy page shows the stay dialog with the offer price and its remaining time (updated as the page counts down); leave closes it. */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyStayDialogTest {

    @Test
    public void stayDialogShowsOfferAndLeaves() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaInnerBuyStayDialog dialog = new DramaInnerBuyStayDialog(host);
        dialog.setOpenNowPrice("9.9");
        AtomicInteger shown = new AtomicInteger();
        AtomicInteger left = new AtomicInteger();
        dialog.setOnShowCallback(() -> { shown.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        dialog.setOnLeaveCallback(() -> { left.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        dialog.setExpireTime("00:05:00");
        dialog.show();

        assertEquals(1, shown.get());
        TextView price = dialog.findViewById(R.id.open_now_price_tv);
        TextView expire = dialog.findViewById(R.id.expire_time_tv);
        assertEquals("9.9", price.getText().toString());
        assertEquals("00:05:00", expire.getText().toString());
        dialog.setExpireTime("00:04:59");
        assertEquals("00:04:59", expire.getText().toString());

        dialog.findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, left.get());
        assertFalse(dialog.isShowing());
    }
}
