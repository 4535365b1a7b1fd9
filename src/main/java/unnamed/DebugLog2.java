/*
 * Static logging helpers for Android, all gated by one process-wide debugEnabled flag that starts
 * false. When the flag is on, messages go to android.util.Log under a tag built by formatTag,
 * which adds a prefix when needed and appends the caller's file name and line number. formatTag
 * finds that caller by walking the current stack trace in findCaller. The error variants that take
 * a plain message also show a toast through ToastUtils2, using the Application from
 * AppInitializer. Nothing is printed until setDebugEnabled(true) has been called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DebugLog2 {
    /**
     * Read by every output path, so no Log line or toast appears until setDebugEnabled(true) is
     * called.
     */
    private static boolean debugEnabled = false;

    private DebugLog2() {
        // Throwing here stops the utility class from being instantiated, even through reflection.
        throw new RuntimeException(DebugLog2.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void logThrowable(final Throwable t) {
        logException(StringDecoder.decode(new byte[]{},
                new byte[]{}), t);
    }

    public static void logThrowableQuiet(final Throwable t) {
        logThrowableWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}), t);
    }

    public static void logErrorMessage(final String msg) {
        // The toast and the log line check the same flag, so either both appear or neither does.
        if (debugEnabled) {
            ToastUtils2.showToast(AppInitializer.getApplication(), msg);
        }
        logErrorWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}), msg);
    }

    public static void logErrorText(final String msg) {
        logErrorWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}), msg);
    }

    public static void logInfo(String text) {
        logTagged(StringDecoder.decode(new byte[]{},
                new byte[]{}), text);
    }

    /**
     * Returns the first stack frame after this class's own frames, i.e. the caller of the logger.
     */
    @Nullable
    private static StackTraceElement findCaller() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Records whether the previous frame belonged to this class.
        boolean foundCurrent = false;
        String currentClassName = DebugLog2.class.getName();

        for (StackTraceElement item : stackTrace) {
            boolean isCurrent = item.getClassName().equals(currentClassName);
            // Leading frames such as Thread.getStackTrace set foundCurrent back to false, so the
            // frame returned is the first one after a run of DebugLog2 frames. For the stack
            // getStackTrace, findCaller, formatTag, logDebugWithTag, Activity.onCreate, the result
            // is the onCreate frame.
            if (foundCurrent && !isCurrent) {
                return item;
            }

            foundCurrent = isCurrent;
        }

        // Reached only when no outside frame follows a frame of this class, and formatTag then
        // leaves off the location suffix.
        return null;
    }

    public static void logDebug(String text) {
        logDebugWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}), text);
    }

    public static void logTagged(String tag, String text) {
    }

    public static void logException(String tag, Throwable t) {
        if (debugEnabled) {
            // With a null or empty message the stack trace goes to standard error. Otherwise only
            // the message text is logged, without the trace.
            if (TextUtils.isEmpty(t.getMessage())) {
                t.printStackTrace();
            } else {
                Log.e(formatTag(tag), t.getMessage());
            }
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        DebugLog2.debugEnabled = enabled;
    }

    public static void logErrorWithTag(String tag, String text) {
        if (debugEnabled) {
            Log.e(formatTag(tag), text);
        }
    }

    public static void logThrowableWithTag(String tag, Throwable t) {
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logDebugWithTag(String tag, String d) {
        if (debugEnabled) {
            Log.d(formatTag(tag), d);
        }
    }

    public static void logVerboseWithTag(String tag, String v) {
    }

    /**
     * Prefixes the tag when needed and appends the caller's file name and line number.
     */
    @NonNull
    private static String formatTag(@Nullable String tag) {
        // Null or empty tags are replaced by a default tag. Other tags get the prefix only if they
        // do not already start with it, so a tag passed in already prefixed is not prefixed twice.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{},
                    new byte[]{})).concat(tag);
        }
        // The stack is walked again on every logged message to find the caller's location.
        StackTraceElement caller = findCaller();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static void logErrorTagged(final String tag, final String errS3) {
        if (debugEnabled) {
            ToastUtils2.showToast(AppInitializer.getApplication(), errS3);
        }
        logErrorWithTag(tag, errS3);
    }

    public static void logWarning(String w) {
        logVerboseWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}), w);
    }
}
