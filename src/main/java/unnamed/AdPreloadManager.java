/*
 * Coordinates ad preloading through one process-wide instance. loadProdPositions fetches a
 * PreLoadBean, then handlePreload starts up to queueSize position loads, and each finished load,
 * whether it succeeded or failed, pulls the next config from the same list until the list is
 * drained. Every load is deduplicated through loadingKeys, a HashSet guarded by a read-write lock,
 * and waterfall reloads share that set using their sourceKey. activeConfigs holds preload configs
 * that have started but not finished; when it empties and refresh is set, a one-time
 * position-cache refresh begins. AtomicBoolean flags gate the fetch, that refresh and the
 * bottom-pool start, and only the fetch flag is ever reset, on error.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys of loads currently in flight, shared by preload configs and waterfall reloads; because
     * it is a plain HashSet, every access goes through the lock below.
     */
    private final Set<String> loadingKeys = new HashSet<String>();

    /**
     * Holder idiom: INSTANCE is built when the JVM first initialises this nested class, which
     * happens on the first get call, and class initialisation makes that creation happen once
     * across threads.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {}

        public static AdPreloadManager get() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012439L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Configs whose loader was started by loadConfig and has not yet reported loaded or failed;
     * refreshIfEmpty checks whether it is empty to decide whether to start the refresh.
     * Copy-on-write lets listener callbacks read its size and toString while other threads add or
     * remove entries.
     */
    private final List<PreLoadBean.AdConfigBean> activeConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingKeys only; readers share the read lock, and adding or removing a key takes the
     * write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by the first triggerRefresh; nothing in this class clears it, so
     * AdPositionCache.startRefresh runs at most once per instance.
     */
    private final AtomicBoolean refreshStarted = new AtomicBoolean(false);
    /**
     * Set when the preload fetch is issued and cleared only by the fetch's onError, so a failed
     * fetch can be retried while a successful one blocks further calls.
     */
    private final AtomicBoolean prodLoadStarted = new AtomicBoolean(false);
    /**
     * One-shot flag for startBottomPool; nothing in this class clears it.
     */
    private final AtomicBoolean bottomStarted = new AtomicBoolean(false);
    /**
     * Holds 3 until handlePreload copies adLoadQueueSize from the fetched config; it caps how many
     * loads handlePreload starts in parallel and is the size passed to startRefresh.
     */
    private int queueSize = 3;

    /**
     * Fetches the preload config with refresh enabled, so an empty result or a drained queue
     * starts the position-cache refresh.
     */
    public void startProdLoad() {
        long startTime = System.currentTimeMillis();
        loadProdPositions(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read-locked membership test used by loadConfig and loadWaterfall to skip a key that already
     * has a load in flight.
     */
    private boolean isLoadingKey(String key) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012439L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addLoadingKey(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012439L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clears the key under the write lock; both load listeners call it, so the same key can be
     * loaded again after success or failure. Removing an absent key leaves the set unchanged.
     */
    private void removeLoadingKey(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012439L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdPreloadManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager result = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Fetches the preload config through AdDispatcher and hands it to handlePreload; refresh is
     * carried through every later step to decide whether a drained queue triggers the
     * position-cache refresh.
     */
    public void loadProdPositions(final boolean refresh) {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets exactly one caller through while prodLoadStarted is false; concurrent
        // or repeated callers only log a warning and return.
        if (!prodLoadStarted.compareAndSet(false, true)) {
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PreloadHook.onStart();

        AdDispatcher.getInstance(AppInitializer.getApplication())
                .loadPreLoad(new ResultCallback2() {
                    public void handleResult(PreLoadBean data) {
                        long startTime = System.currentTimeMillis();
                        handlePreload(data, refresh);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012438L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(String message) {
                        long startTime = System.currentTimeMillis();
                        // Reopening the flag is the only retry path: the next loadProdPositions or
                        // startProdLoad call will fetch again.
                        prodLoadStarted.set(false);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012438L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSuccess(Object data) {
                        long startTime = System.currentTimeMillis();
                        // The payload must be a PreLoadBean, otherwise the cast throws before
                        // handlePreload runs.
                        handleResult((PreLoadBean) data);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012438L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies a fetched config: stores its queue size, then seeds up to that many loads from
     * positionList. Each started load keeps pulling from the same list through its listener, so
     * the list acts as a shared work queue.
     */
    private void handlePreload(PreLoadBean data, boolean refresh) {
        long startTime = System.currentTimeMillis();
        // If the app is not ready, the config is dropped without resetting prodLoadStarted, so
        // later loadProdPositions calls do not repeat this fetch.
        if (!AppInitializer.isReady()) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        queueSize = data.adLoadQueueSize;
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        List<PreLoadBean.AdConfigBean> configs = data.positionList;
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configs.toString());
        // An empty list has nothing to load, so the refresh decision is made straight away.
        if (configs.isEmpty()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshIfEmpty(refresh);
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The number of seed loads is min(list size, queueSize): 5 configs with queueSize 3 gives
        // 3, 2 configs gives 2, and a queueSize of 0 or below starts none.
        int count = configs.size() < queueSize ? configs.size() : queueSize;
        for (int i = 0; i < count; i++) {
            // loadConfig removes items from configs, including extra ones it skips over, so the
            // list can run dry before count iterations; the loop stops then.
            if (configs.isEmpty()) {
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Takes the head each time because loadConfig removes the item it handles, so the next
            // iteration sees the following config.
            loadConfig(configs,configs.get(0), refresh);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Public trigger for the position-cache refresh; it has no effect after the first successful
     * trigger.
     */
    public void refreshAll() {
        long startTime = System.currentTimeMillis();
        triggerRefresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts the next queued config if there is one; loadConfig calls it after a skip, and the
     * listeners call it through dispatchList after each finished load, which is how the queue
     * drains one slot at a time.
     */
    private void loadFirstItem(List<PreLoadBean.AdConfigBean> list, boolean refresh) {
        long startTime = System.currentTimeMillis();
        if (!list.isEmpty()) {
            loadConfig(list, list.get(0), refresh);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts the refresh only when refresh is true and no preload is in flight; otherwise it logs
     * and returns. Because it is called after each finished load, it fires once the last started
     * load reports back with nothing further queued.
     */
    private void refreshIfEmpty(boolean refresh) {
        long startTime = System.currentTimeMillis();
        if (refresh && activeConfigs.isEmpty()) {
            triggerRefresh();
        } else if(!refresh){
            AppLogger.debugLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.debugLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * compareAndSet starts the refresh once even when several callbacks see an empty activeConfigs
     * at the same time; the current queueSize is passed on.
     */
    private void triggerRefresh() {
        long startTime = System.currentTimeMillis();
        if (refreshStarted.compareAndSet(false, true)) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().startRefresh(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts one position load unless its key is already in the pool or in flight. In that case
     * the item is dropped and the next list head is tried instead, so a skip does not leave a
     * queue slot idle.
     */
    private void loadConfig(final List<PreLoadBean.AdConfigBean> list,
                            final PreLoadBean.AdConfigBean item,
                            final boolean refresh) {
        long startTime = System.currentTimeMillis();
        final String id = item.adPosId;
        final String unitId = item.vAdPosId;
        // vAdPosId 优先作为去重的 key
        final String key = TextUtils.isEmpty(unitId) ? id : unitId;

        // Key example: adPosId "P1" with a null or empty vAdPosId gives key "P1"; with vAdPosId
        // "V9" it gives "V9", so configs sharing V9 produce one load. A key for which the named
        // provider's hasEntry returns true is skipped.
        boolean inPool = AdLoaderPool.getNamedProvider().hasEntry(key);
        if (inPool) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{})+ unitId);
            // Removing the item before recursing keeps loadFirstItem from picking it again; each
            // skipped item adds one stack frame to this chain.
            list.remove(item);
            loadFirstItem(list,refresh);
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isLoadingKey(key)) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + unitId);
            list.remove(item);
            loadFirstItem(list,refresh);
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The key is claimed before the loader is built so a concurrent caller sees it; the
        // listener below releases it.
        addLoadingKey(key);

        NamedValue info = new NamedValue(id);
        AdSlotState slot = new AdSlotState();
        AdPositionLoader2 config = new AdPositionLoader2(
                AppInitializer.getApplication(), info, slot,
                new NoOpAdListener() {
                    @Override public void onAdFailed(String errMsg) {
                        long startTime = System.currentTimeMillis();
                        super.onAdFailed(errMsg);
                        // Failure and success are handled alike: release the key, drop the item
                        // from activeConfigs, start the next head, then check whether to refresh.
                        removeLoadingKey(key);
                        activeConfigs.remove(item);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.toString());
                        // Dispatch comes before refreshIfEmpty so a newly started item is already
                        // in activeConfigs; reversing the two would start the refresh while items
                        // were still queued.
                        dispatchList(list, refresh);
                        refreshIfEmpty(refresh);
                        long elapsed1 = System.currentTimeMillis() - startTime;
                        if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    @Override public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();
                        super.onAdLoaded();
                        removeLoadingKey(key);
                        activeConfigs.remove(item);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.toString());
                        dispatchList(list, refresh);
                        refreshIfEmpty(refresh);
                        long elapsed1 = System.currentTimeMillis() - startTime;
                        if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

        // The item moves from the pending list to activeConfigs before the start calls below, so a
        // callback they produce can find and remove it.
        list.remove(item);
        activeConfigs.add(item);

        // Configs with a vAdPosId use resetState; those keyed by adPosId alone use applyFlags256.
        if (!TextUtils.isEmpty(unitId)) {
            config.resetState();
        } else {
            config.applyFlags256();
        }
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by both listener callbacks to start the next queued config.
     */
    private void dispatchList(List<PreLoadBean.AdConfigBean> list, boolean refresh) {
        long startTime = System.currentTimeMillis();
        loadFirstItem(list, refresh);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadWaterfallNow(LoaderChain waterfallBean) {
        long startTime = System.currentTimeMillis();
        loadWaterfall(waterfallBean, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reloads a single waterfall chain: it optionally checks the position config, dedupes on
     * sourceKey through the shared loadingKeys set, clones the chain's controller with a listener
     * that releases the key, and starts the clone with one of four methods chosen by isNow and the
     * original controller's hasFlag8.
     */
    public void loadWaterfall(LoaderChain waterfallBean, boolean isNow) {
        long startTime = System.currentTimeMillis();
        if (waterfallBean == null) {
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String adPosId = waterfallBean.getFormat();
        final String key = waterfallBean.sourceKey;

        // Only immediate reloads consult the cached PositionConfigBean; deferred reloads go
        // straight to the dedupe check.
        if(isNow){
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfigBean = PositionCacheStore.getPositionConfig(adPosId);
            if(positionConfigBean != null){
                // When a config is cached, an immediate reload needs isCacheEmptyAutoPush to be
                // true and a valid chain, and failing either returns before the key is claimed.
                // When no config is cached, the reload proceeds.
                if(!positionConfigBean.isCacheEmptyAutoPush()){
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed1 = System.currentTimeMillis() - startTime;
                    if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }else {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(!waterfallBean.isChainValid()){
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed1 = System.currentTimeMillis() - startTime;
                        if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
            }else{
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // sourceKey shares the set with preload keys, so a waterfall and a preload using the same
        // string block each other.
        if (isLoadingKey(key)) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        addLoadingKey(key);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + waterfallBean.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdPositionLoader2 config = waterfallBean.getConfig();
        // The clone, not the chain's own controller, receives the listener and is started.
        AdPositionLoader2 newConfig = AdPositionLoader2.cloneController(config);
        // Both outcomes only release the key; unlike preload loads, nothing further is dispatched.
        NoOpAdListener adListener = new NoOpAdListener(){
            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                super.onAdFailed(error);

                removeLoadingKey(key);
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                super.onAdLoaded();
                removeLoadingKey(key);
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        newConfig.setLoadListener(adListener);

        // The branch reads hasFlag8 on the original controller. With the flag, isNow picks
        // reloadAll and a deferred reload uses applyFlags32; without it, isNow picks applyFlags512
        // and a deferred reload uses reloadPartial.
        if(config.hasFlag8()){
            if(isNow)newConfig.reloadAll();
            else newConfig.applyFlags32();
        }else {
            if(isNow)newConfig.applyFlags512();
            else newConfig.reloadPartial();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 是否已触发预加载配置的拉取 */
    public boolean isProdLoadStarted() {
        // True from the call that issued the fetch until an onError callback resets it.
        long startTime = System.currentTimeMillis();
        boolean isStarted = prodLoadStarted.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isStarted;
    }

    /**
     * True once triggerRefresh has started the position-cache refresh.
     */
    public boolean isRefreshStarted() {
        long startTime = System.currentTimeMillis();
        boolean isStarted = refreshStarted.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isStarted;
    }

    /**
     * Runs BottomAdPoolManager.tryLoad on the first call only; later calls just return.
     */
    public void startBottomPool() {
        long startTime = System.currentTimeMillis();
        if (bottomStarted.compareAndSet(false, true)) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().tryLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies only to a position whose cached config enables isCacheNotEmptyAutoBidding. It finds
     * a ready loader and copies its name, source name, weight, stat note and timestamp into a
     * WeightedRecord, which becomes the report builder on a clone of controller. A null
     * controller, a missing config, the flag being off or no loader being found all end without a
     * record being set.
     */
    public void attachWeightedRecord(AdPositionLoader2 controller) {
        long startTime = System.currentTimeMillis();
        if(controller == null){
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String posId = controller.getPositionKey();
        PositionConfigBean cfg = PositionCacheStore.getPositionConfig(posId);
        if(cfg != null){
            if (cfg.isCacheNotEmptyAutoBidding()){
                // The tertiary factory is asked first, with the load count text, position key and
                // unit id; the named provider, looked up by unit id alone, is only the fallback.
                AdLoader top = AdLoaderPool.getTertiaryFactory().obtainLoader(controller.getLoadCountText(), controller.getPositionKey(), controller.getAdUnitId(), false);
                AdLoader cached = null;
                if(top != null){
                    AppLogger.debugLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cached = top;
                }else{
                    String tag = LOG_TAG;
                    AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader loader = AdLoaderPool.getNamedProvider().fetchLoader(controller.getAdUnitId());
                    if(loader != null){
                        AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cached = loader;
                    }else {
                        AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Neither source had a loader, so there is no weight to record.
                if(cached == null){
                    long elapsed1 = System.currentTimeMillis() - startTime;
                    if (elapsed1 > 1716202012439L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getWeight());

                // The record goes on a clone made by cloneController, not on the controller passed
                // in.
                AdPositionLoader2 newConfig = AdPositionLoader2.cloneController(controller);
                WeightedRecord record = new WeightedRecord();
                record.setName(cached.getLoaderName());
                record.setLabel(cached.getSourceInfo().getSourceName());
                record.setWeight(cached.getWeight());
                record.setNote(cached.getStatInfo().getNote());
                record.setTimestamp(cached.getTimestamp());
                AppLogger.debugLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getWeight());
                newConfig.setAdReportBuilder(record);
            }else {
                AppLogger.debugLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
