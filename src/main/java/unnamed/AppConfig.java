/*
 * Holds app-wide constants: a debug switch, a version code, and several strings decoded from byte
 * arrays.
 */
package unnamed;

/**
 * App配置类，存放通用常量
 */
public final class AppConfig {
    /** DEBUG开关 */
    public static final boolean DEBUG_MODE = false;
    
    /** 版本号 */
    public static final int VERSION_CODE = 3020000;
    
    /**
     * The decoded fields are computed during static initialization, on first access to any one of
     * them.
     */
    public static final String BUILD_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String BUILD_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String BUILD_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 资讯（百度内容联盟）应用 id，为空时不显示资讯页 */
    public static final String newsAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
}
