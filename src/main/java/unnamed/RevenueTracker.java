/*
 * Tracks ad revenue per calendar day on top of an MMKV store, keeping today's show count, summed
 * eCPM and a derived ARPU in memory and writing them as a JSON snapshot after each show. A single
 * instance is reached through getInstance, and its constructor restores the stored snapshot once.
 * Each show enters through loadWithCallback, which takes the eCPM from the loader, wraps it as a
 * BigDecimal in emitEcpm and hands it to recordRevenue. recordRevenue runs under a write lock. It
 * resets the daily figures when the stored date is not today, adds the eCPM, recomputes ARPU, may
 * notify the callback and then writes the snapshot back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告营收计算工具类
 */
public class RevenueTracker implements AdLoadTask {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ecpmCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String firstShowDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String revenueStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Guards recordRevenue so that the reset, accumulation and snapshot write of one show cannot
     * interleave with another show's.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Produces the day strings compared by isSameDay and isFirstShowToday; SimpleDateFormat keeps
     * internal state, and in the shown code both of those run only inside recordRevenue's write
     * lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV store = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int adShowCount = 0; // 今天的广告展示次数
    private BigDecimal totalRevenue; // 累计收入
    private BigDecimal dayArpu; // 当日ARPU
    /**
     * Null until a snapshot is loaded or a first show is recorded; isSameDay treats null or empty
     * as another day, which forces a reset on the first record.
     */
    private String lastDate; // 缓存的dayArpu的日期

