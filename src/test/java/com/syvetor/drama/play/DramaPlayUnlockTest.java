package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.drama.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DramaItem;
import unnamed.InnerBuyDestroyEvent;
import unnamed.VideoStatusEvent;

/**
 * P6, U1, U3 and U5 on the play page. The page's onCreate stops where it builds its player fragment's route (a hidden
 * string, "": ARouter refuses it); its views, presenter and dialogs are in place by then, so the jobs run on it from
 * there. Its profile answers (user mode, unlock configuration) come only from the server, so each test goes on
 * where that answer would.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayUnlockTest {

    private ActivityController<DramaPlayActivity> controller;
    private DramaPlayActivity page;
    private final List<Integer> videoStatus = new ArrayList<>();

    @Subscribe
    public void onVideoStatus(VideoStatusEvent event) {
        videoStatus.add(event.status);
    }

    @Before
    public void openPage() throws Exception {
        controller = PlayPageHost.create();
        page = controller.get();
        EventBus.getDefault().register(this);
    }

    @After
    public void closePage() {
        EventBus.getDefault().unregister(this);
        PlayPageHost.destroy(page);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** P6: the last episode is over (user mode known): the drama-over dialog shows and pauses the video; closing it
     * lets the video go on. */
    @Test
    public void dramaOverDialogShowsAndCloses() {
        DramaItem drama = new DramaItem();
        new OnDramaOverAction(drama, page).invoke(null);
        assertSame(drama, page.getDramaItem());
        assertTrue(page.getDramaOverDramaDialog().isShowing());
        assertEquals(List.of(0), videoStatus);

        page.getDramaOverDramaDialog().findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(page.getDramaOverDramaDialog().isShowing());
        assertEquals(List.of(0, 1), videoStatus);
    }

    /** The page's way to a locked episode without a ticket (canNotUserMovieTicket), then the unlock dialog that its
     * unlock configuration would show. */
    private UnlockDramaDialog lockedEpisodeDialog(DramaItem.Episode episode) {
        page.canNotUserMovieTicket(episode);
        page.unlockDramaDialogShow(episode);
        return page.getUnlockDramaDialog();
    }

    /** U1: a locked episode pauses the video and shows the unlock dialog; choosing the ad closes it for the ad. */
    @Test
    public void lockedEpisodeOffersTheUnlockDialog() {
        UnlockDramaDialog dialog = lockedEpisodeDialog(DramaItem.Episode.create(3, true));
        assertTrue(dialog.isShowing());
        assertEquals(List.of(0), videoStatus);

        dialog.findViewById(R.id.iv_open).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /** U5: 'member' subscribes for the purchase page's end (the page's route itself is hidden); when that page
     * closes, the unlock dialog goes and the subscriber leaves the bus. */
    @Test
    public void purchasePageEndClosesTheUnlockDialog() {
        UnlockDramaDialog dialog = lockedEpisodeDialog(DramaItem.Episode.create(3, true));
        try {
            dialog.findViewById(R.id.iv_member).performClick();
        } catch (HandlerException routeIsHidden) {
            // the inner-buy page's route is ""
        }
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(InnerBuyDestroyEvent.class));

        EventBus.getDefault().post(new InnerBuyDestroyEvent());
        assertFalse(dialog.isShowing());
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(InnerBuyDestroyEvent.class));
    }

    /** U3: tapping a locked episode asks for the ticket balance with the loading shown; the balance comes only from
     * the server (none here), so neither the ticket nor the unlock dialog is used yet. */
    @Test
    public void ticketCheckWaitsOnTheBalance() {
        page.checkUseMovieTicket(DramaItem.Episode.create(3, true));
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingV2Dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.getUnlockDramaDialog().isShowing());
    }
}
