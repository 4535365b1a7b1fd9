package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * 请求的超时与重试策略（Volley 的 DefaultRetryPolicy）
 */
public class RequestRetryPolicy extends DefaultRetryPolicy {

    /**
     * @param initialTimeoutMs 首次超时，毫秒
     * @param maxNumRetries    最多重试次数
     * @param backoffMultiplier 每次重试超时的放大倍数
     */
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
