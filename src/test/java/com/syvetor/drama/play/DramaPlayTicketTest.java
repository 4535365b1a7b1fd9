package com.syvetor.drama.play;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem;
import unnamed.MovieTicketBalanceBean;
import unnamed.UserProfile;

/**
 * U4 on the play page: a ticket earned by an ad is added by the server (DataCenter.requestAddMovieTicket); its
 * request stops before it is sent (DramaNetModel's device info asks for a system service by a hidden name, "",
 * and gets none), so the test goes on where the server's answer would: the presenter hands the added ticket to the
 * page, which shows its success dialog with the new balance. The user mode it waits for comes from the profile,
 * which test code holds in place of the server's. The page is opened as in DramaPlayUnlockTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayTicketTest {

    private DramaPlayActivity page;

    @Before
    public void openPage() throws Exception {
        page = PlayPageHost.create().get();
        PlayPageHost.useProfile(new UserProfile());
    }

    @After
    public void closePage() {
        PlayPageHost.useProfile(null);
        PlayPageHost.destroy(page);
    }

    @Test
    public void addedTicketShowsTheSuccessDialog() {
        MovieTicketBalanceBean added = new MovieTicketBalanceBean();
        added.ticketNum = 1;
        added.dramaItem = new DramaItem();
        page.addMovieTicketSuccess(added, 0, DramaItem.Episode.create(3, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertSame(page.getSuccessMovieTicketDramaDialog5(), page.getSuccessMovieTicketDramaDialog());
        assertTrue(page.getSuccessMovieTicketDramaDialog().isShowing());
    }
}
