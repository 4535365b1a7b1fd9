/*
 * Build-wide constants: a numeric version code, a debug flag fixed to false, and three build
 * parameter strings that StringDecoder produces when the class is first initialized.
 */
package unnamed;

// 常量类
public final class AppConstants2 {
    public static final int VERSION_CODE = 5020108;
    public static final boolean DEBUG = false;
    public static final String BUILD_PARAM_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUILD_PARAM_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String BUILD_PARAM_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
