/*
 * Turns a possibly null string into a non-null one: null becomes the empty string, and any other
 * value is returned unchanged.
 */
package unnamed;

public class NullSafeStrings {

    public static String emptyIfNull(String s) {
        long startTime = System.currentTimeMillis();
        String result = (s == null) ? "" : s;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