    /**
     * 获取单例对象
     * @return RevenueTracker
     */
    public static RevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder's static field is built during class initialization, which the JVM runs once
        // even when several threads call at the same time.
        RevenueTracker instance = TrackerHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public static class TrackerHolder {
        /**
         * Created when TrackerHolder is first initialized, which is also when the constructor
         * reads the stored snapshot.
         */
        private static final RevenueTracker INSTANCE = new RevenueTracker();

        private TrackerHolder() {
        }

        public static RevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            RevenueTracker instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012499L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return instance;
        }
    }

    private RevenueTracker() {
        // 加载缓存的数据
        String snapshotJson = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // A missing or empty stored string leaves every field at its default, and the null checks
        // below then set both totals to zero.
        if (!TextUtils.isEmpty(snapshotJson)) {
            CacheSnapshot snapshot = JSON.parseObject(snapshotJson, CacheSnapshot.class);
            if (snapshot != null) {
                adShowCount = snapshot.currentAdShowCount;
                // Amounts are stored as decimal strings and rebuilt with the String constructor,
                // so reloading adds no binary rounding.
                totalRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                dayArpu = new BigDecimal(snapshot.accumulativeArpu);
                lastDate = snapshot.cacheDayArpu;
            }
        }
        // Runs after a load as well, so totalRevenue and dayArpu are non-null before recordRevenue
        // calls add and compareTo on them.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (dayArpu == null) {
            dayArpu = new BigDecimal(0);
        }
    }

    /**
     * 累加本次展示的收益，计算当日ARPU并缓存，ARPU变化时通过回调通知
     *
     * @param adSourceType 广告类型
     * @param callback     收益回调，可为null
     * @param ecpm         本次展示的ecpm
     */
    private void recordRevenue(String adSourceType, AdRevenueCallback callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        // 写入锁
        lock.writeLock().lock();
        try {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType);
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

            // 判断缓存日期是否就是当天，不是则重置每日的所有数据
            if (!isSameDay(lastDate)) {
                // Reached when lastDate is empty or from an earlier day: a snapshot dated
                // yesterday with 5 shows starts today's first show from 0 shows and zero revenue.
                adShowCount = 0;
                totalRevenue = new BigDecimal(0);
                dayArpu = new BigDecimal(0);
            }

            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dayArpu.toString());

            // 累加当日以及当前广告展示次数
            adShowCount += 1;
            // The raw eCPM values are summed here, and the ARPU below is derived from this sum
            // rather than from the show count.
            totalRevenue = totalRevenue.add(ecpm);

            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // 计算当日arpu值
            BigDecimal currentArpu = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // ARPU is the eCPM sum times 100, divided by 1000 to three decimals, rounding away
            // from zero: a sum of 12.345 gives 1234.5, then 1.2345, which is stored as 1.235.
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentArpu.toString());

            // The callback fires only when the stored first-show date equals today and the ARPU
            // differs by compareTo, which ignores scale: after a reset to 0, a zero eCPM gives
            // 0.000, which counts as unchanged.
            if (isFirstShowToday()) {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 判断当前是否发生了变化
                if (currentArpu.compareTo(dayArpu) != 0) {
                    AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        // 通过回调向外发送当日的收益更新事件消息
                        callback.onRevenue(currentArpu.toString());
                    }
                }
            } else {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 更新当天的数据缓存
            dayArpu = currentArpu;
            // The date is taken after the calculation, so the snapshot holds the day of this show,
            // which isSameDay checks on the next one.
            lastDate = dateFormat.format(System.currentTimeMillis());
            String snapshotJson = CacheSnapshot.toJson(adShowCount, totalRevenue.toString(), dayArpu.toString(), lastDate);
            // Written while the lock is still held, so the stored snapshot matches the in-memory
            // fields of this same show.
            store.putString(revenueStoreKey, snapshotJson);
        } finally {
            // 释放
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012500L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 上报收益
     *
     * @param adSourceType 广告类型
     * @param revenue      本次展示的ecpm
     * @param callback     收益回调
     */
    private void reportRevenue(String adSourceType, double revenue, AdRevenueCallback callback) {
        // Synchronous: emitEcpm calls the lambda before it returns, so the revenue is recorded and
        // the lock released by the time this method ends.
        long startTime = System.currentTimeMillis();
        // 回调ecpm
        emitEcpm(revenue, ecpm -> recordRevenue(adSourceType, callback, ecpm));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 判断是否同一天
     *
     * @param lastDate 缓存的日期, nullable
     * @return 与今天的日期相同时为true
     */
    private boolean isSameDay(String lastDate) {
        long startTime = System.currentTimeMillis();
        // Null or empty means no show has been recorded yet, and that counts as not today.
        if (TextUtils.isEmpty(lastDate)) {

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012500L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // Compares formatted day strings, so the result depends on the default time zone and on
        // the pattern given to dateFormat.
        boolean sameDay = lastDate.equals(dateFormat.format(System.currentTimeMillis()));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sameDay;
    }

    /**
     * 缓存的首次展示日期是否为今天，无缓存时写入今天的日期并返回true
     *
     * @return 是否今天
     */
    private boolean isFirstShowToday() {
        long startTime = System.currentTimeMillis();
        // 从缓存读取
        String dateStr = store.getString(firstShowDateKey, null);
        // On the first call ever, today's date is stored and true is returned; later calls compare
        // against that stored date, which this method does not rewrite.
        if (TextUtils.isEmpty(dateStr)) {
            store.putString(firstShowDateKey, dateFormat.format(System.currentTimeMillis()));


            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012500L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        boolean today = dateStr.equals(dateFormat.format(System.currentTimeMillis()));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return today;
    }

    /**
     * 获取当日ARPU
     *
     * @return 当日ARPU
     */
    public BigDecimal getDayArpu() {
        long startTime = System.currentTimeMillis();
        // The value changes only inside recordRevenue, so after midnight it still holds the
        // previous day's ARPU until the next show is recorded.
        BigDecimal result = dayArpu;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void setRevenueCallback(AdRevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void loadWithCallback(AdLoader loader, AdRevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader records nothing and calls no callback.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012500L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // 记录本次展示的收益
        reportRevenue(loader.getRevenueKey(), loader.getEcpm(), callback);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getTaskId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the same fixed identifier for this task on every call.
        return 10;
    }

    /**
     * Single-method receiver for an eCPM as a BigDecimal; emitEcpm is its shown caller.
     */
    public interface DecimalConsumer {
        void accept(BigDecimal t);
    }

    public void emitEcpm(double ecpm, DecimalConsumer callback) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf uses the double's canonical string form, so 0.1 becomes exactly 0.1
        // instead of the long binary expansion that new BigDecimal(0.1) would give.
        callback.accept(BigDecimal.valueOf(ecpm));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Holder that fastjson serializes; the JSONField names set the stored keys, so changing them
     * would stop older snapshots from mapping back onto these fields.
     */
    public static class CacheSnapshot {

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        /**
         * Holds the formatted day string of the last recorded show, filled from lastDate, not an
         * ARPU amount.
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private CacheSnapshot() {

        }

        /**
         * @param currentAdShowCount 当日广告展示次数
         * @param accumulativeEcpm   当日累计ecpm
         * @param accumulativeArpu   当日ARPU
         * @param cacheDayArpu       缓存的日期
         * @return JSON字符串
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu,
                                    String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            // Fills a new object on each call and serializes it with fastjson, so nothing is
            // carried over between snapshot writes.
            CacheSnapshot block = new CacheSnapshot();
            block.currentAdShowCount = currentAdShowCount;
            block.accumulativeEcpm = accumulativeEcpm;
            block.accumulativeArpu = accumulativeArpu;
            block.cacheDayArpu = cacheDayArpu;
            String json = JSON.toJSONString(block);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012499L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return json;
        }


    }
}
