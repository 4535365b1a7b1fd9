/*
 * Static helpers for formatting numbers with a Chinese locale, counting digits, capping displayed
 * counts, null-aware equality, quiet closing and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class TextFormatUtils {
    public static String formatFloat(float value){
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
    }

    /**
     * Uses log10, so 999 gives 3 and 1000 gives 4; zero and negative numbers give 0.
     */
    public static int digitCount(int num) {
        if (num <= 0) {
            return 0;
        }
        return (int) (Math.log10(num) + 1);
    }

    public static int digitCount(long num) {
        if (num <= 0) {
            return 0;
        }
        return (int) (Math.log10(num) + 1);
    }

    /**
     * When count has more digits than limit, for example 12345 with limit 3, the result is limit
     * copies of one decoded string followed by another decoded string; otherwise it is the plain
     * decimal text. A negative count counts as 0 digits, so it is always printed as is.
     */
    public static String formatWithLimit(int count, int limit) {
        if (digitCount(count) > limit) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= limit; i ++) {
                sb.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return sb.toString();
        }
        return String.valueOf(count);
    }

    public static String formatDouble(double price) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{},
                new byte[]{}), price);
    }

    /**
     * True when both are null or the same reference; otherwise a's equals decides.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * A failing close is printed and not rethrown; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The lower bound is checked first, so if min exceeds max, any x below min returns min.
     */
    public static float clampFloat(float x, float min, float max) {
        if (x < min) {
            return min;
        }   else if (x > max) {
            return max;
        }   else {
            return x;
        }
    }

    public static int clampInt(int x, int min, int max) {
        if (x < min) {
            return min;
        }   else if (x > max) {
            return max;
        }   else {
            return x;
        }
    }

}
