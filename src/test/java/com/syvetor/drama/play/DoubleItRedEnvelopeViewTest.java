package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.util.OperateModeUtil;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserProfile;

/**
 * R2 (the part that runs): the play page asks for its progress red packet (DramaPlayPresenter
 * .queryEarnProgressRedEnvelope, as its initDrama does); the profile's first unfinished daily task is the packet, and
 * the page's widget starts with how far it is filled. The profile and the operate mode already known stand in for
 * the server's (test code). The task holds no time per round, so the widget's first frame fills it and reports the
 * round to the server, a request that cannot be built here (DramaNetModel's device info asks for a system service by
 * a hidden name, ""): the test looks before that frame. The page is opened as in DramaPlayTicketTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeViewTest {

    private DramaPlayActivity page;

    @Before
    public void openPage() throws Exception {
        page = PlayPageHost.create().get();
    }

    @After
    public void closePage() {
        PlayPageHost.useProfile(null);
        OperateModeUtil.setCachedMode(0);
        PlayPageHost.destroy(page);
    }

    @Test
    public void playPageQueryStartsTheFirstUnfinishedDailyTask() {
        UserProfile.DailyTask done = new UserProfile.DailyTask();
        done.current = 2;
        done.target = 2;
        UserProfile.DailyTask open = new UserProfile.DailyTask();
        open.current = 1;
        open.target = 3;
        UserProfile profile = new UserProfile();
        profile.everydayTasks = Arrays.asList(done, open);
        PlayPageHost.useProfile(profile);
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_ONE);
        DoubleItRedEnvelopeView widget = page.findViewById(R.id.double_it_red_envelope_view_large_payouts_model);
        shadowOf(Looper.getMainLooper()).idle();

        page.getPresenter().queryEarnProgressRedEnvelope();
        // the page starts the packet on the main thread; the test looks before the widget's first frame
        shadowOf(Looper.getMainLooper()).runOneTask();

        assertEquals(View.VISIBLE, widget.getVisibility());
        assertEquals("1/3", ((TextView) widget.findViewById(R.id.tv_circle)).getText().toString());
        widget.reset();
    }
}
