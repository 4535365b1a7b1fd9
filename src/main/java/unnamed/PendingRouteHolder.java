/*
 * Process-wide singleton that parks one pending route, a URL paired with a WebViewHolder subclass,
 * and one RouteCallback until someone takes them. Each setter overwrites the previous value. Each
 * take method returns the current value and clears it, so a stored value is handed out at most
 * once, and a take with nothing stored returns null. Only instance creation is synchronized.
 */
package unnamed;

import android.util.Pair;

/**
 * 待处理路由的全局持有者
 */
public class PendingRouteHolder {
	public void setCallback(RouteCallback callback) {
        long method_execute_time_start = System.currentTimeMillis();
        pendingCallback = callback;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012516L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Read and clear happen as two separate steps without a lock.
     */
    public RouteCallback takeCallback() {
        long method_execute_time_start = System.currentTimeMillis();
        RouteCallback callback = pendingCallback;
        pendingCallback = null;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012516L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return callback;
        }
        return callback;
    }

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed
	 * instance to other threads.
	 */
	private static volatile PendingRouteHolder instance;
	private Pair<String, Class<? extends WebViewHolder>> pendingRoute;
	private RouteCallback pendingCallback;
	
	public static PendingRouteHolder getInstance() {
        long method_execute_time_start = System.currentTimeMillis();
        // The outer null test skips locking once the instance exists; the inner test stops two
        // threads that both passed it from creating two instances.
        if (instance == null) {
			synchronized (PendingRouteHolder.class) {
				if (instance == null) {
					instance = new PendingRouteHolder();
				}
			}
		}
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012516L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
        return instance;
    }
	
	public void setPendingRoute(String url, Class<? extends WebViewHolder> clazz) {
        long method_execute_time_start = System.currentTimeMillis();
        // A new Pair replaces any route not yet taken, and the earlier one is lost.
        this.pendingRoute = new Pair<>(url, clazz);
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012516L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }
	
	public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
        long method_execute_time_start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> result = pendingRoute;
		// Clearing here means a second take returns null until setPendingRoute is called again.
		pendingRoute = null; // 取出后清空
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012516L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }
}
