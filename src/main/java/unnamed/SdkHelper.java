/*
 * Exposes two static entry points: init, which takes a context and a secret, and getChannel, which
 * takes a context. In this code neither reads its arguments: init only times itself, and
 * getChannel returns an empty string.
 */
package unnamed;

import android.content.Context;

public class SdkHelper {

    public static void init(Context context, String secret) {
        
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202013720L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * Returns the same "" for every context passed in.
     */
    public static String getChannel(Context context) {
        
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202013720L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                
    }
}
