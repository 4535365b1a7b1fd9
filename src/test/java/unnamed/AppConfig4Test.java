package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's config turned back into a builder and built again. */
@RunWith(RobolectricTestRunner.class)
public class AppConfig4Test {

    @Test
    public void rebuiltConfigKeepsTheHostSettings() {
        AppConfig4 config = new AppConfig4.Builder()
                .setSkipUserRequest(true)
                .setFlushPending(true)
                .setSupportGroupPackages("drama,novel")
                .build();

        AppConfig4 rebuilt = config.buildConfig().build();

        assertTrue(rebuilt.skipUserRequest());
        assertTrue(rebuilt.flushPending());
        assertEquals("drama,novel", rebuilt.getSupportGroupPackages());
    }
}
