package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Timeout and retries of a request: volley's DefaultRetryPolicy. */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
