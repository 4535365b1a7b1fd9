/*
 * Static Android logging facade that gates every log call on a global enable flag and a tag check,
 * adds a decoded prefix to tags, and forwards to android.util.Log. The info, debug and verbose
 * paths split messages longer than CHUNK_SIZE into a capped number of fixed pieces. The info and
 * error variants can also append a line to a file under the log root. Short aliases and the block
 * helpers funnel into these same methods, so shouldLog and formatTag decide all output. Most
 * methods also time themselves and print the elapsed time to standard output when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 客户端日志工具类
 */
public class AppLogger {

    /**
     * Global switch read by shouldLog; it starts false, so nothing reaches Log or the file until
     * setLoggingEnabled(true) is called.
     */
    private static boolean loggingEnabled = false;
    /**
     * Decoded once at class load; formatTag returns tags that already start with it unchanged, so
     * a tag is not prefixed twice.
     */
    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Largest piece passed to a single Log call by the chunking methods; a message of exactly 4000
     * characters is logged whole because the tests use a strict greater-than.
     */
    public static final int CHUNK_SIZE = 4000;
    /**
     * Bounds the chunk loops: because the loops test <=, info, verbose and debugLong emit at most
     * MAX_CHUNKS + 1 = 5 full chunks before the remainder, and debugHuge uses MAX_CHUNKS * 2.
     */
    public static final int MAX_CHUNKS = 4;

    /*** Logging Methods ***/

