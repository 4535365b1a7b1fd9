/*
 * Holds two shared constants: a string produced by StringDecoder when the class initializes, and
 * the integer 1008.
 */
package unnamed;

public class AppConstants5 {
    public static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int requestCode = 1000 + 8;
}
