/*
 * Keeps one long value in a SharedPrefsHelper store and caches it in a field. setLastUpdateTime
 * writes the store and the cache together. getLastUpdateTime rereads the store only when the
 * cached value is more than 30 seconds older than now.
 */
package unnamed;

public class TimedLongCache {
    private static final int cacheTimeoutMs = 30000;

    private final SharedPrefsHelper store = new SharedPrefsHelper(AppInitializer.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Starts at 0, so the first getLastUpdateTime always reads the store.
     */
    private long lastUpdateTime = 0;

    public long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        // Compares now with the cached value itself, not with the time of the last read. If the
        // stored time is 10 s old, calls skip the store for the next 20 s. Once it is over 30 s
        // old, every call reads the store again.
        if (System.currentTimeMillis() - lastUpdateTime > cacheTimeoutMs) {
            lastUpdateTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastUpdateTime;
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimeoutMs() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTimeoutMs;
    }

    public void setLastUpdateTime(long time) {
        long start = System.currentTimeMillis();
        // Updates the store and then the field, so a following get returns time without a read as
        // long as time is within 30 s of now.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        lastUpdateTime = time;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
