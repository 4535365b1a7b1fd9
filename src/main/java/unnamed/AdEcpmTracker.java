/*
 * Accumulates per-show ad revenue into a running total and a show count, derives a rounded value
 * from the total, and persists all three as JSON in an MMKV store so they survive restarts.
 * loadWithCallback passes the ad's id and eCPM to fetchEcpm, which checks a 24-hour window against
 * UserService before handing the amount to RevenueTracker. RevenueTracker's callback then runs
 * recordRevenue under the write lock. The listener is notified only when the derived value differs
 * from the previously stored one and the window still holds.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEcpmTracker implements AdLoadTask {
    private static final String logTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String storageKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is ever taken, so recordRevenue calls arriving from RevenueTracker
     * callbacks are serialized.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;

    private int adShowCount = 0;
    private BigDecimal totalRevenue;
    private BigDecimal lastEcpm;

    /**
     * Restores state from the store. When there is no JSON or it parses to null, both BigDecimals
     * stay null, and the checks below start them at zero.
     */
    public AdEcpmTracker() {
        storage = MmkvFactory.openStore(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        String json = storage.decodeString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            EcpmRecord record = JSON.parseObject(json, EcpmRecord.class);
            if (record != null) {
                adShowCount = record.currentAdShowCount;
                totalRevenue = new BigDecimal(record.accumulativeEcpm);
                lastEcpm = new BigDecimal(record.accumulativeARPU);
            }
        }
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * The listener is supplied per call to loadWithCallback instead, so this setter keeps nothing.
     */
    @Override
    public void setRevenueCallback(AdRevenueCallback listener) {
    }

    @Override
    public void loadWithCallback(AdLoader ad, AdRevenueCallback listener) {
        fetchEcpm(ad.getAdId(), ad.getEcpm(), listener);
    }

    /**
     * Adds one show and the given revenue to the totals, recomputes the derived value from the
     * whole total rather than from this revenue alone, notifies if needed, and writes the new
     * state back to the store.
     */
    private void recordRevenue(String adid, UserService userService, AdRevenueCallback listener, BigDecimal revenue) {
        lock.writeLock().lock();

        try {
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adid);
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + revenue);
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adShowCount);
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            adShowCount++;
            totalRevenue = totalRevenue.add(revenue);

            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adShowCount);
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // 累计收益乘以 100 再除以 1000，保留三位小数并向上取整
            BigDecimal ecpm = totalRevenue
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            // For a total of 1.2345 this gives 123.45 / 1000 = 0.12345, which RoundingMode.UP
            // makes 0.124.
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm.toString());
            if (userService != null) {
                long lastSyncTime = userService.getRefreshInterval();
                long mis = 24 * 60 * 60 * 1000;
                // The window is tested again here because this method runs from RevenueTracker's
                // callback, not directly from fetchEcpm.
                if (System.currentTimeMillis() - lastSyncTime <= mis) {
                    // compareTo ignores scale, so 0.080 and 0.08 count as equal and send no
                    // notification.
                    if (ecpm.compareTo(lastEcpm) != 0) {
                        AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.notifyListener(ecpm.toString());
                        }
                    }
                } else {
                    AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            // Updated even when no notification was sent or the window had passed, so the next
            // show compares against this value.
            lastEcpm = ecpm;

            // Both amounts are stored as strings so the constructor can rebuild them exactly with
            // new BigDecimal(String).
            String json = EcpmRecord.toJson(adShowCount, "" + totalRevenue.toString(), "" + lastEcpm.toString());
            storage.encode(storageKey, json);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * With no UserService registered, the window check is skipped. recordRevenue then still
     * updates the totals but never notifies.
     */
    private void fetchEcpm(String adid, double revenue, AdRevenueCallback listener) {
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService != null) {
            long lastSyncTime = userService.getRefreshInterval();
            long mis = 24 * 60 * 60 * 1000;
            if (System.currentTimeMillis() - lastSyncTime > mis) {
                AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
        }

        RevenueTracker.getInstance().emitEcpm(revenue, (result) -> recordRevenue(adid, userService, listener, result));
    }

    @Override
    public int getTaskId() {
        return 10029;
    }

    /**
     * The JSONField names fix the keys written by toJson and read back in the constructor.
     */
    public static class EcpmRecord {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeARPU;

        private EcpmRecord() {
        }

        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeARPU) {
            EcpmRecord record = new EcpmRecord();
            record.currentAdShowCount = currentAdShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeARPU = accumulativeARPU;
            return JSON.toJSONString(record);
        }
    }
}
