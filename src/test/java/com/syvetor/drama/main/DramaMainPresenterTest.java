package com.syvetor.drama.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * R1 (the part that runs): the main page's new-user flow shows the red-pocket dialog when the presenter asks for it;
 * while it is open the page reports it as not dismissed, which the reward-ad callbacks wait on. Whether a user is new
 * and the award itself come from the server (none here): claiming builds a server request that cannot be built under
 * the first commit's data (see the report).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainPresenterTest {

    @Test
    public void newUserRedPocketDialogShowsOnTheMainPage() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaMainFragment page = (DramaMainFragment) ARouter.getInstance().build("/Drama/DramaMainFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, (Fragment) page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.newUserRedPocketDialogIsDismiss());

        page.getPresenter().showNewUserRedPocketDialog(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog pocket = ShadowDialog.getLatestDialog();
        assertTrue(pocket.isShowing());
        assertFalse(page.newUserRedPocketDialogIsDismiss());
        page.pauseNewUserRedPocketDialogOpenTimber();
        page.resumeNewUserRedPocketDialogOpenTimber();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pocket.isShowing());
    }
}