    public static void warn(String tag, String message) {
        // Start of the timing wrapper repeated throughout: elapsed milliseconds are compared to a
        // fixed threshold and printed to standard output only when it is exceeded; it does not
        // change what gets logged.
        long start = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = formatTag(tag);
            // A null message is dropped after the tag check, but it still passes through the same
            // timing check before returning.
            if (message == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012804L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.w(tag, message);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void info(String tag, String message) {
        long start = System.currentTimeMillis();
        // Delegates with saveToFile false, so info never writes to the file.
        infoWithFileOutput(tag, message, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLoggingEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        loggingEnabled = enabled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void infoWithFileOutput(String tag, String message, boolean saveToFile) {
        long start = System.currentTimeMillis();

        // The raw tag is checked before it is prefixed, so LogFilter sees exactly what the caller
        // passed.
        if (shouldLog(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012804L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Long messages are split into CHUNK_SIZE pieces
            if (message.length() > CHUNK_SIZE) {
                // Example: a 25,000-character message logs five 4000-character chunks (chunkCount
                // 0 to 4). The loop then stops on the count, and the remaining 5,000 characters go
                // to the single Log.i call below.
                for (int chunkCount = 0; message.length() > CHUNK_SIZE && chunkCount <= MAX_CHUNKS; chunkCount++) {
                    Log.i(tag, message.substring(0, CHUNK_SIZE));
                    message = message.substring(CHUNK_SIZE);
                }
            }
            // Logs the final piece; for a message of 4000 characters or fewer this is the only
            // call.
            Log.i(tag, message);
            // The file line uses the reassigned message, so a chunked message contributes only its
            // last piece to the file. The write is handed off asynchronously, and the line ends
            // with CRLF.
            if (saveToFile) {
                FileUtils.writeTextFileAsync(PathConstants.StoragePaths.logRoot,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012804L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Unlike the other level methods, this one passes the throwable along to Log.d with
            // the message.
            Log.d(tag, message, throwable);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warnBlock(String tag, String message) {
        long start = System.currentTimeMillis();
        // Makes five separate warn calls, with the third carrying the message, and each call
        // rechecks shouldLog. A null message still produces that third line because string
        // concatenation renders it as the text null.
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean shouldLog(String tag) {
        long start = System.currentTimeMillis();
        boolean result;
        if (loggingEnabled) {
            // Logging proceeds only when it is enabled and LogFilter reports no match for the tag,
            // so a matching tag suppresses output.
            result = !LogFilter.getInstance().matchesEnabledTag(tag);
        } else {
            result = false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void debugHuge(String tag, String message) {
        long start = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012804L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (message.length() > CHUNK_SIZE) {
                // Allows up to nine 4000-character chunks (i from 0 to 8), which is 36,000
                // characters, before the remainder is logged in one call. For example, 10,500
                // characters gives chunks of 4000 and 4000, then 2500.
                for (int i = 0; message.length() > CHUNK_SIZE && i <= MAX_CHUNKS * 2; i++) {
                    Log.d(tag, message.substring(0, CHUNK_SIZE));
                    message = message.substring(CHUNK_SIZE);
                }
            }
            Log.d(tag, message);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void verboseLong(String tag, String message) {
        long start = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012804L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (message.length() > CHUNK_SIZE) {
                // Same cap as info: at most five full chunks, then the remainder goes through
                // Log.v.
                for (int i = 0; message.length() > CHUNK_SIZE && i <= MAX_CHUNKS; i++) {
                    Log.v(tag, message.substring(0, CHUNK_SIZE));
                    message = message.substring(CHUNK_SIZE);
                }
            }
            Log.v(tag, message);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debugLong(String tag, String message) {
        long start = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012804L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (message.length() > CHUNK_SIZE) {
                int i = 0;

                // While-loop form of the same cap: i counts the chunks already written. After five
                // chunks the loop stops, and everything left goes to one Log.d call.
                while (message.length() > CHUNK_SIZE && i <= MAX_CHUNKS) {
                    Log.d(tag, message.substring(0, CHUNK_SIZE));
                    message = message.substring(CHUNK_SIZE);
                    i++;
                }
            }
            Log.d(tag, message);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void infoBlock(String tag, String message) {
        long start = System.currentTimeMillis();

        // Mirror of warnBlock at info level; none of the five lines is written to the file.
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void errorFromThrowable(String tag, Throwable throwable) {
        long start = System.currentTimeMillis();

        if (shouldLog(tag)) {
            // The throwable is dereferenced immediately, so a null throwable throws
            // NullPointerException whenever shouldLog passes.
            String message = throwable.getMessage();
            if (message == null) {
                // When there is no message, the stack trace goes to standard error through
                // printStackTrace rather than through Log.
                throwable.printStackTrace();
            } else {
                // error applies shouldLog again and formats the tag itself, since this method
                // never calls formatTag.
                error(tag, message);
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static FileLogger forTag(@Nullable String tag) {
        long start = System.currentTimeMillis();
        // A new FileLogger is created on every call; the tag, possibly null, is passed through
        // unchanged.
        FileLogger fileLogger = new FileLogger(tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogger;
    }

    public static boolean isLoggingEnabled() {
        long start = System.currentTimeMillis();
        boolean result = loggingEnabled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void errorWithFileOutput(String tag, String message, boolean saveToFile) {
        long start = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012804L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tag, message);
            // The file line holds decoded text, the formatted tag and the full message, since
            // error messages are never chunked.
            if (saveToFile) {
                FileUtils.writeTextFileAsync(PathConstants.StoragePaths.logRoot,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String formatTag(String tag) {
        long start = System.currentTimeMillis();
        // A null or empty tag is replaced by a fixed decoded string rather than prefixed.
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716202012804L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (tag.startsWith(LOG_PREFIX)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716202012804L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            // Any other tag gets a decoded prefix in front of it.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716202012804L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static void error(String tag, String message) {
        long start = System.currentTimeMillis();
        // saveToFile is false, so a plain error call only reaches Log.e.
        errorWithFileOutput(tag, message, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012804L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Short aliases: d and v route to the chunking debugLong and verboseLong, while i and w keep
     * the plain info and warn behaviour.
     */
    public static void d(String tag, String message) {
        debugLong(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void v(String tag, String message) {
        verboseLong(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }
}
