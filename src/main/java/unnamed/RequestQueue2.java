package unnamed;

import com.android.volley.Request;

/**
 * 把请求加入应用的 Volley 请求队列（RequestQueues 的应用级队列）
 */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return RequestQueues.getApplicationQueue().add(request);
    }
}
