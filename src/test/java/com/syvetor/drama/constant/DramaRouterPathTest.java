package com.syvetor.drama.constant;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.android.arouter.exception.HandlerException;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.UserProfile;

/**
 * R7 (the part that runs): the withdraw tap picks its page (H5 withdraw route, overlay with guide, or mine route) by
 * the operate mode and the user mode, both from the server's profile. With no profile the tap waits: no page starts
 * and no overlay or dialog opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaRouterPathTest {

    @Test
    public void withdrawWaitsForTheUserMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();

        DramaRouterPath.INSTANCE.jumpToWithDrawShowGuide(host, true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** An ordinary user (the assigned mode is the real one, not the lottery withdraw version) is sent to the
     * withdraw page of the mine route, whose route is hidden ("" here), which ARouter refuses. */
    @Test
    public void ordinaryUserIsSentToTheWithdrawPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserProfile profile = new UserProfile();
        profile.userMode = "1";
        profile.realUserMode = "1";
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        ReflectionHelpers.setField(dataCenter, "profile", profile);
        dataCenter.setRefreshTime(SystemClock.elapsedRealtime());
        try {
            DramaRouterPath.INSTANCE.jumpToWithDrawShowGuide(host, false, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            throw new AssertionError("the withdraw tap opened no page");
        } catch (HandlerException hiddenWithdrawRoute) {
            boolean fromWithdraw = false;
            for (StackTraceElement frame : hiddenWithdrawRoute.getStackTrace()) {
                fromWithdraw |= frame.getClassName().startsWith(DramaRouterPath.class.getName());
            }
            assertTrue(fromWithdraw);
        } finally {
            ReflectionHelpers.setField(dataCenter, "profile", null);
            ReflectionHelpers.setStaticField(OperateModeUtil.class, "cachedMode", 0);
            ReflectionHelpers.setStaticField(OperateModeUtil.class, "realMode", 0);
        }
    }
}
