/*
 * Holds the same constant set as BannerConstants: version code, a debug flag set to false, and
 * three StringDecoder-decoded key strings built at class initialization.
 */
package unnamed;

/**
 * 常量
 */
public final class BannerConstantsAlt {

    public static final int VERSION_CODE = 30042;
    public static final boolean DEBUG_ENABLED = false;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
