/*
 * Sends each AbTestResult report, keyed by owner followed by test name, and skips keys already
 * done or in flight. A successful response records the key as true in an MMKV store, so later
 * requests for that key send nothing when the store is available. A failed send or a thrown
 * exception only clears the in-flight mark, so the next request tries again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestTracker {

    private static volatile RequestTracker instance;
    /**
     * The list holds keys whose send has started but not finished. It is a copy-on-write list
     * because response callbacks may touch it from another thread.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private RequestTracker() {
    }

    private void onSuccess(String cacheKey, AbTestResult fetchResult, JSONObject response) {
        MMKV mmkvWithID = MmkvProvider.getInstance().getMmkv(CACHE_KEY);
        if (mmkvWithID != null) {
            // If the store is unavailable, nothing is recorded and a later request will send
            // again.
            mmkvWithID.encode(cacheKey, true);
        }

        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        pendingKeys.remove(cacheKey);
    }

    /**
     * The key is not persisted here, so the next request for the same result retries.
     */
    private void onError(AbTestResult fetchResult, String cacheKey, VolleyError error) {
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();

        pendingKeys.remove(cacheKey);
    }

    public static RequestTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }

    public void request(AbTestResult result) {
        // Owner "a" with test "b" gives the key "ab".
        String key = result.owner + result.testName;
        try {
            MMKV mmkvWithID = MmkvProvider.getInstance().getMmkv(CACHE_KEY);
            // decodeBool returns false for a key never written, so new keys go on to the next
            // checks.
            if (mmkvWithID != null && mmkvWithID.decodeBool(key)) {
                String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pendingKeys.contains(key)) {
                String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // The key is marked before sending, so a repeat request made while the send is
                // running takes the in-flight branch.
                pendingKeys.add(key);
                String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

                ReportApi.getInstance().send(result, response -> onSuccess(key, result, response), error -> onError(result, key, error));
            }
        } catch (Exception e) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Clearing the key after an exception keeps a failed attempt from blocking later
            // retries.
            pendingKeys.remove(key);
        }
    }

}
