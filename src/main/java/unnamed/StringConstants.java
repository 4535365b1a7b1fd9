/*
 * Holds ten string values decoded once in the static initializer when the class is first
 * initialized, plus a version code and a debug flag. The int and boolean are compile-time
 * constants, so Java inlines them into any class that reads them, and changing them requires
 * recompiling those classes. The decoded strings, by contrast, are read at runtime.
 */
package unnamed;

public final class StringConstants {
    public static final String firstConfigValue;
    public static final String secondConfigValue;
    public static final String thirdConfigValue;
    public static final String fourthConfigValue;
    public static final String fifthConfigValue;
    public static final String sixthConfigValue;
    public static final String seventhConfigValue;
    public static final String eighthConfigValue;
    public static final String ninthConfigValue;
    public static final String tenthConfigValue;
    public static final int versionCode = 5020105;
    public static final boolean debugEnabled = false;
    static {
        firstConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        secondConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        thirdConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        fourthConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        fifthConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        sixthConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        seventhConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        eighthConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        ninthConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        tenthConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
