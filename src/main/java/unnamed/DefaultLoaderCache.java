/*
 * Adapts the keyed loader pool inherited from AdLoaderPool to the LoaderManager interface. Nearly
 * every method prefixes the caller's key with the same decoded prefix and delegates to one pool
 * operation such as acquire, addLoader, getEntries, clearPool, hasAvailable or countLoaders2.
 * Lookups that hand out a loader build an AdConfig3 request whose flags differ per method, while
 * storage goes through registerLoader, which marks the loader cached before adding it. peekLoader
 * and putLoader pass the raw key on to other methods of this class, so the prefix is still added
 * exactly once. When a pool runs empty, onEmptyPool asks BottomAdPoolManager to load more.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class DefaultLoaderCache extends AdLoaderPool implements LoaderManager {
    @Override
    public AdLoader[] getLoaders(String str, @Nullable AdLoader reportAdLoader, boolean cacheEnabled) {
        long start = System.currentTimeMillis();
        AdLoader[] adLoaders = acquireTwo(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setTestMode(true).setScene(null).setUnitId(null).setLoader(reportAdLoader).setCacheEnabled(cacheEnabled).setPreload(true).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public void registerLoaders(String str, AdLoaderPool2 adLoaderPool2) {
        long start = System.currentTimeMillis();
        // Reads the loader set for the raw key from the other pool and refills this pool under the
        // prefixed key. The two pools therefore use different key forms for the same name.
        refillPoolDefault(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoaderPool2.getLoaders(str));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerLoader(String str, AdLoader reportAdLoader) {
        long start = System.currentTimeMillis();
        // The loader is marked cached before it enters the pool, so anything reading it from the
        // pool sees the mark.
        reportAdLoader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, reportAdLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isConfigEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String describePool(String str) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A pool is present only if one was created for the prefixed key. When there is none, the
        // result is just the opening text with no key or ids.
        ConcurrentSkipListSet<LoaderEntry> entrySet = this.pools.get(key);
        if (entrySet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iteration follows the sorted order of the ConcurrentSkipListSet, so the position ids
            // appear in the order defined by LoaderEntry's comparison. A new separator follows
            // each id, including the last.
            for (LoaderEntry loaderEntry : entrySet) {
                sb.append(loaderEntry.loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public Set<LoaderEntry> getLoaders(String str) {
        long start = System.currentTimeMillis();
        // Passes false as the filter flag, so it is the same as getFilteredEntries with enabled
        // set to false.
        Set<LoaderEntry> entriesNoRefresh = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entriesNoRefresh;
    }

    @Override
    public void clearLoader(String str) {
        long start = System.currentTimeMillis();
        clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderEnabled(String str, boolean enabled) {
        long start = System.currentTimeMillis();
        // The answer comes entirely from hasAvailable on the prefixed key, with the caller's flag
        // passed through unchanged.
        boolean availableEnabled = hasAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableEnabled;
    }

    @Override
    public void onEmptyPool(int i) {
        long start = System.currentTimeMillis();
        // Logs under the inherited tag, then asks the BottomAdPoolManager singleton to try
        // loading. The int argument plays no part in this.
        AppLogger.debugLong(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().tryLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        // Returns whatever the inherited getAllPools returns, with no key prefixing.
        Collection<? extends SortedSet<LoaderEntry>> allPools = getAllPools();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allPools;
    }

    @Override
    public Set<LoaderEntry> getFilteredEntries(String str, boolean enabled) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader getLoader(String str) {
        long start = System.currentTimeMillis();
        // Unlike fallbackLoader and the array lookup, this request sets test mode off and attaches
        // no loader or cache flag.
        AdLoader loader = acquire(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setTestMode(false).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader(String str, AdLoader reportAdLoader) {
        long start = System.currentTimeMillis();
        // The raw key is passed because registerLoader adds the prefix itself, so prefixing here
        // as well would store under a doubled prefix.
        registerLoader(str, reportAdLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String str, String str2, int i) {
        long start = System.currentTimeMillis();
        // Looks up an existing loader by the extra id and int in the prefixed pool. It does not
        // construct a new loader.
        AdLoader loader = findBySourceId(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2, i);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader peekLoader(String str) {
        long start = System.currentTimeMillis();
        // Uses the raw key, since fallbackLoader adds the prefix. No preferred loader is given and
        // caching is off.
        AdLoader loader = fallbackLoader(str, null, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void replaceLoader(String str, AdLoader reportAdLoader) {
        long start = System.currentTimeMillis();
        // Only removes the given loader from the prefixed pool and adds nothing in its place.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, reportAdLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoadCount(String str, boolean enabled) {
        long start = System.currentTimeMillis();
        // The count comes from countLoaders2 on the prefixed key, and the flag is passed through
        // unchanged.
        int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader fallbackLoader(String str, @Nullable AdLoader reportAdLoader, boolean cacheEnabled) {
        long start = System.currentTimeMillis();
        // Test mode is on, with the caller's loader and cache flag, and the result comes from
        // single-loader acquire rather than acquireTwo.
        AdLoader loader = acquire(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setTestMode(true).setLoader(reportAdLoader).setCacheEnabled(cacheEnabled).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public DefaultLoaderCache() {
        // Only the no-argument constructor extends the inherited tag with the decoded suffix. The
        // String constructor leaves the tag as the superclass builds it.
        this.tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public DefaultLoaderCache(String str) {
        super(str);
    }
}
