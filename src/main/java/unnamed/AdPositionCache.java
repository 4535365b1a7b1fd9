/*
 * Keeps ad positions stocked with preloaded ads. It gets position config items from the stored
 * config while that config is under 12 hours old, and otherwise from the network, falling back to
 * the stored copy if the network call fails. It then compares each position's cached loader count
 * with its minCacheCount and starts loaders for positions that fall short. startRefresh queues the
 * fetched items in configItems and keeps a fixed number of loads running, each finished load
 * pulling the next queued item until the queue drains. requestAd, preloadPosition and
 * refreshAndLoad load one item directly, outside that queue. A position still short after a load
 * gets a delayed retry whose delay grows with its failure count; pendingKeys blocks a second
 * scheduled retry, loadingKeys blocks two concurrent loaders per position type, and successful
 * loads are pushed to listeners.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位预加载缓存管理类
 * <p>
 * 负责管理广告的预加载逻辑，包括广告的缓存、加载、刷新等操作。
 * 通过维护配置项列表、加载状态、失败计数等信息，实现对广告加载的有效控制。
 * 支持广告加载结果的监听和通知，能处理广告加载失败时的重试逻辑。
 */
public final class AdPositionCache {
    /**
     * Work queue for the batch refresh. setConfigItems replaces it with the fetched list,
     * refillCache drops entries that already have enough cache, and loadItem removes each entry it
     * is handed, so the head of the list is always the next item to start. processNextItem and
     * refillCache both read from the head.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = new ArrayList<>();
    /**
     * Position types (as decimal strings) that currently have a loader running, from either the
     * queue path or the direct path. It is only read or written under cacheLock. It is checked
     * before any loader is created, so one position type never has two loads in flight from this
     * class.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    // key: positionType (String)
    private final Map<String, Integer> failureCounts = new HashMap<>();

    /**
     * 请求开始时间
     */
    private long requestStartTime;
    /**
     * 配置加载完成时间
     */
    private long localLoadTime;
    /**
     * 上一次获取配置的时间，用来判断是否需要重新拉取配置
     */
    private long lastFetchTime;

