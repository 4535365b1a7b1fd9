package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A11: an ad download whose request the system cannot take is reported to the user by the app name and is not
 * kept as pending. (The download service name is a hidden string, so here the request fails.)
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void failedRequestIsToldByTitleAndNotPending() throws Exception {
        DownloadHelper helper = DownloadHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.startDownload("game", "https://dl.example.test/game.apk", "ad-1", false);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("game", ShadowToast.getTextOfLatestToast());
        assertTrue(DownloadHelper.getPendingKeys(helper).isEmpty());
        DownloadHelper.destroy();
    }
}
