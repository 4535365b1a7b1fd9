/*
 * Picks at most one cached ad loader entry per ad position type by reading two pools of sorted
 * entry sets, screening each entry through a chain of filters, and merging what the two pool
 * readers return. The constructor wires the filter chain and a composite source; refreshEntries
 * runs a refresh load and hands the merged map to the listener, while loadEntryAsync runs a plain
 * load and posts a single position's result to the main thread. In refresh mode, entries flagged
 * as used can win a position and are then stripped from the merged map, so that position reports
 * nothing. The loaders and filters hold no state of their own, but merging can set the used flag
 * on pooled entries.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 缓存加载器。
 */
public class CacheLoader {

    /**
     * Log tag shared by dumpEntries and loadEntryAsync; the filters and sources pass their own
     * tags to AppLogger instead.
     */
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Receiver for refreshEntries results; may be null, in which case the refresh load still runs
     * but its map is discarded.
     */
    private final EntryListener listener;

    /**
     * Composite source built in the constructor; both public entry points go through it with the
     * same filter.
     */
    private final CacheSource loader;

    /**
     * Head of the filter chain; every source calls it directly, so it must stay non-null.
     */
    private final EntryFilter filter;

    public CacheLoader(EntryListener listener) {
        this.listener = listener;
        // Each filter asks its inner filter first, so for StateFilter(PriceFilter(ExpiryFilter))
        // the expiry test runs first, then the price test, then the invalid-state test; an inner
        // rejection skips the outer checks and their logging. Passing the SecondaryLoader before
        // the PrimaryLoader decides which source's entry counts as already present when the merge
        // meets equal prices.
        PriceFilter f3 = new PriceFilter(new ExpiryFilter(null));
        this.filter = new StateFilter(f3);
        this.loader = new CompositeLoader(new SecondaryLoader(), new PrimaryLoader());
    }

    /**
     * Returns true when the entry may be offered for its ad position.
     */
    public interface EntryFilter {

        boolean accept(LoaderEntry entry);

    }

    /**
     * Decorator base: subclasses evaluate the wrapped filter before their own rule, and a null
     * inner counts as accepting everything.
     */
    public abstract static class BaseFilter implements EntryFilter {

        /**
         * Public and mutable, so the chain can be rewired after construction; a null value ends
         * the chain.
         */
        public EntryFilter inner;

        public BaseFilter(EntryFilter inner) {
            this.inner = inner;
        }

        /**
         * Reads PositionCacheStore.getAdSourceConfig() twice and returns its filterConfig, or null
         * when there is no source config; callers call this again on each use instead of caching
         * it.
         */
        public CacheConfig.FilterConfig getConfig() {
            long t1 = System.currentTimeMillis();
            CacheConfig.FilterConfig config = PositionCacheStore.getAdSourceConfig() != null ? PositionCacheStore.getAdSourceConfig().filterConfig : null;
            long elapsed = System.currentTimeMillis() - t1;
            // Timing guard: the elapsed milliseconds are printed only when they exceed this fixed
            // constant. The same pattern recurs in every method below and never changes a return
            // value.
            if (elapsed > 1716202012301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }

    }

    /**
     * Rejects entries whose loader reports itself invalid, after the inner filters have accepted
     * them.
     */
    public static final class StateFilter extends BaseFilter {

        public StateFilter(EntryFilter inner) {
            super(inner);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            long t1 = System.currentTimeMillis();
            // Inner filters run first; only their acceptance lets the invalid-state check and its
            // log line run.
            boolean accept = inner == null || inner.accept(entry);
            if (accept) {
                // Flips an inner acceptance to false when the loader is invalid; a rejection from
                // the inner chain is passed through unchanged.
                accept = entry.loader.isInvalid() == false;
                AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(entry.loader.getPositionId())
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(entry.loader.getSourceId())
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(entry.loader.isInvalid())
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(accept
                        ? StringDecoder.decode(new byte[] {}, new byte[] {})
                        : StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .toString());
            }
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return accept;
        }

    }

    /**
     * Rejects entries that are flagged expired or whose age has reached the configured limit in
     * minutes.
     */
    public static final class ExpiryFilter extends BaseFilter {

