/*
 * Counts ad loads whose ad type is 6 or 4 and saves the running total in an MMKV store. The
 * constructor starts the count from a stored integer, or 0 if there is none. Each qualifying call
 * to loadWithCallback raises the count under a write lock, logs the ad key and new total, passes
 * the total to the callback as a string, then writes it back to the store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告计数存储管理器
 * 用于读取和存储广告的计数。
 */
public class AdCounterStore implements AdLoadTask {
    private static final String LOG_TAG = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});

    private static final String STORE_KEY = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final String COUNT_KEY = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * The write lock covers the increment, callback and store write together, so two concurrent
     * loads cannot both read the same old count.
     */
    private final ReadWriteLock lock;
    private final MMKV store;

    private int count;

    public AdCounterStore() {
        this.lock = new ReentrantReadWriteLock();
        this.store = MmkvFactory.openStore(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        this.count = this.store.getInt(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}), 0);
    }

    @Override
    public void setRevenueCallback(AdRevenueCallback callback) {

    }

    @Override
    public void loadWithCallback(AdLoader loader, AdRevenueCallback callback) {
        if (loader == null) {
            return;
        }

        final int adType = loader.getAdType();
        // Other types leave the count alone: at count 2, a type 4 load gives 3, while a type 5
        // load keeps 2.
        if (adType != 6 && adType != 4) {
            return;
        }

        this.lock.writeLock().lock();
        try {
            this.count += 1;
            final String adKey = loader.getAdKey();
            AppLogger.debugLong(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adKey);
            AppLogger.debugLong(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + this.count);
            callback.onCountUpdated(String.valueOf(this.count));

            // The total is saved only after the callback has returned.
            store.encode(COUNT_KEY, count);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    @Override
    public int getTaskId() {
        return 5;
    }
}
