package unnamed;

/**
 * 待处理路由的回调，由 PendingRouteHolder 暂存，打开目标页后取出
 */
public interface RouteCallback {
}
