package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * Crash reporting of the app: an uncaught exception is first handed to the app's extras provider (which keeps a
 * local copy in a debug build), then to the handler that was installed before (the crash SDK, the system).
 */
public final class CrashReportHelper {

    /** Java crash. */
    public static final int LEVEL_JAVA = 1;
    private static final String TAG = "CrashReport";

    private CrashReportHelper() {
    }

    /** Gives the extra values of one crash report; may write the crash down first. */
    public interface CrashExtrasProvider {
        Map<String, String> getCrashExtras(int level, String title, String message, String stack);
    }

    public static void initCrashReport(Context context, String appKey, String channelId, String model,
                                       String version, String product, boolean debug,
                                       final CrashExtrasProvider provider) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof Handler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Handler(previous, provider,
                "channel=" + channelId + ", model=" + model + ", version=" + version + ", product=" + product));
        if (debug) {
            Log.d(TAG, "crash report on, app " + appKey + " (" + context.getPackageName() + ")");
        }
    }

    /** Hands one crash to the provider, then on to the previous handler. */
    static final class Handler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;
        private final CrashExtrasProvider provider;
        private final String header;

        Handler(Thread.UncaughtExceptionHandler previous, CrashExtrasProvider provider, String header) {
            this.previous = previous;
            this.provider = provider;
            this.header = header;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable error) {
            try {
                if (provider != null) {
                    StringWriter stack = new StringWriter();
                    error.printStackTrace(new PrintWriter(stack));
                    Map<String, String> extras = provider.getCrashExtras(LEVEL_JAVA,
                            error.getClass().getName(), header + "\n" + error.getMessage(), stack.toString());
                    if (extras != null && !extras.isEmpty()) {
                        Log.e(TAG, "crash extras: " + extras);
                    }
                }
            } catch (Throwable ignored) {
                // the report must never hide the crash itself
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
