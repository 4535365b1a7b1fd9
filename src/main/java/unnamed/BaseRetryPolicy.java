package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/** A request's retry policy whose retry step a subclass can extend (onError); tells its state for logs. */
public class BaseRetryPolicy extends DefaultRetryPolicy {

    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        onError(error);
    }

    /** One failed try: counts it and grows the timeout, or throws the error when no try is left. */
    public void onError(VolleyError error) throws VolleyError {
        super.retry(error);
    }

    public String getRetryInfo() {
        return "retry " + getCurrentRetryCount() + ", timeout " + getCurrentTimeout() + " ms";
    }
}
