/*
 * Holds fixed SDK identity values: three strings produced by StringDecoder when the class loads, a
 * numeric version code, and a debug flag set to false.
 */
package unnamed;

public final class Constants8 {
    public static final String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int versionCode = 30042;
    public static final boolean debugEnabled = false;
}