    // key: positionType (String)
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());

    /**
     * Guards loadingKeys only: markLoading and unmarkLoading take the write lock, while isLoading
     * and hasPendingLoads take the read lock. The other collections in this class are not accessed
     * under it.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Plain ArrayList of subscribers. addListener appends and removeListener drops the first equal
     * entry, so a listener added twice receives each notification twice until it is removed twice.
     */
    private final List<Envelope<ScoredItem>> listeners = new ArrayList<>();

    /**
     * True from startRefresh until the batch queue drains or the config fetch fails. While it is
     * true, requestAd returns without doing anything. compareAndSet is used on both edges, so
     * repeated clears or sets are harmless no-ops.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    private static final String LOG_TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * Lazy holder: INSTANCE is built when this nested class is first initialized, which happens on
     * the first instance() call. The JVM's class-initialization guarantee makes that creation
     * happen once, even across threads.
     */
    public static class InstanceHolder {
        private static final AdPositionCache INSTANCE = new AdPositionCache();

        public static AdPositionCache instance() {
            long t = System.currentTimeMillis();
            AdPositionCache ret = INSTANCE;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012426L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * 获取广告位预加载缓存管理类的单例实例
     *
     * @return AdPositionCache的单例实例
     */
    public static AdPositionCache getInstance() {
        long t = System.currentTimeMillis();
        // Delegates to the holder, so every caller, including requestAd's call to getInstance(),
        // works on the same object and shares its queue, loading set and failure counts.
        AdPositionCache ret = InstanceHolder.instance();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 刷新广告配置并加载指定广告位的广告
     * <p>
     * 该方法首先检查广告缓存管理器是否启用，如果未启用则直接返回。
     * 若已启用，则获取广告位的配置信息（本地配置未过期时使用本地配置，否则从服务器拉取），
     * 找到对应配置项后，若缓存不足则直接加载该广告位的广告。
     * </p>
     *
     * @param positionKey 广告位的唯一标识键
     */
    public void refreshAndLoad(String positionKey) {
        long t = System.currentTimeMillis();
        // This switch only gates refreshAndLoad. preloadPosition and startRefresh do not check it,
        // so delayed retries that reach here stop once the manager is disabled.
        if (!AdCacheManager2.getInstance().isEnabled()) {
            AppLogger.w(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey);
        // fetchConfigs calls onSuccess synchronously, inside this call, when the stored config is
        // still fresh. Otherwise the callback runs when loadHighEcpmConfig reports back. Either
        // way, the lookup below happens after the config is resolved, not before this method
        // returns.
        fetchConfigs(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> beans) {
                long t = System.currentTimeMillis();
                // An empty or null list means neither the network nor the stored config produced
                // items, so nothing is loaded and no retry is scheduled from here.
                if (beans == null || beans.isEmpty()) {
                    AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012425L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Items are matched by the decimal string form of their int position type. For
                // example, a type of 12 matches the key "12" but not "012". The loop returns at
                // the first match, and collectPoolConfigs puts poolConfigs before
                // errorPoolConfigs, so a type listed in both resolves to its poolConfigs entry.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : beans) {
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        // 缓存不足时直接加载该广告位
                        if (!hasEnoughCacheFor(AdPositionCache.this, item)) {
                            // Uses the direct path rather than the batch queue, so this load does
                            // not pull further queued items when it finishes. Its result still
                            // goes through handleLoadResult, which may schedule another delayed
                            // retry.
                            AdPositionCache.loadItemDirectFor(AdPositionCache.this, item);
                        } else {
                            AppLogger.d(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                            + item.getAdPositionType() + IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - t;
                        if (elapsed > 1716202012425L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
                // Reached when the config has items but none for this position. Nothing is loaded
                // and no retry is scheduled.
                AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012425L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long t = System.currentTimeMillis();
                AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012425L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载指定广告位的缓存
     * <p>
     * 该方法会先远程获取广告配置，再根据传入的广告位标识从配置中查找对应配置项，
     * 若配置项存在且缓存不足，则会直接加载该广告项。
     * </p>
     *
     * @param positionKey 广告位的唯一标识键
     */
    public void preloadPosition(String positionKey) {
        long t = System.currentTimeMillis();
        AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey);
        // Unlike refreshAndLoad, this always asks the network first, even while the stored config
        // is fresh, and it does not check whether the cache manager is enabled. The matching and
        // loading below are otherwise the same.
        fetchRemoteConfigs(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> beans) {
                long t = System.currentTimeMillis();
                if (beans == null || beans.isEmpty()) {
                    AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012425L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : beans) {
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCacheFor(AdPositionCache.this, item)) {
                            AdPositionCache.loadItemDirectFor(AdPositionCache.this, item);
                        } else {
                            AppLogger.d(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - t;
                        if (elapsed > 1716202012425L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
                AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012425L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long t = System.currentTimeMillis();
                AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012425L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求加载指定广告位的广告
     * <p>
     * 该方法会检查 refreshing 标志，若正在刷新则直接返回；若当前广告位已在延迟队列中也直接返回。
     * 接着查找指定广告位的配置项，若配置项不存在或广告缓存不足，则触发预加载操作。
     * </p>
     *
     * @param adPositionType 广告位类型
     * @param scene          调用场景，用于日志记录
     */
    public void requestAd(String adPositionType, String scene) {
        long t = System.currentTimeMillis();
        // During a batch refresh, single-position requests are dropped instead of queued. That
        // position is covered only if the batch itself loads it.
        if (refreshing.get()) {
            AppLogger.w(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A delayed retry is already scheduled for this position, and that retry will reload it.
        // Returning here avoids starting a parallel load and a second network config fetch.
        if (pendingKeys.contains(adPositionType)) {
            AppLogger.w(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Looks only at the stored config. A null result means the stored config is expired or
        // absent, or it has no entry for this type. In all of those cases the code below falls
        // through to a network-backed preload.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(adPositionType);
        if (item == null || !hasEnoughCache(item)) {
            AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + scene
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // Preloads when the position is unknown locally or its cached count is below
            // minCacheCount. When the stored item shows enough cache, this call does nothing
            // further.
            getInstance().preloadPosition(adPositionType);
        }

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告位类型对应的广告配置项
     *
     * @param adPositionType 广告位类型标识
     * @return 若找到对应的广告配置项，则返回该配置项；若配置无效或未找到对应配置项，则返回null
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String adPositionType) {
        long t = System.currentTimeMillis();
        // No network call happens here. An expired or null stored config makes this method return
        // null, even if the stored config does contain the position.
        HighEcpmPositionConfigBean cfg = PositionCacheStore.getHighEcpmConfig();
        if (!isConfigExpired(cfg)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectPoolConfigs(cfg);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(adPositionType)) {
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012427L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 加载下一个广告配置项；若配置列表为空且无正在加载的项，则结束刷新并通知队列已空
     */
    private void processNextItem() {
        long t = System.currentTimeMillis();
        // Called after each queued load finishes, whether it succeeds or fails, and also when
        // loadItem skips an item. It starts the head item, so the number of queued loads in flight
        // stays about where refillCache set it.
        if (!configItems.isEmpty()) {
            loadItem(configItems.get(0));
        } else if (!hasPendingLoads()) {
            //没有其他数据了时，比如只有一条，一次加载之后没有剩余可以加载了。
            AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // Clears the batch flag only when the queue is empty and loadingKeys is empty. Direct
            // loads still in flight also hold the flag set, until the last of them finishes and
            // comes through here.
            refreshing.compareAndSet(true, false);
            AdCacheManager2.getInstance().onQueueEmpty();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告配置并根据指定数量加载广告
     *
     * @param count 需要加载的广告数量
     */
    public void startRefresh(int count) {
        long t = System.currentTimeMillis();
        AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // 确保设置为true
        refreshing.compareAndSet(false, true);
        // The flag is raised before the fetch so that requestAd is blocked during the config round
        // trip. Only onError below and the queue-drained paths in refillCache and processNextItem
        // lower it again.
        fetchConfigs(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> beans) {
                long t = System.currentTimeMillis();
                // The list from fetchConfigs is a fresh ArrayList built by collectPoolConfigs, so
                // the queue can remove entries from it without touching the stored config's own
                // lists.
                setConfigItems(AdPositionCache.this, beans);
                refillCacheAsync(AdPositionCache.this, count);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012425L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long t = System.currentTimeMillis();
                AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                // On a failed fetch with no stored fallback, nothing is queued, so the flag must
                // be cleared here or requestAd would stay blocked. onQueueEmpty is not called on
                // this path.
                getRefreshing(AdPositionCache.this).compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012425L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem) {
        long t = System.currentTimeMillis();
        // The position type goes through String.valueOf so it matches the keys used in
        // loadingKeys, pendingKeys and failureCounts. The pool id is what the loader is built
        // from.
        String positionType = String.valueOf(configItem.getAdPositionType());
        final String poolId = configItem.getAdPoolId();
        // 检查当前项是否正在加载
        if (isLoading(positionType)) {
            AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionType
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
            // 从配置列表中移除当前项，继续处理下一个
            configItems.remove(configItem);
            // 处理下一个配置项
            processNextItem();
        } else {
            NamedValue entryPosition = new NamedValue(poolId);

            final AdPositionLoader2 loader = new AdPositionLoader2(AppInitializer.getApplication(), entryPosition, new AdSlotState());
            // The load is started before the session key, the position config and the loading mark
            // are set below, and the callbacks use only the captured positionType, poolId and
            // configItem.
            loader.startLoad(new AdLoadCallback() {

                @Override
                public void onAdLoaded() {
                    long t = System.currentTimeMillis();
                    AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionType
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
                    // Unmarking before triggerNextItem matters: processNextItem's hasPendingLoads
                    // check must not count this finished load. If the order were swapped, the last
                    // load of a batch would leave refreshing set and onQueueEmpty would never be
                    // called.
                    unmarkLoadingFor(AdPositionCache.this, positionType);
                    // Each finished load, whether it succeeded or failed, starts exactly one
                    // queued item. For example, with five queued items and count 2, items one and
                    // two start together, item three starts when either finishes, and so on until
                    // the queue is empty.
                    triggerNextItem(AdPositionCache.this);// 触发下一次加载
                    // Listeners hear about a load as soon as it succeeds. handleLoadResult then
                    // resets the failure count and may still schedule a retry if the position is
                    // below minCacheCount.
                    notifyListenersFor(AdPositionCache.this, loader.getLoaderInfo(), configItem.getAdPositionType());
                    dispatchLoadResult(AdPositionCache.this, true, positionType, configItem);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012425L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    long t = System.currentTimeMillis();
                    AppLogger.w(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionType
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
                    unmarkLoadingFor(AdPositionCache.this, positionType);
                    triggerNextItem(AdPositionCache.this);// 继续处理下一项
                    // 仅在配置了 ad 或 bid 时才处理失败结果
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = configItem.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = configItem.getBidConfigs();
                    boolean hasAd = adConfig != null && !adConfig.isEmpty();
                    boolean hasBid = bidConfigs != null && !bidConfigs.isEmpty();
                    if (hasAd || hasBid) {
                        dispatchLoadResult(AdPositionCache.this, false, positionType, configItem);
                    }
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012425L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            AppLogger.i(LOG_TAG,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionType
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
            // The session key is a fixed prefix followed by the pool id, so every loader started
            // for the same pool carries the same key.
            loader.setSessionKey(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
            //初始化位置的基本配置。
            loader.initPositionConfig(configItem, requestStartTime, localLoadTime);
            // 从配置列表中移除当前项
            configItems.remove(configItem);
            // The item leaves the queue before the mark is added. A later refillCache or
            // processNextItem pass therefore cannot pick up this same item again.
            markLoading(positionType);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The write lock makes each add or remove exclusive with concurrent readers in isLoading and
     * hasPendingLoads. Adding a type that is already present leaves the set unchanged, so marks do
     * not stack.
     */
    private void markLoading(String positionType) {
        long t = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            loadingKeys.add(positionType);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    private void unmarkLoading(String positionType) {
        long t = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            loadingKeys.remove(positionType);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    private boolean isLoading(String positionType) {
        long t = System.currentTimeMillis();
        boolean ret;
        cacheLock.readLock().lock();
        try {
            ret = loadingKeys.contains(positionType);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
        return ret;
    }

    /**
     * Reports whether any position, from either load path, still has a loader in flight.
     * processNextItem uses it to decide whether the batch has truly finished.
     */
    private boolean hasPendingLoads() {
        long t = System.currentTimeMillis();
        boolean ret;
        cacheLock.readLock().lock();
        try {
            ret = loadingKeys.size() > 0;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
        return ret;
    }

    private int getFailureCount(String positionType) {
        long t = System.currentTimeMillis();
        // The entry is created with 0 first, so a position with no history reads as 0 instead of
        // failing when the Integer is unboxed.
        ensureFailureEntry(positionType);
        int retCount = failureCounts.get(positionType).intValue();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retCount;
    }

    private void resetFailureCount(String positionType) {
        long t = System.currentTimeMillis();
        // Runs after every successful load and whenever a delayed retry finds enough cache, so the
        // next failure sequence starts again at the minDuration delay.
        failureCounts.put(positionType, 0);
        AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionType
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the only place a count above 0 is stored. runPrefetch writes it when its retry goes
     * ahead, which is why handleLoadResult reads the stored value plus one instead of incrementing
     * the map itself.
     */
    private void putFailureCount(String positionType, int count) {
        long t = System.currentTimeMillis();
        failureCounts.put(positionType, count);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Covers both a missing key and a key mapped to null, leaving an Integer 0 in either case.
     * After this call, failureCounts.get(positionType) is never null.
     */
    private void ensureFailureEntry(String positionType) {
        long t = System.currentTimeMillis();
        if (failureCounts.containsKey(positionType)) {
            if (failureCounts.get(positionType) == null) {
                failureCounts.put(positionType, 0);
            }
        } else {
            failureCounts.put(positionType, 0);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem) {
        long t = System.currentTimeMillis();
        String positionKey = String.valueOf(configItem.getAdPositionType());
        // 使用主工厂获取缓存数量
        AdLoaderCache4 factory = AdLoaderPool.getPrimaryFactory();
        // A position counts as stocked when the primary factory holds at least minCacheCount
        // loaders for it. For example, with minCacheCount 2, counts of 2 or 3 are enough and 1 is
        // not. A minCacheCount of 0 or less is always enough.
        int adCount = factory.countLoaders(positionKey, true);
        boolean ret;
        if (adCount >= configItem.minCacheCount) {
            ret = true;
        } else {
            ret = false;
        }
        AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adCount
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configItem.minCacheCount);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void fetchConfigs(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long t = System.currentTimeMillis();
        // Recorded at the start of every fetch. loadItem and loadItemDirect later pass it,
        // together with localLoadTime, to initPositionConfig.
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean localCfg = PositionCacheStore.getHighEcpmConfig();
        // The stored config is read once, before any network call. The error handler falls back to
        // that same snapshot, which may be one the expiry check just rejected, either for age or
        // because it was null.
        if (isConfigExpired(localCfg)) {
            AdDispatcher.getInstance(AppInitializer.getApplication()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {

                @Override
                public void onSuccess(HighEcpmPositionConfigBean cfg) {
                    long t = System.currentTimeMillis();
                    // lastFetchTime moves only on a successful network fetch. After a failure, the
                    // next call still counts the config as expired and goes back to the network.
                    setLastFetchTime(AdPositionCache.this, System.currentTimeMillis());
                    setLocalLoadTime(AdPositionCache.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(cfg);
                    // The caller receives the items before the new config is written to the store.
                    // Anything the caller reads from PositionCacheStore synchronously inside the
                    // callback still sees the previous copy.
                    callback.onSuccess(collectBeanConfigs(AdPositionCache.this, cfg));
                    //保存最新的配置，用于下次使用
                    PositionCacheStore.saveHighEcpmConfig(cfg);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012426L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long t = System.currentTimeMillis();
                    // Failures are reported through ErrorRecord on every network error, whether or
                    // not a stored copy can stand in.
                    setLocalLoadTime(AdPositionCache.this, System.currentTimeMillis());
                    {
                        ErrorRecord err = new ErrorRecord();
                        err.type = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                        err.message = message;
                        ReportUploader.reportBean(err);
                    }
                    // A stored copy, even a stale one, is passed on as a success, so callers
                    // cannot tell it apart from fresh data. Only a missing stored config reaches
                    // onError.
                    if (localCfg != null) {
                        BottomAdPoolManager.getInstance().updateHighEcpmConfig(localCfg);
                        callback.onSuccess(collectBeanConfigs(AdPositionCache.this, localCfg));
                    } else {
                        callback.onError(message);
                    }
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012426L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            // This is the fresh-config path. The callback runs synchronously here and
            // lastFetchTime is left unchanged, so the 12-hour window keeps counting from the last
            // network success.
            localLoadTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateHighEcpmConfig(localCfg);
            callback.onSuccess(collectPoolConfigs(localCfg));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void refillCache(int count) {
        long t = System.currentTimeMillis();
        // Both exits from the batch call onQueueEmpty and clear refreshing. One exit is this case,
        // where nothing was fetched; the other is where every fetched item already has enough
        // cache.
        if (configItems == null || configItems.isEmpty()) {
            AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            refreshing.compareAndSet(true, false);
            AdCacheManager2.getInstance().onQueueEmpty();
        } else {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> readyItems = new ArrayList<>();
            // Stocked items are collected first and removed in one removeAll after the loop.
            // Removing them inside the for-each would throw ConcurrentModificationException.
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItems) {
                // 缓存已足够的项无需再加载
                if (hasEnoughCache(item)) {
                    readyItems.add(item);
                }
            }
            configItems.removeAll(readyItems);
            if (configItems.isEmpty()
                    ) {
                //没有其他数据了时，比如只有一条，一次加载之后没有剩余可以加载了。
                AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                AdCacheManager2.getInstance().onQueueEmpty();
                refreshing.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012427L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // 如果加载项小于指定数量，则加载全部
            if (configItems.size() < count) {
                count = configItems.size();
            }
            // Each pass takes the current head, because loadItem always removes the item it is
            // given. The empty check is needed because a skipped item can make loadItem consume
            // more than one entry.
            for (int i = 0; i < count; i++) {
                if (configItems.isEmpty()
                        ) {
                    break;
                }
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = configItems.get(0);
                loadItem(item);
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectPoolConfigs(HighEcpmPositionConfigBean localCfg) {
        long t = System.currentTimeMillis();
        // Builds a new list with poolConfigs first and errorPoolConfigs after, skipping whichever
        // is null or empty. The argument itself must be non-null, since its fields are read
        // directly.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        if (localCfg.poolConfigs != null && !localCfg.poolConfigs.isEmpty()) {
            list.addAll(localCfg.poolConfigs);
        }
        if (localCfg.errorPoolConfigs != null && !localCfg.errorPoolConfigs.isEmpty()) {
            list.addAll(localCfg.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Static forwarder so the anonymous callbacks can reach the private collectPoolConfigs. It
     * returns a raw List holding the same item objects.
     */
    public static List collectBeanConfigs(AdPositionCache adPositionCache, HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long t = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> ret = adPositionCache.collectPoolConfigs(highEcpmPositionConfigBean);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static int computeDelayMillis(int failureCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem) {
        long t = System.currentTimeMillis();
        // Spreads the delay evenly from minDuration to maxDuration over stepCount steps. For
        // example, with min 5, max 30 and stepCount 6, stepIndex is 5 and step is 5: failure 1
        // gives 5, failure 3 gives 15, and failure 8 gives 40, which is capped at 30. A stepCount
        // of 1 or less makes step equal to max minus min, so the second failure already reaches
        // max.
        int stepIndex = Math.max(1, configItem.stepCount - 1);
        int maxDuration = configItem.maxDuration;
        int minDuration = configItem.minDuration;
        int step = (maxDuration - minDuration) / stepIndex;
        int interval = minDuration + (failureCount - 1) * step;
        int finalDelay = Math.min(interval, maxDuration);
        AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configItem.minDuration
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + configItem.maxDuration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + configItem.stepCount + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + step
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + finalDelay
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The durations are treated as seconds. The capped value is multiplied by 1000 to give the
        // milliseconds that handleLoadResult uses as the delay, so 30 becomes 30000.
        int index = finalDelay * 1000;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 通知所有监听器广告已加载
     * <p>
     * 该方法遍历所有注册的监听器，并分发 ScoredItem 对象，将广告源信息和广告位类型传递给监听器。
     * </p>
     *
     * @param adSource       广告源信息
     * @param adPositionType 广告位类型
     */
    private void notifyListeners(AdSourceConfig adSource, int adPositionType) {
        long t = System.currentTimeMillis();
        // Each listener gets its own new ScoredItem built from the loader's info and the position
        // type. A listener cannot mutate the object another listener receives.
        for (Envelope<ScoredItem> listener : listeners) {
            listener.dispatch(new ScoredItem(adSource, 2, adPositionType));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发广告加载流程的下一步操作
     * <p>
     * 该方法会调用 processNextItem 方法，处理下一个广告配置项。
     * </p>
     */
    public static void triggerNextItem(AdPositionCache cache) {
        long t = System.currentTimeMillis();
        // Public static entry used by loadItem's callbacks to reach the private processNextItem on
        // the given instance.
        cache.processNextItem();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadResult(boolean success, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem) {
        long t = System.currentTimeMillis();
        // A success clears the failure history before the stock check. If a success still leaves
        // the position short, the retry below is scheduled with failure count 1, which uses the
        // shortest delay.
        if (success) {
            resetFailureCount(positionKey);// 成功时重置计数
        }

        // 缓存已足够时无需再加载
        boolean enoughCache = hasEnoughCache(configItem);

        if (enoughCache) {
            AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configItem.getAdPositionType()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 检查该positionKey是否已在延迟队列中
        if (pendingKeys.contains(positionKey)) {
            AppLogger.w(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 增加失败计数
        int failureCount = getFailureCount(positionKey) + 1;
        int delay = computeDelayMillis(failureCount, configItem);

        AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionKey
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + failureCount);

        final int finalFailureCount = failureCount;
        // The retry carries the failure count it was computed with. runPrefetch stores that value,
        // so the next failure for this key computes the next, longer step.
        ThreadUtils2.postMainDelayed(() ->
                        runPrefetch(configItem, positionKey, finalFailureCount)
                , delay);

        // 将positionKey加入延迟队列
        pendingKeys.add(positionKey);

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void runPrefetch(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int count) {
        long t = System.currentTimeMillis();
        AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // 缓存已足够：重置失败次数并移出延迟队列
        if (hasEnoughCache(item)) {
            AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            resetFailureCount(positionKey);
            pendingKeys.remove(positionKey);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 缓存仍不足：保存失败次数，移出延迟队列后重新请求
        putFailureCount(positionKey, count);
        pendingKeys.remove(positionKey);
        // The key leaves pendingKeys before the reload so that this load's result can schedule the
        // next retry. refreshAndLoad then re-resolves the config item, which may be a newer one
        // than the captured item.
        refreshAndLoad(positionKey);

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 直接加载指定广告位配置项的广告
     * <p>
     * 该方法会为指定广告位创建广告位加载器，若该广告位正在加载则直接返回。
     * 加载完成后会更新加载状态，并处理加载结果（成功或失败）。
     * </p>
     *
     * @param configItem 广告位配置信息
     */
    private void loadItemDirect(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem) {
        long t = System.currentTimeMillis();
        // The loader is built from the pool id, the same as in the queue path. This path never
        // touches configItems, so it can run during a batch refresh.
        String positionType = String.valueOf(configItem.getAdPositionType());
        final String poolId = configItem.getAdPoolId();
        NamedValue entryPosition = new NamedValue(poolId);

        // 检查当前项是否正在加载
        if (isLoading(positionType)) {
            AppLogger.i(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + positionType + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Unlike loadItem, this passes null instead of a new AdSlotState as the third constructor
        // argument.
        final AdPositionLoader2 loader = new AdPositionLoader2(AppInitializer.getApplication(), entryPosition, null);
        // Neither callback calls triggerNextItem, because this load is not part of the batch queue
        // and must not pull queued items.
        loader.startLoad(new AdLoadCallback() {

            @Override
            public void onAdLoaded() {
                long t = System.currentTimeMillis();
                AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        , IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
                // Releases the loading mark before handleLoadResult runs, so a later retry for
                // this position is not skipped by the isLoading check.
                unmarkLoadingFor(AdPositionCache.this, positionType);
                notifyListenersFor(AdPositionCache.this, loader.getLoaderInfo(), configItem.getAdPositionType());
                dispatchLoadResult(AdPositionCache.this, true, positionType, configItem);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012426L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long t = System.currentTimeMillis();
                AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
                unmarkLoadingFor(AdPositionCache.this, positionType);
                // Every failure on this path is passed to handleLoadResult, even for items with no
                // ad or bid configs. This differs from loadItem, which filters those out.
                dispatchLoadResult(AdPositionCache.this, false, positionType, configItem);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012426L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        AppLogger.i(LOG_TAG,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + poolId);
        //初始化位置的基本配置。
        loader.initPositionConfig(configItem, requestStartTime, localLoadTime);
        markLoading(positionType);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断配置是否已过期
     *
     * @return 若距离上次获取配置的时间超过 12 小时或配置为空则返回 true，否则返回 false
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cfg) {
        long t = System.currentTimeMillis();
        boolean ret;
        // 每12小时刷新配置
        if (System.currentTimeMillis() - lastFetchTime > 1000 * 60 * 60 * 12 || cfg == null) {
            ret = true;
        } else {
            ret = false;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 判断指定广告位是否允许播放广告
     * <p>
     * 该方法会根据广告源配置信息，检查指定的广告 ID 在对应广告位上是否允许播放广告。
     * 如果配置为空，或该广告位未配置广告 ID 列表，则默认允许播放。
     * </p>
     *
     * @param positionName 广告 ID
     * @param picConfig    广告位配置信息
     * @return 如果允许播放广告，则返回 true，否则返回 false
     */
    public boolean isAllowedForPosition(String positionName, PositionConfigBean picConfig) {
        long t = System.currentTimeMillis();
        //如果本地没有配置就忽略配置；
        // 检查配置是否为空
        AdConfig6 adSourceConfig = PositionCacheStore.getAdSourceConfig();
        // Any missing piece of configuration allows the source: a null picConfig, no source
        // config, or an empty position list. Blocking happens only when an explicit list exists.
        if (picConfig == null || adSourceConfig == null || adSourceConfig.positionItems == null || adSourceConfig.positionItems.size() == 0) {
            AppLogger.w(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012427L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        // Logging only: in debug mode, every position type and its source ids are written into one
        // debug line. The decision below does not depend on this block.
        if (AppInitializer.isDebugMode()) {
            StringBuilder content = new StringBuilder();
            content.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            for (AdConfig6.PositionItem item : adSourceConfig.positionItems) {
                content.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                content.append(item.adPositionType);
                content.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                List<String> adIds = item.sourceIds;
                if (adIds != null) {
                    for (String id : adIds) {
                        content.append(id);
                        content.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
                content.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            AppLogger.d(LOG_TAG, content.toString());

        }
        int adPositionType = picConfig.getAdPositionType();
        // Only the first entry whose type matches decides the result. Later entries with the same
        // type are never consulted.
        for (AdConfig6.PositionItem item : adSourceConfig.positionItems) {
            if (adPositionType == item.adPositionType) {
                List<String> adIds = item.sourceIds;
                if (adIds != null && !adIds.isEmpty()) {
                    // sourceIds works as a block list. For example, with sourceIds ["a","b"],
                    // positionName "b" returns false and "c" returns true. A null or empty list
                    // falls through and returns true.
                    boolean result = !item.sourceIds.contains(positionName);
                    AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionName
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + result);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1716202012427L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }
                AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012427L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
        }
        // A position type with no entry at all is allowed.
        AppLogger.d(LOG_TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean removeListener(Envelope<ScoredItem> listener) {
        long t = System.currentTimeMillis();
        // Returns false when the listener was never added. ArrayList.remove drops only the first
        // equal entry.
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    public void addListener(Envelope<ScoredItem> listener) {
        long t = System.currentTimeMillis();
        // There is no duplicate check, so adding the same listener twice doubles its
        // notifications.
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从服务器获取广告配置项列表，失败时回退到本地配置
     *
     * @param callback 获取广告配置信息结果的回调函数，处理成功获取配置或获取失败的情况
     */
    public void fetchRemoteConfigs(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long t = System.currentTimeMillis();
        // The stored copy is read before the request and is used only as a fallback on error. Its
        // age is not checked first, which is the difference from fetchConfigs.
        requestStartTime = System.currentTimeMillis();
        // 获取本地高ECPM配置
        HighEcpmPositionConfigBean localCfg = PositionCacheStore.getHighEcpmConfig();
        // The success branch matches fetchConfigs: it moves lastFetchTime and localLoadTime,
        // updates BottomAdPoolManager, hands the items to the caller and only then saves the
        // config.
        AdDispatcher.getInstance(AppInitializer.getApplication()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {

            @Override
            public void onSuccess(HighEcpmPositionConfigBean cfg) {
                long t = System.currentTimeMillis();
                setLastFetchTime(AdPositionCache.this, System.currentTimeMillis());
                setLocalLoadTime(AdPositionCache.this, System.currentTimeMillis());
                BottomAdPoolManager.getInstance().updateHighEcpmConfig(cfg);

                callback.onSuccess(collectBeanConfigs(AdPositionCache.this, cfg));

                // 同时保存配置到本地存储
                PositionCacheStore.saveHighEcpmConfig(cfg);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012426L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long t = System.currentTimeMillis();
                setLocalLoadTime(AdPositionCache.this, System.currentTimeMillis());
                // 上报错误日志
                {
                    ErrorRecord err = new ErrorRecord();
                    err.type = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    err.message = message;
                    ReportUploader.reportBean(err);
                }
                // A stored copy, however old, is passed on as a success. onError reaches the
                // caller only when nothing is stored.
                if (localCfg != null) {
                    AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(localCfg);
                    callback.onSuccess(collectBeanConfigs(AdPositionCache.this, localCfg));
                } else {
                    AppLogger.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    callback.onError(message);
                }

                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012426L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static List setConfigItems(AdPositionCache adPositionCache, List beans) {
        long t = System.currentTimeMillis();
        // Replaces the queue reference with the given list rather than copying it. Later removals
        // therefore mutate the passed list, and a null argument would leave configItems null,
        // which refillCache checks for.
        adPositionCache.configItems = beans;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return beans;
    }

    public static AtomicBoolean getRefreshing(AdPositionCache adPositionCache) {
        long t = System.currentTimeMillis();
        // Returns the live flag object rather than a snapshot, so callers can compareAndSet it
        // directly, as startRefresh's error handler does.
        AtomicBoolean ret = adPositionCache.refreshing;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void notifyListenersFor(AdPositionCache adPositionCache, AdSourceConfig adSource, int adPositionType) {
        long t = System.currentTimeMillis();
        adPositionCache.notifyListeners(adSource, adPositionType);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static long setLocalLoadTime(AdPositionCache adPositionCache, long currentTimeMillis) {
        long t = System.currentTimeMillis();
        // Records when config items became available. fetchConfigs' callbacks use it on both
        // success and error, and loaders receive it through initPositionConfig.
        adPositionCache.localLoadTime = currentTimeMillis;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return currentTimeMillis;
    }

    public static long setLastFetchTime(AdPositionCache adPositionCache, long currentTimeMillis) {
        long t = System.currentTimeMillis();
        // Only successful network fetches call this. Those calls restart isConfigExpired's 12-hour
        // window.
        adPositionCache.lastFetchTime = currentTimeMillis;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return currentTimeMillis;
    }

    public static void dispatchLoadResult(AdPositionCache adPositionCache, boolean success, String positionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem) {
        long t = System.currentTimeMillis();
        // The entry point used by both loaders' callbacks. Every load result that should be able
        // to schedule a retry passes through this forwarder into handleLoadResult.
        adPositionCache.handleLoadResult(success, positionType, configItem);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void unmarkLoadingFor(AdPositionCache adPositionCache, String positionType) {
        long t = System.currentTimeMillis();
        adPositionCache.unmarkLoading(positionType);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasEnoughCacheFor(AdPositionCache adPositionCache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t = System.currentTimeMillis();
        // Static access to the private stock check, used by refreshAndLoad and preloadPosition to
        // decide whether to load at all.
        boolean ret = adPositionCache.hasEnoughCache(item);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void refillCacheAsync(AdPositionCache adPositionCache, int count) {
        long t = System.currentTimeMillis();
        // Despite its name, this runs refillCache synchronously on the calling thread. It is
        // invoked from startRefresh's success callback.
        adPositionCache.refillCache(count);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadItemDirectFor(AdPositionCache adPositionCache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t = System.currentTimeMillis();
        // Forwards to loadItemDirect, which itself returns early if the position is already
        // loading. Callers therefore need not check loadingKeys first.
        adPositionCache.loadItemDirect(item);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012427L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
