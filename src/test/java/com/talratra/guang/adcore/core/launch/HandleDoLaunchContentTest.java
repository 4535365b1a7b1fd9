package com.talratra.guang.adcore.core.launch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * W4: the launch chain opens only what one of its handlers knows; a url or JSON none knows (the known action
 * names are hidden strings) is left unhandled and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HandleDoLaunchContentTest {

    @Test
    public void unknownLaunchOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(HandleDoLaunchContent.launch(app, "{\"\":\"web\",\"data\":{}}"));
        assertFalse(HandleDoLaunchContent.launch(app, "https://example.test/page"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
