/*
 * Thin wrappers that get the Vibrator service by decoded name, with no null check, and start
 * vibrating.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationUtil {

    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // -1 tells Vibrator not to repeat. Otherwise repeat is the index in pattern to loop back
        // to.
        vibrator.vibrate(pattern, isRepeat ? repeat : -1);
    }

    @SuppressWarnings("deprecation")
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
