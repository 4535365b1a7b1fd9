/*
 * Reports a boolean status and caches it for the rest of the current UTC day. queryStatus answers
 * from the cache when a check completed today; otherwise it sends a ConfigRequest and
 * handleResponse stores the parsed value and the time. reset, also reached through init, clears
 * the cache and calls AppReporter.reportHashedDeviceId.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class SubscriptionStatus implements GsService {

    private boolean checked = false;
    private long checkedAt = 0L;
    private Boolean cachedResult;

    private void handleResponse(Callback2<Boolean> callback, JSONObject result) {
        // Needs the decoded key present and true; a missing key gives false.
        boolean success = result.has(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                result.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        checked = true;
        checkedAt = System.currentTimeMillis();
        cachedResult = success;
        if (callback != null) {
            callback.onSuccess(success);
        }
    }

    // Compares days by truncating epoch milliseconds to whole UTC days
    private boolean isSameDay(long timestamp) {
        long oneDayMs = 86400000L;
        long now = System.currentTimeMillis();
        // For example, now = 90000000 gives 90000000 - 3600000 = 86400000, the start of that UTC
        // day.
        long currentDayStart = now - (now % oneDayMs);
        long targetDayStart = timestamp - (timestamp % oneDayMs);
        return currentDayStart == targetDayStart;
    }

    @Override
    public void reset(Context context) {
        checked = false;
        checkedAt = 0L;
        cachedResult = null;
        AppReporter.reportHashedDeviceId(context);
    }

    /** 调用方以 init 的名字在启动时调用 reset */
    public void init(Context context) {
        reset(context);
    }

    @Override
    public void queryStatus(Callback2<Boolean> callback) {
        // A cache hit also needs a non-null callback; with a null callback the request is still
        // sent and its response refreshes the cache.
        if (checked && cachedResult != null && checkedAt > 0L && isSameDay(checkedAt) && callback != null) {
            callback.onSuccess(cachedResult);
            return;
        }
        new ConfigRequest(AppInitializer.getApplication()).request(result -> {
            handleResponse(callback, result);
        }, e -> {
            if (callback != null) {
                callback.onSuccess(false);
            }
        });
    }
}
