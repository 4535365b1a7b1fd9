package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.selsania.rlss.host.RouterHost;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.debug.DramaDebug;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * D1: the debug menu takes the business module's group through the main service (DramaDebug's model); opened
 * without its storage permission (its name is a hidden string, so no such permission is declared) it only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuLauncherTest {

    @Test
    public void menuWithoutPermissionOnlyTellsTheUser() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        DebugModel drama = ComponentManager.Companion.getInstance().getMainService().getDebugModel();
        assertNotNull(drama);
        assertEquals(5, drama.getItems().size());
        assertFalse(DramaDebug.isDebugSwitchOn());

        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DebugMenuLauncher.showDebugMenu(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The fetch button pressed again from another page, after the first page is gone, shows its loading dialog on
     * the page it was pressed from. */
    @Test
    public void fetchShowsItsLoadingOnThePageItIsPressedFrom() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        DebugModelItemButtonFac.DebugModelItemButton fetch =
                (DebugModelItemButtonFac.DebugModelItemButton) DramaDebug.buildDebugModel().getItems().get(2);
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        fetch.click(first.get());
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fetch.click(second);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertSame(second, ActivityUtils.getActivityByContext(loading.getContext()));
        assertTrue(loading.isShowing());
    }
}