        public ExpiryFilter(EntryFilter inner) {
            super(inner);
        }

        /**
         * 检查缓存是否有效。
         */
        @Override
        public boolean accept(LoaderEntry entry) {

            long t1 = System.currentTimeMillis();
            // With a null inner filter, which is how the constructor builds it, this test alone
            // decides.
            boolean accept = inner == null || inner.accept(entry);
            if (accept) {
                // Without a filter config the limit falls back to DEFAULT_LIMIT, which is 10
                // minutes.
                int expiryMinutes = getConfig() != null ? getConfig().expiryMinutes : DEFAULT_LIMIT;
                // Age is measured with SystemClock.elapsedRealtime, so the entry's start time is
                // compared on that clock, which does not jump when the wall clock changes.
                long aged = SystemClock.elapsedRealtime() - entry.getStartTime();
                int posId = entry.loader.getAdPosType();
                String cpm = entry.loader.getSourceId();
                // The entry's own expired flag wins over the age test, even when the entry is
                // younger than the limit.
                if (entry.isExpired()) {
                    accept = false;
                    AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + posId
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + cpm
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + aged / 1000
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                } else {
                    // The limit is widened to long before multiplying, so large minute values
                    // cannot overflow int. Example: 10 minutes gives 600000 ms; an age of 599999
                    // ms passes and 600000 ms fails.
                    accept = aged < expiryMinutes * 60000L;
                    AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(posId)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(cpm)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(aged / 1000)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(expiryMinutes)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(accept
                            ? StringDecoder.decode(new byte[] {}, new byte[] {})
                            : StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .toString());
                }
            }
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return accept;
        }

    }

    /**
     * Keeps an entry only when its eCPM reaches the price threshold configured for its ad position
     * type.
     */
    public static final class PriceFilter extends BaseFilter {

