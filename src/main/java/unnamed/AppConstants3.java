/*
 * Gathers static constants: a debug switch fixed to false, three string keys produced by
 * StringDecoder at class load, and one integer request code.
 */
package unnamed;

/**
 * 常用常量
 */
public final class AppConstants3 {

    public static final boolean DEBUG = false;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001;

}
