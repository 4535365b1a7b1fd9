/*
 * Holds build-time constants and three string settings that StringDecoder.decode produces once,
 * when this class is first initialized.
 */
package unnamed;

public final class ConfigConstants2 {
    public static final int versionCode = 30042;
    public static final boolean debugEnabled = false;

    public static final String encodedSetting1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSetting2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSetting3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
