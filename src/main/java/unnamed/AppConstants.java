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

    public static final String sdkName = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String sdkVersionName = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );

    public static final String sdkChannel = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );
}
