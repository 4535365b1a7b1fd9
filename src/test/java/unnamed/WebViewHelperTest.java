package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

/** The web views that WebViewHelper sets up (either way) load no insecure content into a secure page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewHelperTest {

    @Test
    public void securePagesLoadNoInsecureContent() {
        Application app = RuntimeEnvironment.getApplication();
        DWebView plain = new DWebView(app);
        WebViewHelper.initWebView(plain, false, null);
        DWebView withDatabase = new DWebView(app);
        WebViewHelper.initWebViewWithDatabase(app, withDatabase, false);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, plain.getSettings().getMixedContentMode());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, withDatabase.getSettings().getMixedContentMode());
    }
}
