/*
 * Wraps the ad loader pool operations inherited from AdLoaderPool behind the NamedProvider
 * methods. Each call is timed with System.currentTimeMillis, and the elapsed milliseconds are
 * printed to standard output only when they exceed a fixed threshold. Most methods delegate
 * straight to one inherited call such as addLoader, getEntries, acquire or acquireTwo; the
 * loader-building ones first assemble an AdConfig3 from the key and flags. registerLoaders alone
 * has its own logic: it reads a key's loaders from another pool, drops disabled ones, moves
 * bidding loaders whose eCPM reaches the configured floor price into the tertiary factory pool,
 * and hands the rest to refillPool.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器池的实现，各方法会记录执行耗时
 */
public final class AdLoaderRegistry extends AdLoaderPool implements NamedProvider {

    /**
     * No-argument constructor uses the parent's default setup, then extends the inherited log tag.
     */
    public AdLoaderRegistry() {
        super();
        // The suffix is appended to whatever tag the parent constructor set, so it must run after
        // super().
        this.tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Passes the loader version to the parent; the tag keeps the value the parent gave it.
     */
    public AdLoaderRegistry(String loaderVersion) {
        super(loaderVersion);
    }

    public AdLoaderRegistry(String loaderVersion, boolean enabled) {
        super(loaderVersion);
        // Stores the inverse of the flag, so passing enabled=true leaves the pool not disabled.
        this.disabled = !enabled;
    }

    /**
     * 按底价筛选加载器，达到底价的加载器转移到另一个池
     *
     * @param key         标识加载器的资源ID
     * @param loaderPool2 被抽取广告加载器的池
     */
    @Override
    public void registerLoaders(String key, AdLoaderPool2 loaderPool2) {
        // Wall-clock start for the timing check at the end; the same pattern wraps every method
        // below.
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // 获取原始加载器集合
        Set<LoaderEntry> loaders = loaderPool2.getLoaders(key);
        // 存在则处理
        if (loaders != null && !loaders.isEmpty()) {
            // 获取需要移除对象
            Set<LoaderEntry> needRemoves = new HashSet<>();
            // When ads are globally off or no floor price is configured, nothing is moved or
            // removed, but refillPool still runs below with an empty removal set.
            if (AdConfigManager.isAdEnabled()) {
                // 获取底价
                Double floorPrice = AdConfigManager.getFloorPrice();
                // A null floor price skips all filtering, so every loader, disabled ones included,
                // stays in the set.
                if (floorPrice != null) {
                    AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
                    // 判断转移广告加载器
                    for (LoaderEntry loaderEntry : loaders) {
                        // Each entry wraps one loader; the entry, not the loader, is what gets
                        // removed from the set.
                        AdLoader loader = loaderEntry.loader;
                        // 被禁用的加载器直接移除
                        if (loader.isDisabled()) {
                            // Disabled loaders are collected for removal regardless of price and
                            // are not transferred anywhere.
                            needRemoves.add(loaderEntry);
                            continue;
                        }
                        // The ad position type becomes the key under which a transferred loader is
                        // stored in the tertiary pool.
                        int adLoadStrategy = loader.getAdPosType();
                        // 高于或等于底价，剔除加载器
                        if (loader.isBidding() && loader.getEcpm() >= floorPrice) {
                            // Only bidding loaders are compared to the floor, and the comparison
                            // is inclusive: with a floor of 2.0, an eCPM of 2.0 is transferred
                            // while 1.99 stays in the source set.
                            AppLogger.debugLong(tag, loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
                            // 转移加载器至另一个池，并从原始加载器集合移除
                            AdLoaderPool.getTertiaryFactory().addLoader2(String.valueOf(adLoadStrategy), loaderEntry.loader);
                            // Removal is deferred until after the loop, because removing from
                            // loaders while iterating over it could break the iteration.
                            needRemoves.add(loaderEntry);
                        } else if (!loader.isBidding()) {
                            // Non-bidding loaders are only logged and stay in the set; bidding
                            // loaders below the floor fall through both branches without logging.
                            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // 对需要移除的加载器做处理
                    if (!needRemoves.isEmpty()) {
                        // removeAll returns false when the set did not change; in that case each
                        // entry is removed one by one as a second attempt.
                        if (!loaders.removeAll(needRemoves)) {
                            for (LoaderEntry e : needRemoves) {
                                loaders.remove(e);
                            }
                        }
                    }
                    // Logs the count that remains after removals, which is the set passed on to
                    // refillPool.
                    AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 刷新加载器池
            refillPool(key, loaders, needRemoves);
        } else {
            // A null or empty set for the key skips refillPool entirely and only logs the key.
            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        // The elapsed time is compared to a fixed constant; output goes to standard output only
        // above it, and otherwise the measurement is discarded.
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除键
     *
     * @param key 标识加载器的资源ID
     */
    @Override
    public void removeKey(String key) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Delegates entirely to the inherited clearPool for the key.
        clearPool(key);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否拥有准备就绪的加载器
     *
     * @param key 标识加载器的资源ID
     * @return 存在或者不存在
     */
    @Override
    public boolean hasEntry(String key) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The result comes from the inherited hasReadyLoader; the timing code does not affect it.
        boolean hasLoader = hasReadyLoader(key);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    /***
     * 获取特定键值对
     * @param key 标识加载器的资源ID
     * @return 特定的加载器集合
     */
    @Override
    public Set<LoaderEntry> getLoaders(String key) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Reads entries without removing expired ones, which matches getFilteredEntries(key,
        // false).
        Set<LoaderEntry> loaderEntries = getEntries(key, false);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntries;
    }

    /**
     * 加载器池
     *
     * @param key    标识加载器的资源ID
     * @param loader 加载器
     */
    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Adds the loader to the inherited pool under the key; storeLoader makes the same call.
        addLoader(key, loader);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited collection of every pool's sorted set as it is.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Collection<? extends SortedSet<LoaderEntry>> allGroups = getAllPools();
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allGroups;
    }

    /**
     * 获取池
     *
     * @param key          标识加载器的资源ID
     * @param removeExpire 移除过期的广告
     * @return 广告加载器集合
     */
    @Override
    public Set<LoaderEntry> getFilteredEntries(String key, boolean removeExpire) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Passes the expiry flag through, so true asks getEntries to drop expired entries before
        // returning.
        Set<LoaderEntry> loaderEntries = getEntries(key, removeExpire);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntries;
    }

    /**
     * 构建加载器
     *
     * @param key     标识加载器的资源ID
     * @param preload 是否预缓存
     * @return AdLoader
     */
    @Override
    public AdLoader buildLoader(String key, boolean preload) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Builds a config with no next loader and caching off, takes only the preload flag from
        // the caller, then gets a single loader from acquire.
        AdLoader loader = acquire(AdConfig3.Builder.create(key)
                .setTestMode(true)
                .setLoader(null)
                .setCacheEnabled(false)
                .setPreload(preload)
                .build());
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 移除过期缓存池中的加载器
     *
     * @param entries 加载器集合
     */
    @Override
    public void removeExpired(ConcurrentSkipListSet<LoaderEntry> entries) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Calls the parent version explicitly; calling removeExpired without super would recurse
        // into this override.
        super.removeExpired(entries);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 存储加载器
     *
     * @param key    标识加载器的资源ID
     * @param loader 加载器
     */
    @Override
    public void addLoader2(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Routes through this class's storeLoader, which calls addLoader, so the work is timed
        // twice and the loader lands in the same pool as with putLoader.
        storeLoader(key, loader);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建加载器
     *
     * @param AppId   创意ID
     * @param key     标识加载器的资源ID
     * @param timeOut 超时毫秒
     * @return 加载器
     */
    @Override
    public AdLoader createLoader(String AppId, String key, int timeOut) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Delegates to findBySourceId with the same three arguments unchanged.
        AdLoader adLoader = findBySourceId(AppId, key, timeOut);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 创建加载器
     *
     * @param key        标识加载器的资源ID
     * @param nextLoader 下个广告加载器
     * @param preload    是否缓存
     * @return 广告加载器数组
     */
    @Override
    public AdLoader[] createLoaders(String key, @Nullable AdLoader nextLoader, boolean preload) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Unlike obtainLoader, preload is always true here and the caller's flag drives caching
        // instead; scene and unit id are explicitly null, and acquireTwo returns an array of
        // loaders.
        AdLoader[] loaders = acquireTwo(AdConfig3.Builder.create(key)
                .setTestMode(true)
                .setScene(null)
                .setUnitId(null)
                .setLoader(nextLoader)
                .setCacheEnabled(preload)
                .setPreload(true).build());
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 存储加载器
     *
     * @param key    标识加载器的资源ID
     * @param loader 加载器
     */
    @Override
    public void storeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Same inherited addLoader call as putLoader, timed on its own.
        addLoader(key, loader);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载器
     *
     * @param key 标识加载器的资源ID
     * @return 加载器
     */
    @Override
    public AdLoader fetchLoader(String key) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Shorthand for obtainLoader with no next loader and both caching and preloading off.
        AdLoader adLoader = obtainLoader(key, null, false, false);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 获取广告加载器
     *
     * @param key        标识加载器的资源ID
     * @param nextLoader 下个广告加载器
     * @param cache      是否缓存
     * @param preload    是否预缓存
     * @return 广告加载器
     */
    @Override
    public AdLoader obtainLoader(String key, @Nullable AdLoader nextLoader, boolean cache, boolean preload) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Each flag maps one-to-one onto the AdConfig3 builder; test mode is set to true on every
        // config this class builds.
        AdLoader loader = acquire(AdConfig3.Builder.create(key)
                .setTestMode(true)
                .setLoader(nextLoader)
                .setCacheEnabled(cache)
                .setPreload(preload).build());
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsedTime = endTime - startTime; // 计算运行时间
        if (elapsedTime > 1716202012454L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
