/*
 * Answers canHandle by parsing the given string as a JSON object and checking that one decoded
 * field name maps to one exact decoded value. Any parsing failure is caught and printed, which
 * leaves the answer false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFieldChecker extends AbstractAdChain {
    public JsonFieldChecker() {
    }

    @Override
    public boolean canHandle(Context context, String str) {
        final long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            String optString = new JSONObject(str).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString yields an empty string for a missing field, so the isEmpty test rejects
            // that case before the equality check.
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012507L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
}
