package unnamed;

import android.util.Log;

/** Writes an error of the app to the log. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, Throwable error, String message) {
        Log.e(tag, String.valueOf(message), error);
    }
}
