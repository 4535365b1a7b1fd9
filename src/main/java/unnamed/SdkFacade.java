/*
 * Exposes static entry points that each forward their arguments unchanged to the AdDispatcher
 * instance from getInstance, so callers hold no reference to it. Every method times the call with
 * System.currentTimeMillis and prints the elapsed milliseconds with a decoded suffix only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import java.util.List;

public class SdkFacade {

    public static int queryResult(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
        long startTime = System.currentTimeMillis();
        // The int from requestAd is returned as is, and both flags pass through in the order
        // given.
        int result = AdDispatcher.getInstance().requestAd(first, second, third, firstFlag, secondFlag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void dispatchStrings(String first, String second, String third) {
        long startTime = System.currentTimeMillis();
        AdDispatcher.getInstance().broadcastEvent(first, second, third);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void dispatchList(int first, int second, int third, List<String> values) {
        long startTime = System.currentTimeMillis();
        // The three ints and the list reference go to updateLimits in argument order, with no
        // checks here.
        AdDispatcher.getInstance().updateLimits(first, second, third, values);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchWithCode(String first, String second, String third, int code, String extra) {
        long startTime = System.currentTimeMillis();
        // code and extra follow the three strings, in the same order as this method's parameters.
        AdDispatcher.getInstance().broadcastReport(first, second, third, code, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
