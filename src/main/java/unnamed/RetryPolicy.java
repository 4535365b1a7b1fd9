package unnamed;


/** Timeout and retries of a request: the request retry policy (volley's DefaultRetryPolicy). */
public class RetryPolicy extends RequestRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
