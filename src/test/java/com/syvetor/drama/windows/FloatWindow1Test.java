package com.syvetor.drama.windows;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.web.DramaOverallWebView;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * R9 (the part that runs): the debug overlay window builds its full-screen H5 view for the page and, once the
 * page's window has its token, looks up the window service to attach it. The service name is a hidden string ("")
 * here, so no window manager is found and the overlay stays unattached.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindow1Test {

    @Test
    public void overlayIsBuiltButFindsNoWindowService() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        FloatWindow1 overlay = new FloatWindow1();

        overlay.show(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(field(overlay, "webView") instanceof DramaOverallWebView);
        assertNull(field(overlay, "windowManager"));
    }

    private static Object field(FloatWindow1 overlay, String name) throws Exception {
        Field f = FloatWindow1.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(overlay);
    }
}
