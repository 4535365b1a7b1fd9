package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MovieTicketBalanceBean;
import unnamed.UserProfile;

/**
 * R6 (the part that runs): the balance widget of the play page picks its bar by the operate mode. Until the mode is
 * known (it comes with the server's profile) it holds no bar; in the big-cashback trial mode (5) it holds the top bar,
 * which lets back presses through while no guide shows. A bar's counter ends its animation at the new balance.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaBalanceViewTest {

    @After
    public void forgetMode() {
        OperateModeUtil.setCachedMode(0);
        PlayPageHost.useProfile(null);
    }

    @Test
    public void widgetPicksBarByOperateMode() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = host.findViewById(R.id.main_container);

        DramaBalanceView waiting = new DramaBalanceView(host);
        container.addView(waiting);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, waiting.getChildCount());

        OperateModeUtil.setCachedMode(5);
        DramaBalanceView balance = new DramaBalanceView(host);
        container.addView(balance);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, balance.getChildCount());
        assertTrue(balance.getChildAt(0) instanceof DramaBalanceView2);
        assertFalse(balance.onBackPressed());

        container.removeView(balance);
        container.removeView(waiting);
    }

    @Test
    public void ticketBarCounterEndsAtTheNewBalance() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        OperateModeUtil.setCachedMode(1);
        UserProfile profile = new UserProfile();
        profile.userGroupPlus = 1102;
        PlayPageHost.useProfile(profile);
        DramaBalanceView1 bar = new DramaBalanceView1(host);
        MovieTicketBalanceBean bean = new MovieTicketBalanceBean();
        bean.balance = 3.75;
        bean.balanceAdd = "0.5";
        bar.showSuccessMovieTicketAni(null, null, null, bean);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("3.75", ((TextView) bar.findViewById(R.id.tv_ticket_num)).getText().toString());
    }
}
