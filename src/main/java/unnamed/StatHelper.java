/*
 * Turns cached statistics records into JSON upload payloads and starts background handlers.
 * createStat fills a new Stat with a fresh id, the serialized event content and the current server
 * time. buildStatPayload later wraps a list of such records into one JSON object whose items share
 * a single batch id and carry each record's age since it was cached. parseStrings reads one string
 * field from each object in a named JSON array. createHandler and createHandlerThread start a
 * dedicated HandlerThread and bind a Handler to its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    /**
     * Returns null both when the object is null and when the named array is missing or empty, so
     * callers never receive an empty list and cannot tell those cases apart. Otherwise the list
     * has one entry per array element, in array order. optString yields an empty string for an
     * element without the field, so two elements where only the first has it give [value, ""].
     */
    @Nullable
    public static List<String> parseStrings(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        if (jsonObject == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012061L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        JSONArray array = jsonObject.optJSONArray(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        if (array == null || array.length() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012061L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        // Presized to the array length, since exactly one string is added per element.
        List<String> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject arrayItem = array.optJSONObject(i);
            result.add(arrayItem.optString(StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012061L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    /**
     * Same as createHandlerThread with no callback, so messages are handled by the Handler's own
     * handleMessage.
     */
    @NonNull
    public static Handler createHandler(@NonNull String handlerThreadName) {
        long start = System.currentTimeMillis();
        Handler handler = createHandlerThread(handlerThreadName, null);
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012061L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return handler;
    }

    /**
     * Each call starts a new HandlerThread. The thread and its looper keep running after this
     * returns, so the caller owns them and must quit the looper to end the thread.
     */
    @NonNull
    public static Handler createHandlerThread(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long start = System.currentTimeMillis();
        HandlerThread thread = new HandlerThread(threadName);
        // The thread must be started first: getLooper waits until the running thread has prepared
        // its looper, and returns null for a thread that is not alive.
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012061L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return handler;
    }

    /**
     * Builds the JSON payload for the given stats.
     */
    @Nullable
    public static JSONObject buildStatPayload(List<Stat> statList, long timestamp) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Read once, so every item's age in this batch is measured against the same instant.
            long serverTime = TimeWindow.getServerTime();
            // One id for the whole call, copied into every item's content, so records sent
            // together share it.
            String batchId = IdGenerator.generateUniqueId();
            // Reassigned for every stat, so no content carries over from one item to the next.
            JSONObject contentJson;

            for (Stat stat : statList) {
                JSONObject statJsonItem = new JSONObject();
                statJsonItem.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), stat.eventName);
                statJsonItem.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), stat.sessionId);

                // Null or empty content becomes a fresh object. Otherwise the stored string must
                // parse as a JSON object, and a parse failure throws JSONException, which abandons
                // the whole batch.
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                }
                else {
                    contentJson = new JSONObject(stat.content);
                }
                // These three fields are written into the stat's own content and replace any
                // same-named keys it already held.
                contentJson.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), batchId);
                contentJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), timestamp);
                contentJson.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), stat.sessionId);
                statJsonItem.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), contentJson);

                // Time elapsed since the stat was cached
                statJsonItem.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), serverTime - stat.statCacheTime);

                // Items are appended in list order, each with its age from the line above, e.g. a
                // server time of 10000 and a cache time of 7500 give 2500.
                jsonArray.put(statJsonItem);
            }
            // Runs only after every stat was built. A JSONException anywhere in the loop skips
            // this put. An empty list still reaches it and yields a non-null object holding an
            // empty array.
            jsonObject.put(StringDecoder.decode(new byte[] {},
                    new byte[] {}), jsonArray);

        }
        catch (JSONException e) {
            logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + e);
        }

        // The key is present exactly when the put above ran, so null is returned only when
        // building failed.
        if (jsonObject.has(StringDecoder.decode(new byte[] {},
                new byte[] {}))) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012061L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return jsonObject;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012061L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Receives the failure message from buildStatPayload, which then returns null.
     */
    public static void logError(String message) {
        long start = System.currentTimeMillis();
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012061L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * New records start with uploadEnable and uploadSuccess both false. statCacheTime is the
     * server time at creation, and buildStatPayload later subtracts it from its own server time
     * reading to get the record's age. Each call draws a new id from IdGenerator as sessionId.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        // A null object is stored as an empty string, which buildStatPayload turns back into an
        // empty JSON object.
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        stat.statCacheTime = TimeWindow.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012061L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return stat;
    }
}
