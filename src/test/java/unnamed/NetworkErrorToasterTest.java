package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The network error toast: a request result that is no error shows no toast.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorToasterTest {

    @Test
    public void normalResultShowsNoToast() {
        assertFalse(NetworkErrorToaster.showNetworkErrorFromObject(RuntimeEnvironment.getApplication(), "ok"));
        assertNull(ShadowToast.getLatestToast());
    }
}
