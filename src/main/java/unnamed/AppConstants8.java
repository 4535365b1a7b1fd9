/*
 * Holds app-wide build constants: a numeric version code, a debug flag fixed to false, and three
 * configuration strings that StringDecoder produces when the class is first initialized.
 */
package unnamed;

/**
 * 常量类
 */
public final class AppConstants8 {

    /**
     * 应用版本号
     */
    public static final int versionCode = 5010326;
    /**
     * 是否是开发模式
     */
    public static final boolean isDebug = false;

    public static final String firstConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String thirdConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
}