        public PriceFilter(EntryFilter inner) {
            super(inner);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            // Starts false, so any path that never reaches a threshold comparison rejects the
            // entry.
            boolean accept = false;
            long t1 = System.currentTimeMillis();
            // Short-circuit: when the inner chain rejects, no threshold lookup or logging happens
            // and false is returned.
            boolean innerAccept = inner == null || inner.accept(entry);
            if (innerAccept) {
                int posId = entry.loader.getAdPosType();
                double cpm = entry.loader.getEcpm();
                // A null config or a null threshold list leaves found false, so every entry is
                // rejected in that case, not waved through.
                List<CacheConfig.PriceThreshold> thresholds = getConfig() != null ? getConfig().priceThresholds : null;
                // 未找到该广告位的价格门槛时不通过
                boolean found = false;
                if (thresholds != null) {
                    for (CacheConfig.PriceThreshold th : thresholds) {
                        // Only the first threshold whose positionId matches is used; later
                        // duplicates for the same position are ignored because of the break.
                        // Example: price 2.5 accepts an eCPM of 2.5 and rejects 2.49.
                        if (posId == th.positionId) {
                            accept = cpm >= th.price;
                            AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    new StringBuilder()
                                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                    .append(posId)
                                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                    .append(entry.loader.getSourceId())
                                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                    .append(cpm)
                                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                    .append(th.price)
                                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                    .append(accept
                                    ? StringDecoder.decode(new byte[] {}, new byte[] {})
                                    : StringDecoder.decode(new byte[] {}, new byte[] {}))
                                    .toString());
                            found = true;
                            break;
                        }
                    }
                }
                // Positions with no configured threshold are logged and rejected.
                if (!found) {
                    AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {})
                            + posId
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + entry.loader.getSourceId()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + cpm
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                    accept = false;
                }
            }
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return accept;
        }

    }

    /**
     * 缓存加载器。
     */
    public interface CacheSource {

        /**
         * Returns entries keyed by ad position type (getAdPosType); refresh switches the sources
         * into the mode that lets used entries claim a position.
         */
        HashMap<Integer, LoaderEntry> load(EntryFilter filter, boolean refresh);

    }

    /**
     * 复合加载器。
     */
    public static final class CompositeLoader implements CacheSource {

        /**
         * Fixed-size list in constructor argument order; that order sets which entry is already in
         * the map when two sources tie on price.
         */
        private final List<CacheSource> loaders;

        private CompositeLoader(CacheSource... loaders) {
            this.loaders = Arrays.asList(loaders);
        }

        /**
         * Keeps one entry per key: a strictly higher eCPM replaces the stored one. On equal eCPM
         * in refresh mode the stored entry stays, but it is marked used if either entry was used.
         * Outside refresh mode the entry with the later start time wins. Example: stored 5.0 and
         * incoming 5.0 with the incoming one used, during refresh, marks the stored entry used so
         * that removeExpired drops the key.
         */
        private void mergeEntry(HashMap<Integer, LoaderEntry> map, Integer key, LoaderEntry value, boolean refresh) {
            long t1 = System.currentTimeMillis();
            if (!map.containsKey(key)) {
                map.put(key, value);
            } else {
                LoaderEntry top = map.get(key);
                // A missing stored loader counts as price 0.0, so any positive incoming eCPM
                // replaces it.
                double topPrice = top != null && top.loader != null ? top.loader.getEcpm() : 0.0;
                int compare = Double.compare(value.loader.getEcpm(), topPrice);
                if (compare > 0) {
                    map.put(key, value);
                } else if (compare == 0) {
                    if (refresh) {
                        if (top.getUsed() || value.getUsed()) {
                            // Mutates the pooled entry itself, not a copy, so the used mark
                            // outlives this load call.
                            top.setUsed(true);
                        }
                    } else {
                        // A strictly later start time is required; on equal start times the
                        // earlier source's entry is kept.
                        if (top.getStartTime() < value.getStartTime()) {
                            map.put(key, value);
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Drops every key whose entry is flagged used and logs each removal, whatever the method
         * name suggests. Keys are collected first and removed afterwards because removing from the
         * map while iterating its entrySet would throw ConcurrentModificationException.
         */
        private void removeExpired(HashMap<Integer, LoaderEntry> results) {
            long t1 = System.currentTimeMillis();
            if (results != null && results.size() > 0) {
                List<Integer> removeKeys = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> e : results.entrySet()) {
                    if (e.getValue().getUsed()) {
                        removeKeys.add(e.getKey());
                    }
                }
                if (removeKeys.size() > 0) {
                    for (Integer k : removeKeys) {
                        LoaderEntry entry = results.remove(k);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            // Each removed loader is labelled in one of three categories: bidding
                            // is checked before direct cache, and any other loader gets the third
                            // label.
                            String category = loader.isBidding() ?
                                    StringDecoder.decode(new byte[] {}, new byte[] {})
                                    : loader.isDirectCache() ?
                                    StringDecoder.decode(new byte[] {}, new byte[] {})
                                    : StringDecoder.decode(new byte[] {}, new byte[] {});
                            AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + category
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + k
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + loader.getAdSourceType()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + loader.getSourceId()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + loader.getEcpm()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                            );
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Queries each source with the same filter and refresh flag, folds every returned pair
         * through mergeEntry, and, only when refreshing, strips used entries before logging the
         * final map. The result is never null, and a source returning null is skipped.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(EntryFilter filter, boolean refresh) {

            long t1 = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> results = new HashMap<>();
            for (CacheSource loader : loaders) {
                HashMap<Integer, LoaderEntry> entries = loader.load(filter, refresh);
                if (entries != null) {
                    for (Map.Entry<Integer, LoaderEntry> e : entries.entrySet()) {
                        mergeEntry(results, e.getKey(), e.getValue(), refresh);
                    }
                }
            }
            // Used entries are kept through the merge so their used flag can take part in
            // tie-breaking, and are removed only after all sources have been merged.
            if (refresh) {
                removeExpired(results);
            }

            dumpEntriesTimed(results);

            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return results;
        }

    }

    /**
     * 主加载器。
     */
    public static final class PrimaryLoader implements CacheSource {

        /**
         * Private constructor: only code inside CacheLoader can create this source.
         */
        private PrimaryLoader() {
        }

        /**
         * Reads the sets from AdLoaderPool.getTertiaryFactory(). For each set, only the first
         * entry the filter accepts is considered, following the set's sort order; entries the
         * filter rejects are skipped. That entry takes its position if the position is still
         * empty. When refreshing and the entry is used, it takes the position even if it is
         * already filled.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(EntryFilter filter, boolean refresh) {
            long t1 = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderEntry>> sets = AdLoaderPool.getTertiaryFactory().getAllSets();
            if (sets.size() == 0) {
                AppLogger.debugLong(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            HashMap<Integer, LoaderEntry> results = new HashMap<>();
            for (SortedSet<LoaderEntry> entrySet : sets) {
                for (LoaderEntry entry : entrySet) {
                    // The filter is called directly with no null check.
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int posId = loader.getAdPosType();
                        // A used entry overwrites whatever the position holds instead of falling
                        // through to an unused one, so after merging and removeExpired the
                        // position comes back empty unless another source supplies a strictly
                        // higher eCPM.
                        if (refresh) {
                            if (entry.getUsed()) {
                                AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                        StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + loader.getPositionId()
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + loader.getSourceId()
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + loader.getEcpm()
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                );
                                // 刷新缓存时，必须保证已使用的缓存会被过滤掉
                                results.put(posId, entry);
                                break;
                            }
                        }
                        // Earlier sets win: a later set's candidate for an already filled position
                        // is dropped.
                        if (results.get(posId) == null) {
                            AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {})
                                            + loader.getPositionId()
                                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                                            + loader.getSourceId()
                                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                                            + loader.getEcpm()
                            );
                            results.put(posId, entry);
                        }
                        // Ends the scan of this set after the first accepted entry, whether or not
                        // it was stored.
                        break;
                    }
                }
            }

            // Only logs; the returned map is the same whichever branch runs.
            if (results.size() > 0) {
                for (Integer k : results.keySet()) {
                    LoaderEntry entry = results.get(k);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + k
                                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + loader.getSourceId()
                                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + loader.getEcpm()
                        );
                    }
                }
            } else {
                AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return results;
        }

    }

    /**
     * 辅助加载器。
     */
    public static final class SecondaryLoader implements CacheSource {

        private SecondaryLoader() {
        }

        /**
         * Works the same way as PrimaryLoader.load, but reads the sets from
         * AdLoaderPool.getPrimaryFactory().
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(EntryFilter filter, boolean refresh) {
            long t1 = System.currentTimeMillis();

            Collection<? extends SortedSet<LoaderEntry>> sets = AdLoaderPool.getPrimaryFactory().getAllSets();
            if (sets.size() == 0) {
                AppLogger.debugLong(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            HashMap<Integer, LoaderEntry> results = new HashMap<>();
            for (SortedSet<LoaderEntry> entrySet : sets) {
                for (LoaderEntry entryx : entrySet) {
                    if (filter.accept(entryx)) {
                        AdLoader loaderx = entryx.loader;
                        int posId = loaderx.getAdPosType();
                        if (refresh) {
                            // During refresh a used entry overwrites the position and stops this
                            // set's scan, so the merge can pass its used state on or removeExpired
                            // can drop it.
                            if (entryx.getUsed()) {
                                AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                        StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + loaderx.getPositionId()
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + loaderx.getSourceId()
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + loaderx.getEcpm()
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                );
                                // 刷新缓存时，必须保证已使用的缓存会被过滤掉
                                results.put(posId, entryx);
                                break;
                            }
                        }
                        // First accepted entry across earlier sets keeps the position; later ones
                        // are ignored.
                        if (results.get(posId) == null) {
                            AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {})
                                            + loaderx.getPositionId()
                                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                                            + loaderx.getSourceId()
                                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                                            + loaderx.getEcpm()
                            );
                            results.put(posId, entryx);
                        }
                        // At most one accepted entry per set is examined, matching the primary
                        // source's rule.
                        break;
                    }
                }
            }

            // Summary logging only; it does not change the result.
            if (results.size() > 0) {
                for (Integer k : results.keySet()) {
                    LoaderEntry entry = results.get(k);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + k
                                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + loader.getSourceId()
                                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + loader.getEcpm()
                        );
                    }
                }
            } else {
                AppLogger.debugLong(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1716202012302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return results;
        }

    }

    /**
     * 枚举缓存列表项。
     */
    private static void dumpEntries(HashMap<Integer, LoaderEntry> entries) {
        long t1 = System.currentTimeMillis();
        if (entries.size() > 0) {
            for (Integer k : entries.keySet()) {
                LoaderEntry entry = entries.get(k);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    String category = loader.isBidding() ?
                            StringDecoder.decode(new byte[] {}, new byte[] {})
                            : loader.isDirectCache() ?
                            StringDecoder.decode(new byte[] {}, new byte[] {})
                            : StringDecoder.decode(new byte[] {}, new byte[] {});
                    AppLogger.debugLong(TAG,
                            StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + category
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + k
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + loader.getAdSourceType()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + loader.getSourceId()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + loader.getEcpm()
                    );
                }
            }
        } else {
            AppLogger.debugLong(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - t1;
        if (elapsed > 1716202012303L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Wraps dumpEntries with the timing guard; CompositeLoader.load calls it after merging.
     */
    public static void dumpEntriesTimed(HashMap<Integer, LoaderEntry> entries) {
        long t1 = System.currentTimeMillis();
        dumpEntries(entries);
        long elapsed = System.currentTimeMillis() - t1;
        if (elapsed > 1716202012303L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Loads synchronously on the calling thread in refresh mode, so used entries are removed and
     * the merge may set used flags on pooled entries. The listener always receives a map, never
     * null.
     */
    @WorkerThread
    public void refreshEntries() {
        long t1 = System.currentTimeMillis();
        HashMap<Integer, LoaderEntry> entries = loader.load(filter, true);
        if (listener != null) {
            // The composite source never returns null, but the guard keeps the listener contract
            // if the source is swapped.
            if (entries == null) {
                entries = new HashMap<>();
            }
            listener.onEntriesLoaded(entries);
        }
        long elapsed = System.currentTimeMillis() - t1;
        if (elapsed > 1716202012303L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Millisecond constants; ExpiryFilter writes its minute conversion as 60000L instead.
     */
    public static final int ONE_SECOND_MS = 1000;

    public static final int ONE_MINUTE_MS = 60 * 1000;

    /**
     * Default entry lifetime in minutes, used by ExpiryFilter when no filter config is available.
     */
    public static final int DEFAULT_LIMIT = 10; // X分钟

    /**
     * Runs a non-refresh load on the calling thread, so used entries are not stripped and
     * equal-price ties go to the newer entry. Only the callback is posted to the main thread; it
     * receives null when no entry survives for posId.
     */
    @WorkerThread
    public void loadEntryAsync(int posId, AdCacheListener openAdCacheListener) {
        long t1 = System.currentTimeMillis();
        HashMap<Integer, LoaderEntry> map = loader.load(filter, false);
        // Keys are ad position types, so posId must be given in that form to match.
        LoaderEntry entry = map.get(posId);
        if (entry == null) {
            AppLogger.debugLong(TAG,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + posId
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
            );

            // 主线程回调
            ThreadUtils2.postToMainThread(() -> {
                long sT = System.currentTimeMillis();
                // A null result is delivered, so the listener must handle it when the position has
                // no usable entry.
                openAdCacheListener.onBidResult(null);
                long tS = System.currentTimeMillis() - sT;
                if (tS > 1716202012303L) {
                    System.out.println(tS + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        } else {

            // 主线程回调
            ThreadUtils2.postToMainThread(() -> {
                long sT = System.currentTimeMillis();
                // The loader's values and the remaining time are read when the posted task runs on
                // the main thread, not when the map was built, so they reflect the entry's state
                // at delivery time.
                openAdCacheListener.onBidResult(new BidResult(entry.loader.getAdPosType(), entry.loader.getEcpm(), entry.getRemainingTime()));
                long tS = System.currentTimeMillis() - sT;
                if (tS > 1716202012303L) {
                    System.out.println(tS + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - t1;
        if (elapsed > 1716202012303L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
