package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.syvetor.drama.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import unnamed.UserProfile;

/**
 * R8 on the play page: its level-up runnable shows the level-up dialog with the user's level from the profile and
 * the next level withdraw (target level, amount); the button hands on whether the user already reached the target
 * (then the withdraw page is the way on). The caller that hands the withdraw info to the dialog
 * (MovieTicketWithdrawInfoCallback, reached from MovieTicketCountCallback, which nothing calls) is out of the build,
 * so the test does its two steps: refreshWithdrawInfo and the page's runnable. The page's onCreate stops where it
 * builds its player fragment's route (hidden, ""); the dialog and runnable are in place by then.
 */
@RunWith(RobolectricTestRunner.class)
public class UpLevelDramaDialogTest {

    private DramaPlayActivity page;
    private final List<Boolean> handedOn = new ArrayList<>();

    @Before
    public void openPage() throws Exception {
        page = PlayPageHost.create().get();
    }

    @After
    public void closePage() {
        if (page.getUpLevelDramaDialog().isShowing()) {
            page.getUpLevelDramaDialog().cancel();
        }
        PlayPageHost.destroy(page);
        PlayPageHost.useProfile(null);
    }

    private UpLevelDramaDialog showWithLevel(int level, int targetLevel) {
        UserProfile profile = new UserProfile();
        profile.userLevel = level;
        PlayPageHost.useProfile(profile);

        UserProfile.WithdrawInfo withdraw = new UserProfile.WithdrawInfo();
        withdraw.amount = "0.3";
        UserProfile.WithdrawInfo.WithdrawCondition condition = new UserProfile.WithdrawInfo.WithdrawCondition();
        condition.targetNum = targetLevel;
        withdraw.withdrawConditions = List.of(condition);

        UpLevelDramaDialog dialog = page.getUpLevelDramaDialog();
        dialog.setISeeRunnable(goToWithdraw -> {
            handedOn.add(goToWithdraw);
            return Unit.INSTANCE;
        });
        dialog.setCloseRunnable(goToWithdraw -> {
            handedOn.add(goToWithdraw);
            return Unit.INSTANCE;
        });
        dialog.refreshWithdrawInfo(withdraw);
        page.getUpLevelDramaDialogRunnable().run();
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** R8: at the withdraw's target level the dialog shows the level and amount, and "I see" leads to withdraw. */
    @Test
    public void levelUpDialogShowsTheLevelAndLeadsToWithdraw() {
        UpLevelDramaDialog dialog = showWithLevel(5, 5);
        assertTrue(dialog.isShowing());
        assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("0.3", ((TextView) dialog.findViewById(R.id.tv_target_qian)).getText().toString());
        assertEquals("5", dialog.tvTargetLevel.getText().toString());

        dialog.tvISee.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(true), handedOn);
    }

    /** Below the target level the dialog tells the levels still to go and closing does not lead to withdraw. */
    @Test
    public void belowTheTargetLevelTheDialogDoesNotLeadToWithdraw() {
        UpLevelDramaDialog dialog = showWithLevel(2, 5);
        assertTrue(dialog.isShowing());
        assertFalse(dialog.gotoWithdrawPage);
        assertEquals("30.3", dialog.tvDesc.getText().toString());

        dialog.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(false), handedOn);
    }
}
