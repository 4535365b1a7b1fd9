/*
 * Maps caller unit ids onto the loader pools inherited from AdLoaderPool. Every method that takes
 * a unit id prepends one decoded prefix before delegating, so callers pass plain ids while the
 * pools are keyed by prefixed ids; putAdLoader gets the prefix through updateLoader. Lookups that
 * acquire loaders describe the request with an AdConfig3 built by its builder, and each method
 * sets the flags differently. Each overridden method times its delegation with the wall clock and
 * prints the elapsed milliseconds only when they exceed a fixed threshold. onEmptyPool is the one
 * path that leaves the pool and asks AdPositionCache for a new ad.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * <h1>广告池管理类</h1>
 */
public final class AdCacheManager extends AdLoaderPool implements AdLoaderCache4 {

    /**
     * Runs the implicit super() first, then appends a decoded suffix to the inherited tag used in
     * log output.
     */
    public AdCacheManager() {
        tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The pool argument only supplies the loaders; the stored set is rebuilt by refillPoolDefault
     * under this manager's prefixed key.
     */
    @Override
    public void registerLoaders(String unitId, AdLoaderPool2 pool) {
        final long start = System.currentTimeMillis();
        // the pool is queried with the plain unit id, the entries are stored under the prefixed key
        refillPoolDefault(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, pool.getLoaders(unitId));
        final long time = System.currentTimeMillis() - start;
        // The same threshold check ends every method, so timing output appears only for calls
        // slower than this constant.
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns only the decoded header when no pool exists for the id; otherwise it appends the
     * prefixed key, then each entry's description followed by a separator, in the set's sorted
     * order.
     */
    @Override
    public String describePool(String unitId) {
        final long start = System.currentTimeMillis();
        // The parameter is reassigned here, so both the pool lookup and the text use the prefixed
        // key rather than the caller's id.
        unitId = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ConcurrentSkipListSet<LoaderEntry> entries = pools.get(unitId);
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(unitId);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : entries) {
                sb.append(entry.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String info = sb.toString();
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * The cache argument only sets the preload flag; test mode is forced on, no existing loader is
     * passed and caching is disabled.
     */
    @Override
    public AdLoader getLoader(String unitId, boolean cache) {
        final long start = System.currentTimeMillis();
        final AdLoader loader = acquire(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId)
                .setTestMode(true)
                .setLoader(null)
                .setCacheEnabled(false)
                .setPreload(cache)
                .build());
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<LoaderEntry> getLoaders(String unitId) {
        final long start = System.currentTimeMillis();
        final Set<LoaderEntry> set = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, true);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Values of zero or below do nothing but the timing check; a positive option is logged and
     * then used, as a decimal string, as the position id for a new request.
     */
    @Override
    public void onEmptyPool(int option) {

        final long start = System.currentTimeMillis();
        if (option > 0) {

            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + option + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdPositionCache.getInstance().requestAd(String.valueOf(option), "");

        }
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * getAllPools is read through a raw Collection, so returning it as sets of LoaderEntry is an
     * unchecked conversion.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        final long start = System.currentTimeMillis();
        final Collection all = getAllPools();
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    /**
     * Same delegation as the one-argument getLoaders, except the caller chooses the randomly flag
     * instead of it being fixed to true.
     */
    @Override
    public Set<LoaderEntry> getFilteredEntries(String unitId, boolean randomly) {
        final long start = System.currentTimeMillis();
        final Set<LoaderEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, randomly);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * The old loader, which may be null, goes into the config; the test argument sets the
     * cache-enabled flag and preload is passed through unchanged.
     */
    @Override
    public AdLoader swapLoader(String unitId, @Nullable AdLoader old, boolean test, boolean preload) {
        final long start = System.currentTimeMillis();
        final AdLoader loader = acquire(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId)
                .setTestMode(true)
                .setLoader(old)
                .setCacheEnabled(test)
                .setPreload(preload)
                .build());
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Clears the whole pool stored under the prefixed key, not a single loader.
     */
    @Override
    public void removeLoader(String unitId) {
        final long start = System.currentTimeMillis();
        clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the unprefixed id on purpose: updateLoader adds the prefix, so adding it here too
     * would store the loader under a doubled prefix.
     */
    @Override
    public void putAdLoader(String unitId, AdLoader loader) {
        final long start = System.currentTimeMillis();
        updateLoader(unitId, loader);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike updateLoader, the loader is added without prepareForCache being called on it first.
     */
    @Override
    public void putLoader(String unitId, AdLoader loader) {
        final long start = System.currentTimeMillis();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, loader);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both weight values are passed unchanged to findBySourceId, and its result is returned as is.
     */
    @Override
    public AdLoader createLoader(String unitId, String weightStr, int weightInt) {
        final long start = System.currentTimeMillis();
        final AdLoader loader = findBySourceId(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, weightStr, weightInt);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The loader must not be null, since prepareForCache is called on it before it is added to the
     * prefixed pool.
     */
    @Override
    public void updateLoader(String unitId, AdLoader loader) {
        final long start = System.currentTimeMillis();
        loader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, loader);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers through hasReadyLoader, so the result reflects what the pool counts as ready rather
     * than whether any entry exists.
     */
    @Override
    public boolean hasLoader(String unitId) {
        final long start = System.currentTimeMillis();
        final boolean hasLoader = hasReadyLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }


    /**
     * The only acquire call with test mode off; preload is never set, so it keeps whatever default
     * the builder holds.
     */
    @Override
    public AdLoader findLoader(String unitId) {
        final long start = System.currentTimeMillis();
        final AdLoader loader = acquire(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId)
                .setTestMode(false)
                .setLoader(null)
                .setCacheEnabled(false)
                .build());
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The cache flag goes straight to countLoaders2 together with the prefixed key.
     */
    @Override
    public int countLoaders(String unitId, boolean cache) {
        final long start = System.currentTimeMillis();
        final int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, cache);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Uses acquireTwo, which returns an array instead of one loader; scene and unit id are
     * explicitly cleared, preload is forced on, and newFirst, which may be null, is passed as the
     * loader.
     */
    @Override
    public AdLoader[] getLoaders(String unitId, @Nullable AdLoader newFirst, boolean test) {
        final long start = System.currentTimeMillis();
        final AdLoader[] loaders = acquireTwo(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId)
                .setTestMode(true)
                .setScene(null)
                .setUnitId(null)
                .setLoader(newFirst)
                .setCacheEnabled(test)
                .setPreload(true)
                .build());
        final long time = System.currentTimeMillis() - start;
        if (time > 1716202012459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Passes the tag to the superclass and skips the suffix that the no-argument constructor
     * appends.
     */
    public AdCacheManager(String tag) {
        super(tag);
    }
}
