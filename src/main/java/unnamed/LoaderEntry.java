/*
 * Wraps an AdLoader together with a start time on the SystemClock.elapsedRealtime clock and a used
 * flag, so that entries can be sorted and aged out. Instances come only from create or createNow,
 * which also write the start time back into the loader. checkAvailable builds a temporary entry
 * from the loader's recorded cache time so that it can reuse isExpired. compareWith orders entries
 * by shared tier, readiness, load state and priorities, with hashCode as the last tie-breaker, and
 * compareTo hands sorted collections to it. isExpired and getRemainingTime measure age against
 * cache minutes. isExpired can also use a force-refresh bid cache time and consult position
 * loaders before it reports a ready loader as expired.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 加载器条目封装类
 * <p>
 * 用于封装 AdLoader 和对应的时间戳，包含是否使用标记。
 * 实现 Comparable 接口，按照优先级排序。
 */
public class LoaderEntry implements Comparable {
    /**
     * 广告加载器
     */
    public final AdLoader loader;
    /**
     * 加载开始时间
     */
    private final long startTime;
    /**
     * 日志标签
     */
    private final String logTag;
    /**
     * 是否已使用
     */
    private boolean used;

    /**
     * The constructor is private, so entries are built through create. Building an entry changes
     * the loader: setCacheTimestamp receives the same start time. A throwaway entry made by
     * checkAvailable therefore stamps the loader again with the cache time it read.
     */
    private LoaderEntry(AdLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
        loader.setCacheTimestamp(startTime);
        this.used = false;
        this.logTag = StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * 检查加载器是否处于“准备就绪”状态。
     */
    private boolean isReady(AdLoader loader) {
        long begin = System.currentTimeMillis();
        // A loader counts as ready only when it is non-null and its load state is exactly 0. A
        // null loader is treated as not ready and does not throw.
        boolean b = (loader != null && loader.getLoadState() == 0);
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 创建一个带时间戳的加载器条目
     *
     * @param loader    广告加载器
     * @param timestamp 时间戳（SystemClock.elapsedRealtime 基准）
     * @return LoaderEntry 实例
     */
    public static LoaderEntry create(AdLoader loader, long timestamp) {
        long begin = System.currentTimeMillis();
        // The timestamp must come from elapsedRealtime, because isExpired and getRemainingTime
        // subtract it from SystemClock.elapsedRealtime(). A currentTimeMillis value would make the
        // elapsed time hugely negative, so the entry would never expire and its remaining time
        // would exceed the full cache period.
        LoaderEntry entry = new LoaderEntry(loader, timestamp);
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return entry;
    }

    /**
     * 使用当前时间创建加载器条目
     *
     * @param loader 广告加载器
     * @return LoaderEntry 实例
     */
    public static LoaderEntry createNow(AdLoader loader) {
        long begin = System.currentTimeMillis();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // ages measured from this stamp are monotonic.
        LoaderEntry entry = create(loader, SystemClock.elapsedRealtime());
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return entry;
    }

    /**
     * 按加载器记录的缓存时间判断其是否已过期
     *
     * @param loader 广告加载器
     * @return 是否已过期；加载器为空或未记录缓存时间时返回 false
     */
    public static boolean checkAvailable(AdLoader loader) {
        long begin = System.currentTimeMillis();
        // A null loader, or one whose cache time is 0, is reported as not expired (false) without
        // building an entry.
        if (loader == null || loader.getCacheTime() == 0) {
            long end = System.currentTimeMillis() - begin;
            if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The result is the isExpired answer for an entry that started at the loader's recorded
        // cache time, so true here means expired.
        boolean expired = create(loader, loader.getCacheTime()).isExpired();
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return expired;
    }

    /**
     * 设置是否已使用
     *
     * @param used 是否已使用
     */
    public void setUsed(boolean used) {
        long begin = System.currentTimeMillis();
        // Only stored here; within this class the flag is read back solely through getUsed.
        this.used = used;
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int compareTo(Object o) {
        long begin = System.currentTimeMillis();
        // The cast throws ClassCastException for a non-LoaderEntry argument. A null argument fails
        // in compareWith when it reads other.loader.
        int i = this.compareWith((LoaderEntry) o);
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * 比较优先级
     * <p>
     * 优先级规则：
     * 1. 两者属于同一类全局标准：原子优先级大的靠前，相同则开始时间早的靠前
     * 2. 两者均未就绪：按加载状态、加载优先级升序，最后按 hashCode
     * 3. 至少一方就绪：原子优先级大的靠前，相同按 hashCode
     *
     * @param other 另一个加载器条目
     * @return 比较结果，负数表示当前对象优先级更高
     */
    public int compareWith(LoaderEntry other) {
        long begin = System.currentTimeMillis();
        AdLoader a = this.loader;
        AdLoader b = other.loader;

        // 如果是同一个对象，直接返回 0
        if (a == b) {
            long end = System.currentTimeMillis() - begin;
            if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // === 1. 同一类全局标准 ===
        boolean sameStandard = a.isStandardFirstTier() && b.isStandardFirstTier()
                || a.isStandardSecondTier() && b.isStandardSecondTier()
                || a.isStandardThirdTier() && b.isStandardThirdTier();

        if (sameStandard) {
            // 按原子优先级降序（值越大越优先）
            if (a.getAtomicPriority() > b.getAtomicPriority()) {
                long end = System.currentTimeMillis() - begin;
                if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
                return -1;
            }
            if (a.getAtomicPriority() < b.getAtomicPriority()) {
                long end = System.currentTimeMillis() - begin;
                if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            // 原子优先级相同 → 开始时间较早的靠前
            int ret = startTime != other.getStartTime() ? Long.compare(startTime, other.getStartTime()) : Integer.compare(a.hashCode(), b.hashCode());
            long end = System.currentTimeMillis() - begin;
            if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
            return ret;
        }

        // === 2. 两者均未就绪：按加载状态升序 ===
        if (!isReady(a) && !isReady(b)) {
            if (a.getLoadState() < b.getLoadState()) {
                long end = System.currentTimeMillis() - begin;
                if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
                return -1;
            }
            if (a.getLoadState() > b.getLoadState()) {
                long end = System.currentTimeMillis() - begin;
                if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            // 按加载优先级升序（值越小越优先）
            if (a.getLoadPriority() < b.getLoadPriority()) {
                long end = System.currentTimeMillis() - begin;
                if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
                return -1;
            }
            if (a.getLoadPriority() > b.getLoadPriority()) {
                long end = System.currentTimeMillis() - begin;
                if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            // 兜底：hashCode
            int r = Integer.compare(a.hashCode(), b.hashCode());
            long end = System.currentTimeMillis() - begin;
            if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
            return r;
        }

        // === 3. 至少一方就绪：原子优先级大的靠前，相同按 hashCode ===
        int ret = a.getAtomicPriority() != b.getAtomicPriority() ? Integer.compare(b.getAtomicPriority(), a.getAtomicPriority()) : Integer.compare(a.hashCode(), b.hashCode());
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 判断加载器是否已过期
     * <p>
     * 先按缓存时长判断；若已就绪且已到期，再结合展示间隔判断，
     * 通过时以加载器自身的缓存时长重新判断。
     *
     * @return 是否已过期
     */
    public boolean isExpired() {
        long begin = System.currentTimeMillis();
        int timeoutMinutes;
        boolean ready = isReady(loader);
        // The bid cache time from the source config replaces the loader's own cache minutes only
        // when the loader is ready, a forced refresh is requested and a config exists. It is cast
        // to int.
        if (ready && AdConfigManager.getInstance().shouldForceRefresh()) {
            if (PositionCacheStore.getAdSourceConfig() != null) {
                timeoutMinutes = (int) PositionCacheStore.getAdSourceConfig().bidCacheTime;
            } else {
                timeoutMinutes = loader.getCacheMinutes();
            }
        } else {
            timeoutMinutes = loader.getCacheMinutes();
        }

        long timeElapsed = SystemClock.elapsedRealtime() - startTime;
        // For example, timeoutMinutes 30 equals 1,800,000 ms, and an elapsed time of 1,900,000 ms
        // counts as expired. A timeout of 0 expires at once, because the elapsed time is never
        // below 0 on this clock.
        boolean isTimeExpired = timeElapsed >= TimeUnit.MINUTES.toMillis(timeoutMinutes);
        // seconds is used only in the log line below.
        long seconds = timeElapsed / 1000;
        AppLogger.debugLong(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getExposePriority()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode())
                + StringCipher.decode(new byte[]{}, new byte[]{}) + ready
                + StringCipher.decode(new byte[]{}, new byte[]{}) + seconds
                + StringCipher.decode(new byte[]{}, new byte[]{}) + timeoutMinutes
                + StringCipher.decode(new byte[]{}, new byte[]{}));

        // 已就绪且已到期时，再结合展示间隔判断
        AdPositionLoader2 handler = loader.getPositionLoader();
        // Only a ready loader that has passed the timeout gets the second check. A loader that is
        // not ready, or not yet timed out, returns isTimeExpired directly.
        if (isTimeExpired && ready) {
            boolean otherCondition = false;
            // When the primary position loader is missing or still loading, only the secondary one
            // is asked. Otherwise the secondary is preferred and the primary is the fallback.
            if (handler == null || handler.isLoading()) {
                otherCondition = loader.getSecondaryPositionLoader() != null && loader.getSecondaryPositionLoader().checkNextLoader(loader);
                AppLogger.debugLong(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + otherCondition);
            } else {
                AdPositionLoader2 handler2 = loader.getSecondaryPositionLoader() != null ? loader.getSecondaryPositionLoader() : loader.getPositionLoader();
                otherCondition = handler2 != null && handler2.checkNextLoader(loader);
                AppLogger.debugLong(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + otherCondition);
            }
            // When checkNextLoader passes, the age is measured again against the loader's own
            // cache minutes, not timeoutMinutes. For example, a bid cache of 10 min, loader
            // minutes of 30 and an elapsed time of 15 min: the first check says expired, this one
            // says not, so false is returned.
            if (otherCondition) {
                int maxInterval = loader.getCacheMinutes();
                boolean isIntervalExpired = timeElapsed >= TimeUnit.MINUTES.toMillis(maxInterval);
                AppLogger.debugLong(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getExposePriority()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + maxInterval
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + isIntervalExpired);
                long end = System.currentTimeMillis() - begin;
                if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
                return isIntervalExpired;
            } else {
                // When the check fails, this branch only logs, and the method returns
                // isTimeExpired, which is true here.
                AppLogger.debugLong(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getExposePriority()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + timeoutMinutes
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isTimeExpired) {
            // The loader is not ready but past its timeout, so it is logged and reported expired.
            AppLogger.debugLong(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getExposePriority()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + timeoutMinutes
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return isTimeExpired;
    }

    /**
     * 获取剩余保质时间（毫秒）
     *
     * @return 剩余时间，如果已过期则返回 0
     */
    public long getRemainingTime() {
        long begin = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Always uses the loader's cache minutes, never the bid cache time, so the result can
        // disagree with isExpired under a forced refresh. For example, 30 min with 20 min elapsed
        // leaves 600,000 ms.
        long total = loader.getCacheMinutes() * 60L * 1000L;
        // Clamped at 0, so an overdue entry returns 0 rather than a negative value.
        long remainingTime = Math.max(0, total - elapsed);
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return remainingTime;
    }

    /**
     * 获取加载开始时间
     *
     * @return 开始时间戳
     */
    public long getStartTime() {
        long begin = System.currentTimeMillis();
        // compareWith reads the other entry's start through this getter.
        long startTime = this.startTime;
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return startTime;
    }

    /**
     * 获取是否已使用
     *
     * @return 是否已使用
     */
    public boolean getUsed() {
        long begin = System.currentTimeMillis();
        boolean used = this.used;
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012460L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return used;
    }

    @Override
    public String toString() {
        long begin = System.currentTimeMillis();
        // The position loader is optional and yields an empty ad unit id when it is null.
        // getSourceInfo() is dereferenced directly, so it must be non-null for toString to
        // succeed.
        String s = StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() +
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() +
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoadPriority() +
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getExposePriority() +
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getAppKey() +
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAtomicPriority() +
                '}' +
                StringCipher.decode(new byte[]{}, new byte[]{}) +
                (loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId()) +
                StringCipher.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis() - begin;
        if (end > 1716202012461L) System.out.println(end + StringCipher.decode(new byte[]{}, new byte[]{}));
        return s;
    }
}
