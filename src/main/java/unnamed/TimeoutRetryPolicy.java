/*
 * A BaseRetryPolicy for Volley requests that keeps the base error handling and also logs
 * getRetryInfo after each error.
 */
package unnamed;

import com.android.volley.VolleyError;

public class TimeoutRetryPolicy extends BaseRetryPolicy {
    public TimeoutRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        // All three values are passed to the base policy unchanged.
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void onError(VolleyError error) throws VolleyError {
        long time = System.currentTimeMillis();
        // If the base onError throws, the exception leaves before the log line, so nothing is
        // logged for that error.
        super.onError(error);
        AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryInfo());
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012312L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
