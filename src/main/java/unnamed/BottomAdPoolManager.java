/*
 * Keeps a pool of fallback ad positions filled, working through the configured items one at a
 * time. tryLoad copies the success and error items into a work list, and handleItems loads its
 * head through AdPositionLoader2. Each loader callback feeds the rest of that same list back into
 * handleItems. When the list is empty, refillPositions checks every known position type and may
 * schedule a delayed retry; that retry runs loadPool again after RETRY_DELAY_MS. The flags
 * hasItems and delayPending, and the map loadCounts, are shared across these calls, and they stop
 * tryLoad from starting a second pass while one is running or waiting.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {
    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final int RETRY_DELAY_MS = 30000; // 间隔 30 秒重试一次
    /**
     * Starting retry limit; updateHighEcpmConfig can only raise maxRetries above it, never lower
     * it.
     */
    public static final int DEFAULT_RETRY_LIMIT = 2;
    /**
     * Added to a position's minimum cache count to derive a retry limit, so a minimum of 3 gives a
     * limit of 5.
     */
    private static final int EXTRA_SLOTS = 2;

    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way to
     * reach it.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    private BottomAdPoolConfig poolConfig;
    /**
     * True from startDelay until the delayed callback runs; tryLoad returns early while it is set.
     */
    private boolean delayPending = false;
    /**
     * Counts scheduled retries in the current refill cycle and is reset to zero when the limit is
     * hit or all positions are full.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types of the success items only, rebuilt on each config update and scanned by
     * refillPositions.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    private int maxRetries = DEFAULT_RETRY_LIMIT;
    /**
     * Per position key (the type as a string), the number of loads started and not yet finished;
     * guarded by lock.
     */
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * True while a work list is being processed, which blocks a new tryLoad pass.
     */
    private final AtomicBoolean hasItems = new AtomicBoolean(false);

    private BottomAdPoolManager() {
    }
    /**
     * 延迟结束后尝试重新加载
     */
    private void onDelayElapsed() {
        // Must be cleared before loadPool, or tryLoad would see the pending delay and return
        // without loading.
        delayPending = false;
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        loadPool();
    }

    private boolean hasItems() {
        return this.hasItems.get();
    }

    private void handleItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // A non-empty list means more items remain, so the next head item is loaded and the pass
        // stays marked busy.
        if (items != null && !items.isEmpty()) {
            hasItems.set(true);
            loadItem(items);
        } else {
            // The pass is over; clearing the flag lets a later tryLoad start a new pass, and
            // refillPositions decides whether to retry.
            hasItems.set(false);
            AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            refillPositions();
        }
    }

    /**
     * A fresh LinkedList is built so that loadItem's removals never touch the config's own lists;
     * success items come first, then error items.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> pools = config.poolConfigs;
        if (pools != null && !pools.isEmpty()) items.addAll(pools);

        List<BottomAdPoolConfig.ErrorPositionConfigItem> failures = config.errorPoolConfigs;
        if (failures != null && !failures.isEmpty()) items.addAll(failures);

        return items;
    }

    private void scheduleRetry() {
        // Example with maxRetries 2: the first call gets count 1 and schedules a 30 s delay, while
        // the second gets count 2, resets to 0 and stops, so one delayed retry happens per cycle.
        int count = retryCount.incrementAndGet();
        if (count >= maxRetries) {
            AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + maxRetries + StringDecoder.decode(new byte[]{},new byte[]{}));
            retryCount.set(0);
            return;
        }
        startDelay(RETRY_DELAY_MS);
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + count + StringDecoder.decode(new byte[]{},new byte[]{}) + maxRetries);
    }

    private void loadItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Always processes the head of the list; handleItems only calls this with a non-empty
        // list.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int positionType = item.getAdPositionType();
        String poolId = item.getAdPoolId();
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionType);
        String positionKey = String.valueOf(positionType);
        boolean shouldLoad = needsLoad(positionType);
        // An item is skipped when the factory already holds enough cached ads, or when started
        // loads for its type already reach the minimum count.
        if (!shouldLoad || hasEnoughCached(positionKey,positionType)) {
            String reason = !shouldLoad ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + reason + StringDecoder.decode(new byte[]{},new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionType);
            // A skipped item is dropped and the rest of the list is handled at once, with no load
            // started.
            items.remove(item);
            handleItems(items);
            return;
        }

        // Counted before the loader starts, so a later item of the same type sees this in-flight
        // load in hasEnoughCached.
        incrementCount(positionKey);
        NamedValue pool = new NamedValue(poolId);
        AdPositionLoader2 loader = new AdPositionLoader2(AppInitializer.getApplication(), pool, new AdSlotState(), new NoOpAdListener() {
            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                // On failure and on success alike, the in-flight count is released and processing
                // continues with the remaining items.
                decrementCount(positionKey);
                AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionType);
                handleItems(items);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                decrementCount(positionKey);
                AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionType);
                handleItems(items);
            }
        });
        loader.setBidRequest(new BottomAdPoolHolder(item));
        // The item is removed from the list shared with the listener, so the callbacks continue
        // from the next item.
        items.remove(item);
        AppLogger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionType);
    }

    private void startDelay(long delay) {
        delayPending = true;
        // Runs onDelayElapsed after the given delay through ThreadUtils2.postMainDelayed; the
        // delay is given in milliseconds and is logged in whole seconds.
        ThreadUtils2.postMainDelayed(this::onDelayElapsed, delay);
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + delay / 1000L + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private int getCachedCount(int positionType) {
        // Count of ads held by the secondary factory for this type, as opposed to loadCounts,
        // which tracks loads still in flight.
        return AdLoaderPool.getSecondaryFactory().getLoadCount(String.valueOf(positionType), false);
    }

    /**
     * Compares in-flight loads against the minimum count under the read lock; for a type whose
     * minimum is 0 this is always true.
     */
    private boolean hasEnoughCached(String positionKey,int positionType) {
        try {
            lock.readLock().lock();
            int current = loadCounts.getOrDefault(positionKey,0);
            int max = getMinCacheCount(positionType);
            return current >= max;
        }finally {
            lock.readLock().unlock();
        }
    }

    private void decrementCount(String positionKey) {
        lock.writeLock().lock();
        try {
            int current = loadCounts.get(positionKey);
            // Clamped at zero so that an extra callback cannot drive the count negative.
            int updated = Math.max(0, current - 1);
            loadCounts.put(positionKey, updated);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isHighEcpmEnabled() {
        HighEcpmPositionConfigBean bean = PositionCacheStore.getHighEcpmConfig();
        // Returns whether AdPositionCache reports the stored high-eCPM config as expired; when it
        // does, loadPool fetches remote configs before loading.
        return AdPositionCache.getInstance().isConfigExpired(bean);
    }

    private void updatePositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> pools = config.poolConfigs;
        // Cleared first so that types dropped from the new config are no longer checked by
        // refillPositions.
        positionTypes.clear();
        if (pools != null) {
            for (PositionConfigBean p : pools) {
                int type = p.getAdPositionType();
                positionTypes.add(type);
                AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + type);
            }
        }
    }

    private boolean isDelayPending() {
        return delayPending;
    }

    private boolean needsLoad(int positionType) {
        int cached = getCachedCount(positionType);
        int need = getMinCacheCount(positionType);
        // Example: 1 cached ad with a minimum of 3 gives true; a minimum of 0 never needs a load.
        boolean result = cached < need;
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + cached + StringDecoder.decode(new byte[]{},new byte[]{}) + need + StringDecoder.decode(new byte[]{},new byte[]{}) + result);
        return result;
    }

    private void incrementCount(String positionKey) {
        lock.writeLock().lock();
        try {
            int current = loadCounts.getOrDefault(positionKey,0);
            loadCounts.put(positionKey,current + 1);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Success items are searched first and return their minCacheAdCount; a type found only among
     * error items, or not found at all, gets 0, which turns off loading for it.
     */
    private int getMinCacheCount(int positionType) {
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int count = item.minCacheAdCount;
                    AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + count);
                    return count;
                }
            }
        }

        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem fail : poolConfig.errorPoolConfigs) {
                if (positionType == fail.getAdPositionType()) {
                    AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + fail.getAdPoolId() + StringDecoder.decode(new byte[]{},new byte[]{}) + fail.errorMsg + StringDecoder.decode(new byte[]{},new byte[]{}));
                    return 0;
                }
            }
        }

        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}));
        return 0;
    }



    /**
     * 单例实例
     */
    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    private void refillPositions() {
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean anyNeedsLoad = false;
        // Every type is checked with no early exit, so each one's cache state is logged.
        for (Integer type : positionTypes) {
            if (needsLoad(type)) {
                anyNeedsLoad = true;
            }
        }

        if (anyNeedsLoad) {
            // At least one type is still short, so another pass is scheduled unless the retry
            // limit is reached.
            scheduleRetry();
        } else {
            AppLogger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            // All positions are full, so the retry budget is restored for the next cycle.
            retryCount.set(0);
        }
    }
    /**
     * 必要时先拉取远端配置，然后尝试加载广告池
     */
    public void loadPool() {
        if (isHighEcpmEnabled()) {
            AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            // Both outcomes go on to tryLoad, so a failed remote fetch never blocks loading the
            // pool.
            AdPositionCache.getInstance().fetchRemoteConfigs(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    tryLoad();
                }

                @Override
                public void onFailure(String err) {
                    tryLoad();
                }
            });
        } else {
            tryLoad();
        }
    }

    public void updateHighEcpmConfig(HighEcpmPositionConfigBean config) {
        if(config == null){
            return;
        }

        // Builds the pool config from the bean's bottom-pool lists, replacing any config set
        // through setPoolConfig.
        poolConfig = new BottomAdPoolConfig(
                config.bottomAdPoolConfigs,
                config.errorBottomAdPoolConfigs
        );
        AppLogger.debugLong(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        updatePositionTypes(poolConfig);
        // Example: minimum counts of 1 and 4 give required retries of 3 and 6, so maxRetries
        // becomes 6 if it was lower.
        for (Integer type : positionTypes) {
            int requiredRetries = getMinCacheCount(type) + EXTRA_SLOTS;
            maxRetries = Math.max(maxRetries, requiredRetries);
        }
    }

    /**
     * Treats a position's sourceIds as a block list: returns false only when the position's entry
     * lists sourceId, and true whenever a config is missing or empty.
     */
    public boolean isAdAllowed(String sourceId, PositionConfigBean config) {
        AdConfig6 aConfig = PositionCacheStore.getAdSourceConfig();
        if (config == null || aConfig == null || aConfig.positionItems == null || aConfig.positionItems.size() == 0) {
            AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            return true;
        }
        // The full source config is logged only in debug mode, so the string building costs
        // nothing in normal runs.
        if (AppInitializer.isDebugMode()) {
            // 生成日志字符串,打印AdConfig6内容
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            for (AdConfig6.PositionItem item : aConfig.positionItems) {
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}))
                        .append(item.adPositionType)
                        .append(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (item.sourceIds != null) {
                    for (String id : item.sourceIds) {
                        builder.append(id).append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            AppLogger.debugLong(TAG, builder.toString());
        }

        int positionType = config.getAdPositionType();
        // Only the first entry whose position type matches is used; any later entry for the same
        // type is ignored.
        for (AdConfig6.PositionItem item : aConfig.positionItems) {
            if (positionType != item.adPositionType) {
                continue;
            }
            if (item.sourceIds == null || item.sourceIds.isEmpty()) {
                AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}));
                return true;
            }
            // Example: with sourceIds ["a","b"], source "b" gives false and source "c" gives true.
            boolean result = !item.sourceIds.contains(sourceId);
            AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + result);
            return result;
        }
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}));
        return true;
    }


    /**
     * 尝试加载广告
     */
    public void tryLoad() {
        // Nothing can load until setPoolConfig or updateHighEcpmConfig has supplied a config.
        if (this.poolConfig == null) {
            AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // A pass is already running; its callbacks will continue it.
        if (hasItems()) {
            AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // A retry is already scheduled and will call loadPool itself when the delay ends.
        if (isDelayPending()) {
            AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(this.poolConfig);
        if (!items.isEmpty()) {
            handleItems(items);
        } else {
            AppLogger.warn(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }



    /**
     * 设置长尾广告池配置并更新位置类型
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        if(config == null){
            return;
        }
        // Only the config and the position types are replaced here; maxRetries is left as it is.
        this.poolConfig = config;
        AppLogger.debugLong(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        updatePositionTypes(config);
    }
}
