package unnamed;

/**
 * H5 路由地址的组成部分
 */
public final class RouteConfig {

    /** 路由路径末段 */
    public static final String PATH_SEGMENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private RouteConfig() {
    }
}
