package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * D3: in a debug build a crash goes through the crash report set up at start, a Downloads file is asked for it and
 * the crash is passed on. (The file's MediaStore column names are hidden strings, so the media provider refuses
 * the entry and no bytes can be read back here.)
 */
@RunWith(RobolectricTestRunner.class)
public class DebugLoggerTest {

    @Test
    public void debugCrashAsksForDownloadsFileAndIsPassedOn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MmkvProvider.getInstance().init(); // as AppBootstrap.initSdks does before the crash report is set up
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());

        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        try {
            DebugLogger.getInstance().uploadLog("key", "1.0", "0");
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            // the Sensors SDK's first start also inserts into its own provider; count the Downloads entries
            long downloads = resolver.getInsertStatements().stream()
                    .filter(s -> MediaStore.Downloads.EXTERNAL_CONTENT_URI.equals(s.getUri())).count();
            assertEquals(1, downloads);
            assertSame(crash, passedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }
}
