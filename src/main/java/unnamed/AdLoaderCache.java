/*
 * Exposes the AdLoaderPool behaviour inherited from the superclass through the AdLoaderCache2
 * interface, so callers can register, look up, check, cache and remove ad loaders by a plain key.
 * Most methods prepend a string from IIi1Ill.li1llI1ll to the caller's key and then call an
 * inherited pool method. Loader requests are built as AdConfig3 objects and handed to acquire or
 * acquireTwo. isCached is the one method that reads the pools map directly and does its own
 * pruning and filtering.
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
 * 广告加载器缓存池，用于复用已经实例化的广告加载器对象。
 */
public final class AdLoaderCache extends AdLoaderPool implements AdLoaderCache2 {
    
    /**
     * Extends the inherited tag, which isCached later uses as its log tag.
     */
    public AdLoaderCache() {
        tag += IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }
    
    @Override
    public void registerLoaders(String debugType, AdLoaderPool2 loaderPool) {
        // This timing block appears in most methods. It prints the elapsed milliseconds only when
        // they exceed the constant below, and it leaves the method's result unchanged.
        long startTime = System.currentTimeMillis();
        // Loaders are fetched from the other pool with the plain debugType and stored here under
        // the prefixed key. Later lookups with the same type can then find them.
        refillPoolDefault(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + debugType, loaderPool.getLoaders(debugType));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isAdReady(String keyword, @Nullable String typeValue, @Nullable String extraKey) {
        long startTime = System.currentTimeMillis();
        // typeValue and extraKey may be null and are passed unchanged to the inherited matcher.
        boolean result = hasMatchingDefault(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + keyword, typeValue, extraKey);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public String describePool(String unitId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        String prefixType = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String fullKey = prefixType + unitId;
        
        // 检查是否存在对应的pool
        ConcurrentSkipListSet<LoaderEntry> pool = pools.get(fullKey);
        // With no pool for the key, the result is only the builder's initial text.
        if (pool != null) {
            builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            builder.append(fullKey);
            builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            
            // Loader keys are appended in the set's sort order, each followed by a separator. The
            // skip-list iterator is weakly consistent, so concurrent changes do not throw.
            for (LoaderEntry entry : pool) {
                builder.append(entry.loader.getKey());
                builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        
        String result = builder.toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public AdLoader obtainLoader(String lookupKey, @Nullable String positionType, @Nullable String keyword, boolean shouldCache) {
        long startTime = System.currentTimeMillis();
        // Arguments map by position, not by name. positionType becomes the scene, keyword the unit
        // id, and shouldCache the preload flag. Test mode is always on here.
        AdLoader loader = acquire(AdConfig3.Builder.create(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + lookupKey)
                .setTestMode(true)
                .setScene(positionType)
                .setUnitId(keyword)
                .setPreload(shouldCache)
                .build());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
    
    @Override
    public Set<LoaderEntry> getEntries(String loaderType) {
        long startTime = System.currentTimeMillis();
        // Passes false as the flag that getFilteredEntries lets the caller choose.
        Set<LoaderEntry> entries = getEntries(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loaderType, false);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return entries;
    }
    
    @Override
    public void putLoader(String lookupKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader goes to removeLoader under the prefixed key, so this call takes it out of the
        // pool. addLoader2 or cacheLoader store a loader instead.
        removeLoader(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + lookupKey, loader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // Returns all pools with no prefix and no filtering.
        Collection<? extends SortedSet<LoaderEntry>> sets = getAllPools();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sets;
    }
    
    @Override
    public Set<LoaderEntry> getFilteredEntries(String unitId, boolean shouldCheckLoader) {
        long startTime = System.currentTimeMillis();
        String prefix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        Set<LoaderEntry> entries = getEntries(prefix + unitId, shouldCheckLoader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader getOrCreateLoader(
            String lookupKey,
            @Nullable String positionType,
            @Nullable String scene,
            @Nullable AdLoader oldLoader,
            boolean isPreload,
            boolean isInvalid) {
        long startTime = System.currentTimeMillis();
        // isPreload goes to setCacheEnabled and isInvalid to setPreload. Read these flags by their
        // setters, not by the parameter names. oldLoader may be null.
        AdLoader loader = acquire(
            AdConfig3.Builder.create(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + lookupKey)
                .setTestMode(true)
                .setScene(positionType)
                .setUnitId(scene)
                .setLoader(oldLoader)
                .setCacheEnabled(isPreload)
                .setPreload(isInvalid)
                .build()
        );
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader getLoader(String unitId, @Nullable String positionType, @Nullable String scene) {
        long startTime = System.currentTimeMillis();
        // Test mode is off here. No loader, cache or preload flag is set, so those stay at the
        // builder's defaults.
        AdLoader loader = acquire(
            AdConfig3.Builder.create(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + unitId)
                .setTestMode(false)
                .setScene(positionType)
                .setUnitId(scene)
                .build()
        );
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void addLoader2(String lookupKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // lookupKey is passed without the prefix because cacheLoader adds it. Prefixing it here as
        // well would apply it twice.
        cacheLoader(lookupKey, loader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String unitId, String boardType, int widthSize) {
        long startTime = System.currentTimeMillis();
        // Only the unit id is prefixed. boardType and widthSize pass through unchanged.
        AdLoader loader = findBySourceId(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + unitId, boardType, widthSize);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean isCached(String unitId, String keyword) {
        long startTime = System.currentTimeMillis();
        // A null keyword returns false before the pools map is touched.
        if (keyword == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012455L) {
                System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String key = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + keyword;
        if (pools.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> entries = pools.get(key);
            Set<LoaderEntry> filteredEntries = entries;
            // Expired entries are removed in place from the live pool before the search. Only
            // loaders kept by removeExpired can match.
            if (filteredEntries != null && !entries.isEmpty()) {
                removeExpired(entries);
            }
    
            // In debug mode, the pruned pool is logged under the constructor's tag.
            if (AppInitializer.isDebugMode()) {
                AppLogger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entries.toString());
            }
            // When forced refresh is on, the search runs over a copy. The copy keeps only entries
            // for which isEligibleLoader returns false. Otherwise the search runs over the live
            // pool.
            if (AdConfigManager.getInstance().shouldForceRefresh()) {
                Set<LoaderEntry> eligibleEntries = new HashSet<>();
                for (LoaderEntry entry : entries) {
                    if (!isEligibleLoader(entry.loader)) {
                        eligibleEntries.add(entry);
                    }
                }
                filteredEntries = eligibleEntries;
            }
    
            for (LoaderEntry entry : filteredEntries) {
                AdPositionLoader2 positionLoader = entry.loader.getPositionLoader();
                // A match needs a position loader whose ad unit id equals unitId. For example, if
                // the first entry has no position loader and the second has a matching id, the
                // first is skipped and true is returned at the second.
                if (positionLoader != null && positionLoader.getAdUnitId().equals(unitId)) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1716202012455L) {
                        System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void cacheLoader(String lookupKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // release() runs on the loader before it is added, so the pool only ever receives released
        // loaders. A null loader throws here, before anything is stored.
        loader.release();
        String newKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + lookupKey;
        addLoader(newKey, loader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String unitId, @Nullable String poolType, @Nullable String keyword, @Nullable AdLoader loader, boolean isCached) {
        long startTime = System.currentTimeMillis();
        // Preload is always set, whatever the caller passes. An array comes back from acquireTwo.
        AdLoader[] loaders = acquireTwo(
            AdConfig3.Builder.create(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + unitId)
                .setTestMode(true)
                .setScene(poolType)
                .setUnitId(keyword)
                .setLoader(loader)
                .setCacheEnabled(isCached)
                .setPreload(true)
                .build()
        );
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void removeLoaders(String unitId) {
        long startTime = System.currentTimeMillis();
        // Clears the whole pool for the prefixed unit id, not just one loader.
        clearPool(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + unitId);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012455L) {
            System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<LoaderEntry> getLoaders(String key) {
        // Delegates to getEntries(String), which adds the prefix, so key must be the plain key.
        // This overload has no timing block.
        return getEntries(key);
    }
}
