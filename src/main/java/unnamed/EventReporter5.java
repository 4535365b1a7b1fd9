/*
 * Overrides report from BaseHostProvider with a body that does nothing with the context, event or
 * payload; it only measures its own elapsed time and prints it past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter5 extends BaseHostProvider {
    @Override
    public void report(Context context, String event, JSONObject payload) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012073L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
