/*
 * Holds app-wide constants: a fixed version code and debug flag, several strings each produced by
 * StringDecoder.decode from a pair of byte arrays, and two numbers read from ConstantsProvider's
 * config. All static fields are set once, in textual order, when the class is first initialized,
 * so ConstantsProvider must be able to return its config at that moment. SDK_VERSION_CODE simply
 * mirrors versionCode.
 */
package unnamed;

/**
 * App配置
 */
public final class AppConstants {

    /**
     * 版本号
     */
    public static final int versionCode = 1000200;

    /**
     * 是否是调试模式
     */
    public static final boolean isDebug = false;

    /**
     * Each decoded string is computed once during class initialization and then stays fixed for
     * the life of the process.
     */
    public static final String sdkName = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String sdkVersionName = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String sdkChannel = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    /** SDK 版本号 */
    public static final int SDK_VERSION_CODE = versionCode;

    public static final String channel = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String BASE_URL = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String AD_BASE_URL = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String FOLDER_NAME = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String EXTERNAL_ACTIVITY_MARKER = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String EXTERNAL_ACTIVITY_CHECKER = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    /** 产品 id（清单 meta-data） */
    public static final int PRODUCT_ID = (int) ConstantsProvider.getInstance().getConfig().number("PRODUCT_ID");

    /** 热启动开屏的默认间隔，毫秒（清单 meta-data） */
    public static final long DEFAULT_AD_SHOW_TIME = ConstantsProvider.getInstance().getConfig().number("DEFAULT_AD_SHOW_TIME");
}
