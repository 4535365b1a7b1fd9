package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native ad's view of a configured style: style 55 is the style-two view, with its ad container. */
@RunWith(RobolectricTestRunner.class)
public class AdViewFactory2Test {

    @Test
    public void styleTwoViewIsBuilt() {
        Application app = RuntimeEnvironment.getApplication();
        AdResult view = AdViewFactory2.createNativeView(55, app, new FrameLayout(app), null);
        assertTrue(view instanceof AdStyleTwoView);
        assertNotNull(view.getBannerContainer());
    }
}
