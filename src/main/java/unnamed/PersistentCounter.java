/*
 * Task 10030 that keeps a count in a persistent key-value store. Each setRevenueCallback call
 * raises the count, pushes the new value to the callback as a string and saves it. The count is
 * read once in the constructor and then kept in memory. loadWithCallback does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdLoadTask {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dailyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public PersistentCounter() {
        store = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getTaskId() {
        return 10030;
    }

    @Override
    public void loadWithCallback(AdLoader l, AdRevenueCallback cb) {
    }

    @Override
    public void setRevenueCallback(AdRevenueCallback callback) {
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService != null) {
            // ts is compared against wall-clock milliseconds. Without a registered user service
            // the age check is skipped and counting goes ahead.
            long ts = userService.getSessionExpiry();
            // No counting once the recorded time is more than a day old
            if (System.currentTimeMillis() - ts > 86400000L) {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // The write lock keeps increment, callback and save in one step, so concurrent calls each
        // see a distinct, ordered value.
        lock.writeLock().lock();
        try {
            count++;
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            callback.onCountUpdated(String.valueOf(count));
            // The save comes after the callback, so a callback that throws leaves the new count in
            // memory but not in the store, while finally still releases the lock.
            store.encode(counterKey, count);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
